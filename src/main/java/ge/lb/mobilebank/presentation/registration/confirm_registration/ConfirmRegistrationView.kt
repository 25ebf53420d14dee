/*
 * The SMS confirmation screen's one callback, used once the code is accepted.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration

import app.feature.base.BaseView

interface ConfirmRegistrationView : BaseView {
    fun showSuccess(isResetPassword: Boolean, isFromOutside: Boolean, username: String)
}
