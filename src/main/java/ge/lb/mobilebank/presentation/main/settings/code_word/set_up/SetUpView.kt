/*
 * Callbacks the presenter uses to drive the code-word screen: showing status and the word, routing
 * approval to operation approval, approve-type choice, PIN entry or biometric subject, and
 * reporting cancellation.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import java.util.ArrayList

interface SetUpView : BaseView {

    fun showSecretWordStatus()

    fun showSecretWord(secretWord: String)

    fun showOperationApproval(id: String, type: CodeWordAction, approveTypes: ArrayList<ApproveType>)

    fun showApproveTypes(response: SecretWordValidateResponse)

    fun showCancelled()

    /**
     * The presenter calls this without an argument, so the default false always applies there.
     */
    fun showPinCode(isBiometric: Boolean = false)

    fun showUserSubject(subject: String)

    fun showCodeWordApproveType(codeWordApproveType: CodeWordAction)
}
