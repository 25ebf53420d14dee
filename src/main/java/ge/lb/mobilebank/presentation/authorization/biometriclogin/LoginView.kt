/*
 * Screen operations that LoginPresenter calls: password field state, loading, biometric button,
 * user info, and navigation to approval, recovery, reset, main and easy-method screens.
 */
package ge.lb.mobilebank.presentation.authorization.biometriclogin

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel

interface LoginView : BaseView {
    fun showRecoverDialog()
    fun openGuestLogin()
    val password: String
    fun clearPassword()
    fun openEasyMethods()
    fun openMainScreen()
    fun hidePassword()
    fun showPassword()
    fun setEmptyPasswordState(isEmpty:Boolean)
    fun isPasswordVisible(): Boolean
    /**
     * The presenter passes the stored user's sub as value.
     */
    fun showApproveScreen(
        operationId: String,
        value: String
    )

    fun showUserInfo(user: UserCredentialsModel)
    fun showBiometricButton(isEnabled: Boolean)
    /**
     * The presenter passes the operation id from the error body as value.
     */
    fun showOtpApprove(value: String)
    fun setupView()
    fun setLoading(loading: Boolean)
    fun openPasswordReset()
}
