/*
 * Declares the screen contract the second-step presenter drives, restating SwiftBaseView's
 * loading, message, error and dialog calls. Only showTransferShortcut has a body, which defers to
 * the base interface's default.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step

import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseView

interface SwiftSecondStepView : SwiftBaseView {
    override fun hideKeyboard()
    override fun hideLoading()
    override fun showDefaultError()
    override fun showDialogAndClose(message: String)
    override fun showHtmlMessage(html: String)
    override fun showLoading()
    override fun showMessage(messageId: Int, param: Int?)
    override fun showMessage(message: String)
    override fun showNetworkError()
    override fun showSecurityDialog()
    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
}
