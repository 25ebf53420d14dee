/*
 * Callbacks through which FindProviderPresenter drives the screen: category and provider lists,
 * titles, the selected-category flag, and a network error that closes the screen.
 * showTransferShortcut only delegates to the BaseView default.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface FindProviderView : BaseView {
    fun showCategories(categories: List<CategoryModel>)
    fun showProviders(providers: List<ProviderModel>)
    fun showNetworkErrorAndClose()
    fun showTitle(title: String)
    fun setDefaultTitle()
    fun setCategorySelected(isSelected: Boolean)

    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
}
