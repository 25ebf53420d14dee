/*
 * Contract the change-password presenter drives. Three getters supply the field text, and the show
 * and clear methods set icons, strength and the Save button. The last two methods start approval
 * and report completion.
 */
package ge.lb.mobilebank.presentation.main.settings.change_password

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength

interface ChangePasswordView : BaseView {
    fun getCurrentPassword(): String
    fun getNewPassword(): String
    fun getConfirmPassword(): String
    fun showNewValid()
    fun showNewInvalid()
    fun clearNewPassword()
    fun showPasswordStrength(strength: PasswordStrength)
    fun showConfirmValid()
    fun showConfirmInvalid()
    fun clearConfirmPassword()
    fun setSaveEnabled(enabled: Boolean)
    fun showPasswordsMismatch()
    fun openApproval(operationId: String)
    fun showChangeSuccess(success: Boolean)
}
