/*
 * Contract a presenter uses to drive a loan-request screen: it shows the request, its result and a
 * preview, lists revenues, opens the editor for one revenue, and reads back which revenues the
 * user selected.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.RevenueModel

interface LoanRequestView : BaseView {
    fun showLoanRequest(loanRequest: LoanRequestModel)
    fun showLoanRequestResult(loanRequest: LoanRequestModel)
    fun hideLoadingIndicator()
    fun showRevenues(revenues: List<RevenueModel>)
    /**
     * The presenter pulls the selection from the view instead of being notified of each change.
     */
    fun getSelectedRevenueIds(): List<Int>
    fun showRevenueEditor(
        configModel: LoanRequestConfigModel,
        categoryCode: String,
        revenue: RevenueModel,
    )

    fun showLoanRequestPreview(loanRequest: LoanRequestModel)
}
