/*
 * Builds a sign-up identification request from the registration data and the secret word on the
 * attached view, and on success sends the flow on to password reset. Both public methods
 * dereference the view with !!, so a view must be attached before either runs. The subscription is
 * registered with the base presenter's disposables.
 */
package ge.lb.mobilebank.presentation.registration.provider.second

import app.interactor.registration.SignUpIdentificationInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

class SecondRegistrationPresenter(
		private val registrationNavigator: RegistrationNavigator,
		private val signUpIdentificationInteractor: SignUpIdentificationInteractor,
		private val registrationData: RegistrationData
) : BasePresenter<CreatePiggyBankDepositPresenter>() {

	fun identify() {
		// The literal 1 is passed as it stands, and the secret word is null when no view is
		// attached.
		val request = SignUpIdentificationRequest(registrationData.operationId, 1, view?.getSecretWord())
		val subscription = signUpIdentificationInteractor.signUpIdentification(registrationData.isResetPassword, request).subscribeWith(object : ResponseObserver(view!!) {
			override fun onSuccessResponse() {
				// copy keeps every other registration field and only sets isFromOutside to false.
				registrationNavigator.navigateToPasswordReset(registrationData.copy(isFromOutside = false))
			}
		})
		addDisposable(subscription)
	}

	fun updateNextButtonState() {
		// The button is enabled only when the word is non-empty; for example, clearing the input
		// to "" disables it.
		view?.setNextEnabled(view!!.getSecretWord().isNotEmpty())
	}
}
