/*
 * Declares the screen callbacks that AuthorizationPresenter drives: login options, PIN and
 * biometric prompts, two-factor confirmation, digipass setup or registration, and information
 * screens. It also declares one query, isTwilioFailed, which is read on first attach.
 */
package ge.lb.mobilebank.presentation.authorization

import app.feature.base.BaseView

interface UnauthorizedView: BaseView {
	fun showPinCodeConfirmation(
		operationId: String,
		pincodeSignature: String,
		rememberMe: Boolean,
		resetPincode: Boolean
	)

	fun showLoginOptions(showBiometric: Boolean, showPinCode: Boolean, showDigipass: Boolean, showAutoLogin: Boolean)

	fun isTwilioFailed(): Boolean

	fun showUserLogin(showFingerprint: Boolean)

	fun showLanguage()

	fun showAtms()

	fun showFaq()

	fun showExchangeRates()

	fun showBiometricLogin()

	fun showPinLogin()

	fun showOperationApproved(operationName: String?, operationId: String)

	fun showDigipassSetup()

	fun showDigipassRegistration()
}
