/*
 * Drives the credentials step of both registration and password reset. It checks the username and
 * password that the view exposes and enables the register button. It then sends either a
 * registration request or a reset request, and moves on to the next screen. The checks read the
 * view's current text on every call, so they need an attached view. The usernameChecked flag gates
 * the button and is set either by a successful server check or by reset mode at first attach. The
 * flags in registrationData choose both the request and the next screen.
 */
package ge.lb.mobilebank.presentation.registration.credentials

import app.feature.base.BasePresenter
import app.interactor.registration.CheckUsernameInteractor
import app.interactor.registration.ResetPasswordInteractor
import app.interactor.registration.UserRegistrationInteractor
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength
import ge.lb.mobilebank.data.models.network.registration.CheckUsernameRequest
import ge.lb.mobilebank.data.models.network.registration.ResetPasswordRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import ge.lb.mobilebank.presentation.helper.getPasswordStrength
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

/**
 * Holds no input itself: every value is read from the attached CredentialsView. Each request's
 * subscription is handed to addDisposable, and the observer callbacks pick the next screen.
 */
class CredentialsPresenter(
    private val registrationNavigator: RegistrationNavigator,
    private val registerUserInteractor: UserRegistrationInteractor,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val checkUsernameInteractor: CheckUsernameInteractor,
    private val registrationData: RegistrationData
) : BasePresenter<CredentialsView>() {

    /**
     * Becomes true once the server accepts the username or when reset mode starts; until then the
     * register button stays disabled.
     */
    private var usernameChecked = false
    /**
     * Compared with getPasswordStrength's score. A score of 3 is shown as MEDIUM, so both medium
     * and strong passwords meet it.
     */
    private val minPasswordStrength = 3
    /**
     * A 4-character username such as "abcd" passes; "abc" does not.
     */
    private val minUsernameLength = 4

    override fun onFirstAttach() {
        if (registrationData.isResetPassword) {
            // In reset mode the username must already be set, or this throws; it can be edited
            // only when the user is CRM-registered, the one case resetPassword sends it.
            view?.prefillUsername(registrationData.username!!, !registrationData.isCRMRegistered)
            if (registrationData.isCRMRegistered) {
                view?.showUsernameAvailable()
            }
            // Reset mode counts the username as already checked, so the button then depends only
            // on the length and password rules.
            usernameChecked = true
        }
    }

    fun onNextClick() =
        if (registrationData.isResetPassword) {
            resetPassword()
        } else {
            buildAndSendRegistration()
        }

    /**
     * Only CRM-registered users send a username and ask for confirmation. The password is always
     * taken from the view.
     */
    private fun resetPassword() {
        addDisposable(
            resetPasswordInteractor
                .resetPassword(
                    resetPasswordRequest = ResetPasswordRequest(
                        operationId = registrationData.operationId,
                        password = view!!.password,
                        username = if (registrationData.isCRMRegistered) view!!.username else null
                    ),
                    requestConfirmation = registrationData.isCRMRegistered
                )
                .subscribeWith(object : SecureBaseObserver<UserRegistrationResponse>(view!!) {
                    // An empty response goes to the secret word screen if flagged, otherwise
                    // straight to biometric setup.
                    override fun onNoContent() {
                        if (registrationData.showSecretWordSetupScreen) {
                            registrationNavigator.navigateToSecretWord(registrationData)
                        } else {
                            registrationNavigator.navigateToBiometric(registrationData)
                        }
                    }

                    // A response with a body leads to the confirmation screen, unless the secret
                    // word flag is set, which takes priority.
                    override fun onData(response: UserRegistrationResponse) {
                        if (registrationData.showSecretWordSetupScreen) {
                            registrationNavigator.navigateToSecretWord(registrationData)
                        } else {
                            registrationNavigator.navigateToConfirmation(registrationData)
                        }
                    }
                })
        )
    }

    private fun buildAndSendRegistration() {
        // With no view attached nothing is sent, because the username and password come from the
        // view.
        view?.let {
            addDisposable(
                registerUserInteractor
                    .registerUser(
                        UserRegistrationRequest(
                            operationId = registrationData.operationId,
                            username = it.username,
                            password = it.password
                        )
                    )
                    .subscribeWith(
                        object : ResponseObserver(it) {
                            // After registration, the secret word flag chooses between secret word
                            // setup and biometric setup.
                            override fun onSuccessResponse() {
                                if (registrationData.showSecretWordSetupScreen) {
                                    registrationNavigator.navigateToSecretWord(registrationData)
                                } else {
                                    registrationNavigator.navigateToBiometric(registrationData)
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * A score of 0 hides the indicator, 1–2 give the weak hint and 3–4 the strong hint. Any other
     * score leaves the view unchanged.
     */
    fun showPasswordHint() {
        when (getPasswordStrength(view!!.password)) {
            0 -> view?.hidePasswordStrength()
            1, 2 -> view?.showWeakPasswordHint()
            3, 4 -> view?.showStrongPasswordHint()
        }
    }

    /**
     * Uses the same scale as showPasswordHint, but splits 3 and 4 into MEDIUM and STRONG, while 1
     * and 2 both map to WEAK.
     */
    fun showPasswordStrength() {
        when (getPasswordStrength(view!!.password)) {
            0 -> view?.hidePasswordStrength()
            1, 2 -> view?.setPasswordStrength(PasswordStrength.WEAK)
            3 -> view?.setPasswordStrength(PasswordStrength.MEDIUM)
            4 -> view?.setPasswordStrength(PasswordStrength.STRONG)
        }
    }

    /**
     * All three conditions must hold. For example, a valid username and password still leave the
     * button off until usernameChecked is true.
     */
    private fun updateRegisterButton(
        usernameValid: Boolean,
        passwordValid: Boolean
    ) {
        view?.setRegisterButtonEnabled(usernameValid && passwordValid && usernameChecked)
    }

    /**
     * Asks the server whether the view's current username is free. On success it marks the name
     * checked and re-evaluates the button from the current inputs.
     */
    fun checkUsername() {
        addDisposable(
            checkUsernameInteractor.checkUsername(
                CheckUsernameRequest(
                    operationId = registrationData.operationId,
                    username = view!!.username
                )
            )
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.hideUsernameError()
                        view?.showUsernameAvailable()
                        usernameChecked = true
                        updateRegisterButton(
                            isUsernameLongEnough(),
                            validatePassword()
                        )
                    }

                    // Marks the name as taken before the base observer's own error handling runs.
                    // usernameChecked is left unchanged here.
                    override fun onError(e: Throwable) {
                        view?.showUsernameNotAvailable()
                        super.onError(e)
                    }
                })
        )
    }

    /**
     * Updates the length feedback and the button on each edit; it does not start a server check.
     */
    fun onUsernameChanged() {
        val isLong = isUsernameLongEnough()
        view?.setUsernameLengthValid(isLong)
        updateRegisterButton(isLong, validatePassword())
    }

    fun onConfirmPasswordChanged() {
        val isValid = validatePassword()

        // The empty confirmation is tested first, so it shows its own error rather than a
        // mismatch. A weak password typed twice, for example strength 2, makes isValid false and
        // shows a mismatch.
        when {
            view!!.confirmPassword.isEmpty() -> view?.showEmptyConfirmError()
            isValid -> view?.showPasswordsMatch()
            else -> view?.showPasswordsMismatch()
        }
        updateRegisterButton(isUsernameLongEnough(), isValid)
    }

    private fun isUsernameLongEnough(): Boolean {
        return view!!.username.length >= minUsernameLength
    }

    /**
     * Needs a strength of at least minPasswordStrength and an exact match with the confirmation.
     * For example, strength 4 with a different confirmation fails.
     */
    private fun validatePassword(): Boolean {
        val password = view!!.password
        val confirmPassword = view!!.confirmPassword

        return getPasswordStrength(password) >= minPasswordStrength && password == confirmPassword
    }
}
