/*
 * UI operations a presenter can ask of its view: keyboard, loading and dialogs.
 */
package ge.lb.omnichannelmobilemodule.ui.base

interface BaseView {
    fun hideKeyboard()
    fun hideLoading()
    fun showDefaultError()
    fun showDialogAndClose(text: String)
    fun showLoading()
    fun showMessage(message: String)
    fun showSecurityDialog()
}
