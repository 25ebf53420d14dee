/*
 * Checks the username and password read from the view, sends them through the login interactor and
 * picks the next screen from the result. Error codes lead to two-factor approval, to registration
 * for a required password change, or to the base error handling plus a cleared username. A
 * successful session is compared by sub with the stored credentials to choose between the main
 * screen and easy methods. The view must be attached, because it is read with view!!.
 */
package ge.lb.mobilebank.presentation.authorization.guestlogin

import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.LoginInteractor
import f.a.a.e.a.session.LogoutInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.presentation.helper.BaseObserver

class GuestLoginPresenter(
    private val authenticationInteractor: LoginInteractor,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val saveUserCredentialsInteractor: LogoutInteractor,
) : BasePresenter<GuestLoginView>() {


    /**
     * Both errors are set on every click, so an earlier error disappears once its field is filled.
     * For example, a username "abc" with an empty password shows only the password error and sends
     * no request.
     */
    fun loginClick() {
        val isWrongPasswordError = view!!.password.isEmpty()
        val isWrongLoginError = view!!.login.isEmpty()
        view!!.showPasswordError(isWrongPasswordError)
        view!!.showLoginError(isWrongLoginError)
        if (!isWrongLoginError && !isWrongPasswordError) {
            val request = AuthenticationRequest(
                view!!.login,
                view!!.password
            )
            view?.showLoading()
            addDisposable(
                authenticationInteractor.login(request)
                    .subscribeWith(object : BaseObserver<Session>(view!!) {


                        override fun showLoginError(errorBody: LoginErrorBody) {
                            // Only the pair REQUIRESAPPROVE with Otp opens two-factor approval; a
                            // missing operationId is sent as an empty string.
                            if (errorBody.code == "REQUIRESAPPROVE" && errorBody.approveType == "Otp") {
                                view?.openTwoFactorAuth(errorBody.operationId ?: "", false)
                            } else if (errorBody.code == "REQUIRESPASSWORDCHANGE") {
                                val phoneNumber = errorBody.phoneNumber
                                val personalNumber = errorBody.personalNumber
                                val person = FindPersonRequest(
                                    "mobile_bank_android",
                                    checkNotNull(personalNumber),
                                    checkNotNull(phoneNumber)
                                )
                                view?.openRegister(true, person)
                            } else {
                                super.showLoginError(errorBody)
                                view?.clearLoginField()
                            }

                        }

                        fun onResponse(response: Session) {
                            onData(response)
                        }

                        override fun onData(t: Session) {

                            // Runs before the stored credentials are read below, so that read sees
                            // the state after logout.
                            if (view!!.isRememberMeChecked) {
                                saveUserCredentialsInteractor.logout()
                            }

                            val userCredentials = getUserInteractor.getUserCredentials()
                            // True when nothing is stored or the subs are equal. For example,
                            // stored sub "A" with new sub "B" opens the main screen, while no
                            // stored credentials opens easy methods.
                            val oldandNewUserCredentialsMatch =
                                userCredentials == null || userCredentials.sub == t.userCredentials.sub

                            if (!oldandNewUserCredentialsMatch) {
                                view?.openMainScreen()

                            } else {
                                view?.openEasyMethods()
                            }
                        }

                    })
            )
        }
    }

    fun onRegistrationClick() = view?.openRegistration()
    fun onRegisterWithoutDataClick() {
        view?.openRegister(false, null)
    }

}
