/*
 * Lists a loan's payment schedule as expandable groups in a RecyclerView, one group per
 * installment, each group holding a single detail row. In onViewCreated the presenter is attached
 * before initViews sets the layout manager. SchedulePresenter then calls showSchedule with the
 * filtered records, the currency symbol and the subsidy flag. A null or empty list hides the
 * RecyclerView and shows the empty-schedule view instead.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.PaymentScheduleRecordModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.main.loanschedule.LoanScheduleAdapter
import ge.lb.mobilebank.presentation.main.loanschedule.LoanScheduleChildModel
import ge.lb.mobilebank.presentation.main.loanschedule.LoanScheduleParentModel

class LoanScheduleFragment : BaseFragment2<SchedulePresenter>(), ScheduleLoanView {

    companion object {
        /**
         * Uses the same "LOAN_ID" key that ScheduleLoanArgs.loanFrom reads.
         */
        fun newInstance(loan: LoanModel): LoanScheduleFragment {
            val frag = LoanScheduleFragment()
            val args = Bundle()
            args.putParcelable("LOAN_ID", loan)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Assigned only when showSchedule gets a non-empty list; it is never read on the empty path.
     */
    private lateinit var adapterLoanSchedule: LoanScheduleAdapter

    private fun initViews() {
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.scheduleList).run {
            setLayoutManager(layoutManager)
        }
    }

    override fun showSchedule(
        currency: String,
        list: List<PaymentScheduleRecordModel>?,
        isLoanSubsidized: Boolean
    ) {
        if (list.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.scheduleList).visibility = View.GONE
            requireView().findViewById<View>(R.id.emptyScheduleView).visibility = View.VISIBLE
        } else {
            val sdata = ArrayList<LoanScheduleParentModel>()
            for (model in list) {
                val columns = ArrayList<LoanScheduleChildModel>()
                // Each group gets exactly one child, built from that record's amounts plus the
                // subsidy flag, with 0.0 passed in as a fixed value.
                columns.add(
                    LoanScheduleChildModel(
                        model.principalPayment,
                        model.interestPayment,
                        isLoanSubsidized,
                        model.clientInterestPayment,
                        model.subsidizedInterestPayment,
                        model.disbursement,
                        model.feePayment,
                        0.0,
                        model.lifeInsurance
                    )
                )
                // For subsidized loans the group header shows the total after subsidy, otherwise
                // the plain total payment.
                val total: Double = if (isLoanSubsidized) {
                    model.totalPaymentAfterSubsidized
                } else {
                    model.totalPayment
                }
                // The repaymentDate is passed as the string form of its raw numeric value.
                sdata.add(
                    LoanScheduleParentModel(
                        model.repaymentDate.toString(),
                        total,
                        columns
                    )
                )
            }
            adapterLoanSchedule = LoanScheduleAdapter(currency, sdata)
            requireView().findViewById<RecyclerView>(R.id.scheduleList).adapter = adapterLoanSchedule
            // Expands the first group in list order, so the earliest kept installment opens with
            // its details visible.
            if (adapterLoanSchedule.itemCount > 0) {
                adapterLoanSchedule.toggleGroup(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initViews()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_loan_schedule
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
