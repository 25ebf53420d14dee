/*
 * Declares what a presenter can ask of its screen: loading indicators, message and error dialogs,
 * keyboard hiding and a security prompt.
 */
package app.feature.base

interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showMessage(messageId: Int, titleId: Int? = null)

    fun showMessageDefaults(messageId: Int) = showMessage(messageId, null)

    fun showHtmlMessage(message: String)

    fun showDialogAndClose(text: String)

    fun showNetworkError()

    fun showDefaultError()

    fun hideKeyboard()

    fun showSecurityDialog()

    fun showTransferShortcut(iban: String) { }
}
