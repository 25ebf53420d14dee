/*
 * Declares the callbacks a secret-word agreement presenter drives: agreement HTML, progress, the
 * consent or drop result, the user sub or PIN prompt for approval, approval success and operation
 * details.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

interface AgreementView : BaseView {
    fun showAgreementHtml(html: String)

    fun showSecretWordResult(secretWordValidate: SecretWordValidateResponse, codeWordType: CodeWordAction)

    fun showProgress(visible: Boolean)

    fun showUserSub(sub: String)

    fun onAgreementApproved(codeWordType: CodeWordAction)

    fun showPinCode(hasBiometric: Boolean = false)

    fun showOperationDetails(operationId: String)
}
