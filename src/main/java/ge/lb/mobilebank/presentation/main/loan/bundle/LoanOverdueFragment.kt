/*
 * Shows one loan either as an overdue-debt breakdown or, when an installment falls due today, as
 * that installment's amounts. The loan arrives as a parcelable argument under "LOAN_ID".
 * OverdueLoanPresenter, attached in onActivityCreated, passes the loan to showLoan on its first
 * attach. Both cases fill the same TextViews of fragment_loan_overdue, and amount rows with no
 * value are hidden together with their labels. If the loan is not overdue and nothing is due
 * today, the layout stays as inflated.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.isTodayMillis

class LoanOverdueFragment : BaseFragment2<OverdueLoanPresenter>(), OverdueLoanView {

    companion object {
        /**
         * Stores the loan under "LOAN_ID", the key that OverdueLoanArgs.loanFrom reads back.
         */
        fun newInstance(loanModel: LoanModel): LoanOverdueFragment {
            val frag = LoanOverdueFragment()
            val args = Bundle()
            args.putParcelable("LOAN_ID", loanModel)
            frag.arguments = args
            return frag
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showLoan(loanModel: LoanModel) {
        // The symbol goes after every amount with a space, so a principal of 120.5 is shown as
        // "120.50" followed by the symbol.
        val currency = AppHelper.currencyToSymbol(loanModel.currency)
        if (loanModel.inOverdue) {
            requireView().findViewById<TextView>(R.id.overdueTitle).text =
                    getString(R.string.overdue_debt_title_text)
            requireView().findViewById<TextView>(R.id.overdueTitle).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_amount
                )
            )
            requireView().findViewById<TextView>(R.id.overdueDescription).text =
                    getString(R.string.overdue_debt_description_text)

            requireView().findViewById<TextView>(R.id.principalAmount).text =
                "${loanModel.principalDebt.formatAmount(2)} $currency"

            // Penalty is hidden only when it equals exactly 0.0, while interest and commission
            // below are hidden whenever they are not above 0.0, so a negative penalty is still
            // shown.
            if (loanModel.penaltyDebt != 0.0) {
                requireView().findViewById<TextView>(R.id.penaltyAmount).text =
                    "${loanModel.penaltyDebt.formatAmount(2)} $currency"
            } else {
                requireView().findViewById<TextView>(R.id.penaltyAmount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.penaltyLabel).visibility = View.GONE
            }
            // The total is taken from loanModel.debt itself rather than added up from the rows
            // shown above.
            requireView().findViewById<TextView>(R.id.totalAmount).text =
                "${loanModel.debt.formatAmount(2)} $currency"

            if (loanModel.interestDebt > 0.0) {
                requireView().findViewById<TextView>(R.id.interestAmount).text =
                    "${loanModel.interestDebt.formatAmount(2)} $currency"
            } else {
                requireView().findViewById<TextView>(R.id.interestAmount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.interestLabel).visibility = View.GONE
            }
            if (loanModel.monthlyCommissionDebt > 0.0) {
                requireView().findViewById<TextView>(R.id.commissionAmount).text =
                    "${loanModel.monthlyCommissionDebt.formatAmount(2)} $currency"
            } else {
                requireView().findViewById<TextView>(R.id.commissionAmount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.commissionLabel).visibility = View.GONE
            }
        } else {
            // Not overdue: show a warning only when an installment is due today
            val model =
                loanModel.loanPaymentSchedule?.paymentScheduleRecords?.firstOrNull { isTodayMillis(it.repaymentDate * 1000) }
            // repaymentDate is multiplied by 1000 before isTodayMillis, so it is treated as
            // seconds, e.g. 1700000000 becomes 1700000000000 ms; only the first matching record is
            // used.
            model?.let {
                requireView().findViewById<TextView>(R.id.overdueTitle).text =
                        getString(R.string.pay_today_warn)
                requireView().findViewById<TextView>(R.id.overdueTitle).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_amount
                    )
                )
                requireView().findViewById<TextView>(R.id.overdueDescription).text =
                        getString(R.string.pay_today_warn_text)

                // A schedule record fills only the principal, interest and total rows, so the
                // commission and penalty rows are hidden.
                requireView().findViewById<TextView>(R.id.commissionAmount).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.commissionLabel).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.penaltyLabel).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.penaltyAmount).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.principalAmount).text =
                    "${it.principalPayment.formatAmount(2)} $currency"
                requireView().findViewById<TextView>(R.id.interestAmount).text =
                    "${it.interestPayment.formatAmount(2)} $currency"
                requireView().findViewById<TextView>(R.id.totalAmount).text =
                    "${it.totalPayment.formatAmount(2)} $currency"
            }
        }
    }

    /**
     * This runs after the view exists, so the requireView calls in showLoan, reached through the
     * presenter's first attach, find the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attach(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_loan_overdue
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
