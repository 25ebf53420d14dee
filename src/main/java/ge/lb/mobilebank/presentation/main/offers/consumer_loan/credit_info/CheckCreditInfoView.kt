/*
 * Contract the presenter uses to drive the credit-info screen; CheckCreditInfoActivity implements
 * it, and the presenter reaches it through a nullable view reference.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface CheckCreditInfoView : BaseView {
    fun showHtml(html: String)
    fun setConfirmEnabled(enabled: Boolean)
    fun closeScreen()
    fun navigateToCreateLoan(loanId: Long, configModel: LoanRequestConfigModel)
    fun enqueueDownload()
    fun showApprovalResult(approveResultModel: ApproveResultModel)
}
