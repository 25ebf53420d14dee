package ge.lb.mobilebank.presentation.registration

import app.feature.base.BaseView

/**
 * The registration host; each show* puts one step of the flow on screen.
 */
interface RegistrationView : BaseView {
    fun close()
    fun isAuthorized(): Boolean
    fun openFaq()
    fun showUserDetails(registrationData: RegistrationData)
    fun showCardVerification(registrationData: RegistrationData)
    fun showSecretWord(registrationData: RegistrationData)
    fun showPasswordReset(registrationData: RegistrationData)
    fun showDisclaimer(registrationData: RegistrationData)
    fun showBiometric(registrationData: RegistrationData)
    fun showConfirmRegistration(registrationData: RegistrationData)
    /**
     * Shows the first step, the person lookup.
     */
    fun showSuccess()
    fun showCancelConfirmation()
    fun applyLocale(appLocale: String)
    fun setForgotPasswordTitle()
}
