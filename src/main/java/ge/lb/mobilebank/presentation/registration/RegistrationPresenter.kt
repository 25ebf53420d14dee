/*
 * Starts the registration or password-reset flow when the view first attaches, then acts as the
 * navigator that turns each step change into a single view call. The constructor flags `resetPwd`
 * and `fromOutside` are copied into the `RegistrationData` that the lookup builds. That data is
 * then passed unchanged through every navigator method. Network work runs through
 * `findPersonUsernameInteractor`, and its subscription is registered with `addDisposable`.
 */
package ge.lb.mobilebank.presentation.registration

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.interactor.registration.FindPersonUsernameInteractor
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonUsernameResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Runs the registration (or password reset) flow and is the navigator of its steps: each step's
 * presenter calls navigateTo*, which shows that step in the host.
 */
class RegistrationPresenter(
    private val fromOutside: Boolean,
    private val resetPwd: Boolean,
    private val appClientId: String,
    private val findPersonRequest: FindPersonRequest?,
    private val findPersonUsernameInteractor: FindPersonUsernameInteractor,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<RegistrationView>(), RegistrationNavigator {

    override fun onFirstAttach() {
        // The title is set before branching, so a password reset shows it whether or not a lookup
        // runs.
        if (resetPwd) view?.setForgotPasswordTitle()
        // A caller that already knows the person (e.g. the login screen) passes the lookup
        // request, so the person step is skipped; otherwise the flow starts with it.
        if (findPersonRequest != null) {
            findPersonUsername(findPersonRequest)
        } else {
            view?.showSuccess()
        }
    }

    /**
     * `view!!` requires an attached view when this is called, or it throws. The subscription is
     * handed to `addDisposable` through `run`, so the presenter's disposables own it.
     */
    private fun findPersonUsername(request: FindPersonRequest) {
        findPersonUsernameInteractor
            .findPersonUsername(request)
            .subscribeWith(object : SecureBaseObserver<FindPersonUsernameResponse>(view!!) {
                override fun onData(response: FindPersonUsernameResponse) {
                    // Response fields are merged with the constructor flags. For example, with
                    // `resetPwd` true, `isResetPassword` is true whatever the server says.
                    val registrationData = RegistrationData(
                        operationId = response.operationId,
                        isResetPassword = resetPwd,
                        hasVerifiedNumber = response.phoneNumberVerified,
                        username = response.username,
                        hasSecretWord = response.hasSecretWord,
                        isFromOutside = fromOutside,
                        hasEligibleCards = response.hasEligibleCards
                    )
                    // Both branches open the same step and differ only in `shouldStartBiometric`.
                    // When `phoneNumberVerified` is false, a copy with the flag set to true is
                    // sent, and the original data is left untouched.
                    if (!response.phoneNumberVerified) {
                        navigateToCardVerification(registrationData.copy(shouldStartBiometric = true))
                    } else {
                        navigateToCardVerification(registrationData)
                    }
                }
            })
            .run(this::addDisposable)
    }

    fun onFaqSelected() {
        view?.openFaq()
    }

    // Back on the credentials step asks before the flow is left.
    fun goBack() {
        view?.showCancelConfirmation()
    }

    /**
     * Each navigator override forwards the data to exactly one view method. The screen shown is
     * the one named by the view call, so `navigateToCardVerification` shows `showUserDetails`.
     */
    override fun navigateToDataEntry(registrationData: RegistrationData) {
        view?.showSecretWord(registrationData)
    }

    override fun navigateToBiometric(registrationData: RegistrationData) {
        view?.showDisclaimer(registrationData)
    }

    override fun navigateToSecretWord(registrationData: RegistrationData) {
        view?.showPasswordReset(registrationData)
    }

    override fun navigateToCardVerification(registrationData: RegistrationData) {
        view?.showUserDetails(registrationData)
    }

    override fun navigateToDisclaimer(registrationData: RegistrationData) {
        view?.showCardVerification(registrationData)
    }

    override fun navigateToConfirmation(registrationData: RegistrationData) {
        view?.showConfirmRegistration(registrationData)
    }

    override fun navigateToPasswordReset(registrationData: RegistrationData) {
        view?.showBiometric(registrationData)
    }
}
