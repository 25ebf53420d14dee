/*
 * Validates the change-password form and performs the change. Each field edit reaches one of the
 * validate or update methods. These read the text back from the view, score the new password with
 * PasswordStrength2, and set icons and the Save button. savePassword sends the change and then
 * either opens approval or goes straight to renewSession, which logs in again with the stored
 * refresh token and reports success. Most methods use view!! and so need an attached view.
 */
package ge.lb.mobilebank.presentation.main.settings.change_password

import app.runtime.RuntimeDataProvider
import f.a.a.e.a.session.LoginInteractor
import app.user.interactor.ChangePasswordInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.helper.PasswordStrength2
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ChangePasswordPresenter(
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val authenticationInteractor: LoginInteractor,
    private val runtimeDataProvider: RuntimeDataProvider
) : BasePresenter<ChangePasswordView>() {

    /**
     * Strength scores run 0 to 4 in the when blocks below; a score of 3 or more counts as
     * acceptable.
     */
    private val minStrength = 3
    private val minLength = 8

    private fun isNewSameAsCurrent(): Boolean =
        view?.getNewPassword() == view?.getCurrentPassword()

    private fun updateSaveButton(lengthOk: Boolean, validNew: Boolean) {
        view?.setSaveEnabled(lengthOk && validNew)
    }

    /**
     * Checks the current password, not the new one: an 8-character current password passes, and a
     * 7-character one does not.
     */
    private fun hasMinimumLength(): Boolean =
        view!!.getCurrentPassword().length >= minLength

    /**
     * Example: a new password scoring 3 with a differing confirm field is invalid; it becomes
     * valid once confirm matches it exactly.
     */
    private fun isNewPasswordValid(): Boolean =
        PasswordStrength2.getPasswordStrength(view!!.getNewPassword()) >= minStrength &&
                view!!.getNewPassword() == view!!.getConfirmPassword()

    fun validateForm() {
        val validNew = isNewPasswordValid()
        val lengthOk = hasMinimumLength()

        updateSaveButton(lengthOk, validNew)
    }

    fun updateNewPasswordIcon() {
        // A score outside 0..4 matches no branch and leaves the icon unchanged.
        when (PasswordStrength2.getPasswordStrength(view!!.getNewPassword())) {
            0 -> view?.clearNewPassword()
            1, 2 -> view?.showNewInvalid()
            3, 4 -> view?.showNewValid()
        }
    }

    fun updateStrengthIndicator() {
        when (PasswordStrength2.getPasswordStrength(view!!.getNewPassword())) {
            0 -> view?.clearNewPassword()
            1, 2 -> view?.showPasswordStrength(PasswordStrength.WEAK)
            3 -> view?.showPasswordStrength(PasswordStrength.MEDIUM)
            4 -> view?.showPasswordStrength(PasswordStrength.STRONG)
        }

        // The confirm result depends on the new password, so it is rechecked here; this is skipped
        // while confirm is empty.
        if (view!!.getConfirmPassword() != "") {
            validateConfirmPassword()
        }
    }

    fun validateConfirmPassword() {
        val validNew = isNewPasswordValid()

        when {
            // An empty confirm field clears its icon, but the Save button is still updated below.
            view!!.getConfirmPassword().isEmpty() ->
                view?.clearConfirmPassword()
            validNew -> view?.showConfirmValid()
            else -> view?.showConfirmInvalid()
        }

        updateSaveButton(hasMinimumLength(), validNew)
    }

    fun savePassword() {
        // The change request is never sent when the new password equals the current one.
        if (isNewSameAsCurrent()) {
            view?.showPasswordsMismatch()
            return
        }

        addDisposable(
            changePasswordInteractor.changePassword(
                view?.getCurrentPassword()!!,
                view?.getNewPassword()!!,
                view?.getConfirmPassword()!!
            ).subscribeWith(
                object : SecureBaseObserver<ApprovableResponse>(view!!) {
                    override fun onData(response: ApprovableResponse) {
                        // Approval is opened only for an "otp" approve type, compared ignoring
                        // case; other approve types get no further action here.
                        if (response.requiresApprove) {
                            if (response.approveType.equals("otp", true)) {
                                view?.openApproval(response.operationId!!)
                            }
                        } else {
                            renewSession()
                        }
                    }
                }
            )
        )
    }

    /**
     * Also called by the activity after approval returns OK. It needs a stored session, because
     * the refresh token is read with !!.
     */
    fun renewSession() {
        addDisposable(
            authenticationInteractor.login(
                AuthenticationRequest(
                    runtimeDataProvider.getSession()!!.refreshToken
                )
            ).subscribeWith(
                object : SecureBaseObserver<Session>(view!!) {
                    override fun onData(response: Session) {
                        view?.showChangeSuccess(true)
                    }
                }
            )
        )
    }
}
