/*
 * Screen contract that RenameProductPresenter drives to show, read and confirm a product's new
 * name.
 */
package ge.lb.mobilebank.presentation.main.rename_product

import app.feature.base.BaseView

interface RenameProductView : BaseView {
    fun showProductName(name: String)
    fun finishWithResult()
    fun setSaveEnabled(enabled: Boolean)
    fun getEnteredName(): String
}
