/*
 * Callbacks the presenter uses during fingerprint setup: showing the prompt, reading the switch,
 * leaving, and delivering the signed operation.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint

import app.feature.base.BaseView

interface TransferShortcutView : BaseView {
    fun showBiometric(sub: String)
    fun isCancelChecked(): Boolean
    fun goBack()
    fun onSignatureReady(signature: String, operationId: String)
}
