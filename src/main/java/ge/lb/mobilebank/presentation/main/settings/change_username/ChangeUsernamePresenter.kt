/*
 * Runs the username change: it shows the current username from the session, gates the save button
 * on the inputs, and submits the new username with the password. If the response needs OTP
 * approval the view opens it, otherwise the token is renewed at once; renewal logs in again with
 * the stored refresh token and then reports success. Each subscription is registered through
 * addDisposable.
 */
package ge.lb.mobilebank.presentation.main.settings.change_username

import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider
import f.a.a.e.a.session.LoginInteractor
import app.user.interactor.ChangeUsernameInteractor
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ChangeUsernamePresenter(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val authenticationInteractor: LoginInteractor,
    private val changeUsernameInteractor: ChangeUsernameInteractor
) : BasePresenter<ChangeUsernameView>() {



    /**
     * Assumes a session exists; the !! throws if getSession returns null.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showUsername(runtimeDataProvider.getSession()!!.userCredentials.username)
    }

    /**
     * Only the new username and password are sent; their match with the confirm field is enforced
     * solely by the save-button check. The !! calls throw if no view is attached.
     */
    fun submitChange() {
        val obs = changeUsernameInteractor
            .changeUsername(
                username = view?.getNewUsername()!!,
                password = view?.getPassword()!!
            )
            .subscribeWith(object : SecureBaseObserver<ApprovableResponse>(view!!) {
                override fun onData(response: ApprovableResponse) {
                    if (response.requiresApprove) {
                        // The approval type match ignores case, so "OTP" also opens the approval
                        // screen; operationId must then be non-null.
                        if (response.approveType.equals("otp", ignoreCase = true)) {
                            // OTP (Manage Approve)
                            view?.openOtpApproval(response.operationId!!)
                        }
                    } else {
                        // no approve required
                        renewToken()
                    }
                }
            })
        addDisposable(obs)
    }

    fun updateSaveButton() {
        view?.let {
            // All three texts must be non-empty and confirm must equal new: "AB"/"AB" with
            // password "x" enables saving, "AB"/"A" does not.
            val enabled = view?.getNewUsername() != "" &&
                    view?.getPassword() != "" &&
                    view?.getConfirmUsername() != "" &&
                    view?.getConfirmUsername() == view?.getNewUsername()
            it.setSaveEnabled(enabled)
        }
    }

    fun renewToken() {
        val obs = authenticationInteractor
            .login(AuthenticationRequest(runtimeDataProvider.getSession()!!.refreshToken))
            .subscribeWith(object : SecureBaseObserver<Session>(view!!) {
                override fun onData(response: Session) {
                    // login was successful
                    // another token for keeping session is received
                    // so now we can call on success
                    view?.showSuccess(true)
                }
            })
        addDisposable(obs)
    }
}
