/*
 * Sets out what GuestLoginPresenter needs from its screen: it reads the login, password and
 * remember-me values and calls the rest to show field errors or navigate.
 */
package ge.lb.mobilebank.presentation.authorization.guestlogin

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest

interface GuestLoginView : BaseView {

    fun showPasswordError(show: Boolean)
    val login: String
    fun openTwoFactorAuth(operationId: String, isGuest: Boolean)

    fun showLoginError(show: Boolean)
    fun clearLoginField()
    fun openMainScreen()
    fun openEasyMethods()
    val password: String
    fun openRegistration()

    val isRememberMeChecked: Boolean
    fun openRegister(isRegistered: Boolean = false, person: FindPersonRequest? = null)
}
