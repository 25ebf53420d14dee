/*
 * Defines the screen operations the confirmation presenter calls to show approval states, prompts,
 * messages and results, and to read the typed code.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

interface ApproveConfirmView : BaseView {
    fun showCodeWordSuccess(codeWordAction: CodeWordAction)
    fun showApprovalType(approveType: String)
    fun showPendingApproval()
    fun getStringResource(resId: Int): String?
    fun showBiometricPrompt(sub: String)
    fun showPinCode(shouldShow: Boolean = false)
    fun setWaitingVisible(visible: Boolean)
    fun setConfirmEnabled(enabled: Boolean)
    /**
     * Read by the presenter on each change; reaching four characters triggers automatic
     * confirmation.
     */
    val enteredCode: String
    fun resetCode()
    fun showCodeResent()
    fun showSecretWord(secretWord: String)
    fun showErrorFallback()
}
