/*
 * Requests the presenter can make of the activity: open a provider's details page, or redraw the
 * options menu.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface CreateUtilityTemplateView : BaseView {
    fun openProviderDetails(provider: ProviderModel)
    fun refreshOptionsMenu()
}
