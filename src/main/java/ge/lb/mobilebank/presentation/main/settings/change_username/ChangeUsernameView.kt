/*
 * Lets the presenter read entered texts, toggle saving, show the current username, start OTP
 * approval and report success.
 */
package ge.lb.mobilebank.presentation.main.settings.change_username

import app.feature.base.BaseView

interface ChangeUsernameView : BaseView {

    fun getNewUsername(): String
    fun getConfirmUsername(): String
    fun getPassword(): String
    fun setSaveEnabled(enabled: Boolean)
    fun showUsername(username: String)
    fun openOtpApproval(operationId: String)
    fun showSuccess(log: Boolean)
}
