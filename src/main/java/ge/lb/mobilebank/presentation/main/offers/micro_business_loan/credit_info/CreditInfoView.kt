/*
 * Calls the credit info presenter makes on its screen: show the agreement HTML, toggle confirm,
 * start the PDF download, and navigate after the loan check.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface CreditInfoView : BaseView {

    fun showHtml(html: String)
    fun setConfirmEnabled(enabled: Boolean)
    fun scheduleDownloadWorker()
    fun openMBLoan(id: Long, configModel: LoanRequestConfigModel)
    fun openApproveResult(approveResultModel: ApproveResultModel)
}
