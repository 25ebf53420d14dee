/*
 * Contract the consent presenter drives: render the agreement HTML, show a rejection, or open the
 * OTP or summary screen with the same loan config.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface ConsentView : BaseView {
    fun setLoading(isLoading: Boolean)
    fun showHtml(html: String)
    fun openLoanSummary(config: LoanRequestConfigModel)
    fun openOtpScreen(id: Long, phoneNumber: String, config: LoanRequestConfigModel)
    fun finishScreen()
    fun showRejection(result: ApproveResultModel)
}
