/*
 * Callback SchedulePresenter uses to give LoanScheduleFragment the schedule records, currency
 * symbol and subsidy flag.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.PaymentScheduleRecordModel

interface ScheduleLoanView : BaseView {
    fun showSchedule(currency: String, list: List<PaymentScheduleRecordModel>?, isLoanSubsidized: Boolean)
}
