/*
 * Callbacks the rename presenter uses to show the current name, read the entry, toggle saving and
 * close with the result.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment

import app.feature.base.BaseView

interface RenameAutomaticPaymentView : BaseView {
    fun showName(name: String)
    fun finishWithResult(name: String)
    fun setSaveEnabled(enabled: Boolean)
    fun getEnteredName(): String
}
