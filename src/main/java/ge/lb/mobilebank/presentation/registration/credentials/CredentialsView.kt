/*
 * The contract CredentialsPresenter uses to read the three text inputs and drive feedback. It
 * covers username availability and length, password hints and strength, match state and the
 * register button.
 */
package ge.lb.mobilebank.presentation.registration.credentials

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength

interface CredentialsView : BaseView {
    val username: String
    val password: String
    val confirmPassword: String
    /**
     * locked true locks the prefilled username against changes.
     */
    fun prefillUsername(username: String, locked: Boolean)
    fun showUsernameAvailable()
    fun showUsernameNotAvailable()
    fun setUsernameLengthValid(valid: Boolean)
    fun showStrongPasswordHint()
    fun showWeakPasswordHint()
    fun setPasswordStrength(strength: PasswordStrength)
    fun hidePasswordStrength()
    fun showPasswordsMatch()
    fun showPasswordsMismatch()
    /**
     * The presenter enables this only when the username length, the password rule and the username
     * check all pass.
     */
    fun setRegisterButtonEnabled(enabled: Boolean)
    fun hideUsernameError()
    fun showEmptyConfirmError()
}
