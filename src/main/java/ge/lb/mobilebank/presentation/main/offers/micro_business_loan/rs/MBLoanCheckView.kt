/*
 * Callbacks the check presenter drives: render agreement HTML, toggle confirm, start the PDF
 * download, and hand off navigation or a rejection result.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface MBLoanCheckView : BaseView {

    fun showApproveResult(approveResultModel: ApproveResultModel)

    fun enqueueDownload()

    fun showHtml(html: String)

    fun setConfirmEnabled(enabled: Boolean)

    fun navigateToLoanConfig(configModel: LoanRequestConfigModel)
}
