/*
 * Keeps the direct-debit provider list and a search flag that starts as true. It forwards a chosen
 * provider to the view, and it asks the view to rebuild its menu whenever the flag is set. Both
 * calls do nothing while no view is attached.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class CreateUtilityTemplatePresenter(
    val directDebitProviders: ArrayList<Int>?
) : BasePresenter<CreateUtilityTemplateView>(), CreateUtilityTemplateCallbacks {
    
    private var searchEnabled = true
    
    val isSearchEnabled: Boolean
        get() = searchEnabled


    override fun onProviderSelected(provider: ProviderModel) {
        view?.openProviderDetails(provider)
    }

    override fun setSearchEnabled(isEnabled: Boolean) {
        searchEnabled = isEnabled
        view?.refreshOptionsMenu()
    }
}
