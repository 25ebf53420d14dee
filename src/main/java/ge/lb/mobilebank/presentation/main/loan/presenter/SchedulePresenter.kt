/*
 * On first attach, keeps only the loan's schedule records dated on or after its next installment
 * date. It sends them to the view along with the currency symbol and the subsidy flag. If the
 * schedule or its record list is missing, null is sent. The view shows its empty state for null,
 * and also for an empty result when no record qualifies.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter

import android.annotation.SuppressLint
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.PaymentScheduleRecordModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.AppHelper

@SuppressLint("CheckResult")
class SchedulePresenter(private val loan: LoanModel) : BasePresenter<ScheduleLoanView>() {

    override fun onFirstAttach() {
        // Stays null unless both the schedule and its record list are present.
        var filteredPaymentScheduleRecords: ArrayList<PaymentScheduleRecordModel>? = null
        val loanPaymentSchedule = loan.loanPaymentSchedule
        if (loanPaymentSchedule != null) {
            val paymentScheduleRecords =
                loanPaymentSchedule.paymentScheduleRecords
            if (paymentScheduleRecords != null) {
                filteredPaymentScheduleRecords = ArrayList()
                // Keep only installments from the next installment date on
                for (model in paymentScheduleRecords) {
                    // The comparison is inclusive: with nextInstallmentDate 1000, records dated
                    // 900, 1000 and 1100 yield 1000 and 1100.
                    if (model.repaymentDate >= loan.nextInstallmentDate) {
                        filteredPaymentScheduleRecords.add(model)
                    }
                }
            }
        }
        // view is nullable here, so nothing is shown if no view is attached at this point.
        view?.showSchedule(
            AppHelper.currencyToSymbol(loan.currency),
            filteredPaymentScheduleRecords,
            loan.isSubsidized
        )
    }
}
