/*
 * Drives the screen where a user approves a pending operation: on first attach it lists the
 * allowed approve methods, selectMethod routes a chosen method to PIN entry, a method message or a
 * push request, and authorise sends the entered secret with operationId to the login interactor.
 * Both network calls are subscribed through observers bound to the attached view and registered
 * with addDisposable. After a successful login the stored user credentials decide whether the view
 * opens the easy-methods flow or the main screen. transferFlow is passed unchanged to either.
 */
package ge.lb.mobilebank.presentation.authorization.monitor

import app.feature.base.BasePresenter
import app.interactor.registration.GetSmsCodeInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.LoginInteractor
import f.a.a.e.a.session.LogoutInteractor
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.data.models.network.base.LoginErrorBody
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.presentation.helper.BaseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class MonitorAuthorisationPresenter(
    val approveMethods: ArrayList<ApproveMethods>,
    private var operationId: String,
    private val saveCredentials: Boolean,
    private val transferFlow: Boolean,
    private val phoneNumber: String,
    private val getSmsCodeInteractor: GetSmsCodeInteractor,
    private val authenticationInteractor: LoginInteractor,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val saveUserCredentialsInteractor: LogoutInteractor,
) : BasePresenter<MonitorAuthorisationView>() {


    override fun onFirstAttach() {
        view?.showApproveMethods(approveMethods)
    }

    /**
     * Only push triggers a network call here; the other three methods just switch the view. Secret
     * word and password pass the enum constant's name, which authorise later maps back to a
     * LoginMethod.
     */
    fun selectMethod(method: ApproveMethods) {
        when (method) {
            ApproveMethods.pincode -> {
                view?.showPinCodeEntry(operationId)
            }
            ApproveMethods.secret_word -> {
                view?.showMethodMessage(ApproveMethods.secret_word.name)
            }
            ApproveMethods.password -> {
                view?.showMethodMessage(ApproveMethods.password.name)
            }
            ApproveMethods.push -> {
                startDigipassAuthorisation()
            }
        }
    }

    /**
     * Asks the server to push the operation to the user's device; on success the view gets the
     * response's id and validationId together with the phone number given at construction. The
     * view must be attached when this runs, since view!! throws otherwise.
     */
    private fun startDigipassAuthorisation() {
        addDisposable(getSmsCodeInteractor.sendOperationPush(
                GetSMSCodeRequest(operationId))
                .subscribeWith( object : SecureBaseObserver<GetSMSCodeResponse>(view!!, showLoading =true) {
                    override fun onData(response: GetSMSCodeResponse) {
                        view?.showSmsCodeSent(response.id, response.validationId, phoneNumber)
                    }
                }))
    }

    /**
     * Maps the method name back to a LoginMethod. Any name not matched, including "password" and
     * unknown strings, falls to PASSWORD, so authorise("password", x) and authorise("foo", x) send
     * the same method.
     */
    fun authorise(inputMethod: String, password: String) {
        val method = when (inputMethod) {
            ApproveMethods.pincode.name -> {
                LoginMethod.PIN_CODE
            }
            ApproveMethods.secret_word.name -> {
                LoginMethod.SECRET_WORD
            }
            ApproveMethods.push.name -> {
                LoginMethod.PUSH
            }
            else -> {
                LoginMethod.PASSWORD
            }
        }
        addDisposable(authenticationInteractor.login(
                AuthenticationRequest.initMonitorAuthorisation(operationId, password, method))
                .subscribeWith(object : BaseObserver<Session>(view!!) {
                    override fun onData(data: Session) {
                        // Runs before getUserCredentials is read, so the comparison below sees the
                        // stored state as it is after this call.
                        if (saveCredentials) {
                            saveUserCredentialsInteractor.logout()
                        }
                        val model = getUserInteractor.getUserCredentials()
                        // stored credentials of a different user lead to the warning
                        if (model == null || model.sub == data.userCredentials.sub) {
                            view?.openEasyMethods(transferFlow)
                        } else {
                            view?.openMainScreen(transferFlow)
                        }
                    }

                    override fun showLoginError(errorBody: LoginErrorBody) {
                        when (errorBody.code) {
                            "FAILLIMITEXHAUSTED", "INVALIDOPERATION" -> {
                                // these codes show the server's description instead of the default handling
                                errorBody.errorDescription?.let {
                                    view?.showError(it)
                                }
                            }
                            else -> {
                                super.showLoginError(errorBody)
                            }
                        }
                    }

                }))
    }

}
