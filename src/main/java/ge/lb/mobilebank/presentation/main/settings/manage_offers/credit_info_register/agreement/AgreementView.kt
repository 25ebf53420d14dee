/*
 * Screen contract the agreement presenter drives: it shows the agreement text and factor steps,
 * switches confirm and the biometric option, supplies the entered code and shows the final result.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface AgreementView : AuthMethodListener {
	fun showSubscription(sub: String)
	fun showPinCode(showBiometrics: Boolean = false)
	fun showWaitingForApproval()
	fun setConfirmEnabled(enabled: Boolean)
	fun setBiometricVisible(visible: Boolean)
	fun getEnteredCode(): String?
	fun showAgreementText(agreementText: String)
	fun showResult(approveResult: ApproveResultModel)
	fun close()
}
