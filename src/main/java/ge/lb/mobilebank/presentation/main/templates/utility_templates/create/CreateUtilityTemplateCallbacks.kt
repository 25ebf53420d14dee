/*
 * Actions that child screens send up: a provider was chosen, or search should be turned on or off.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create

import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface CreateUtilityTemplateCallbacks {
    fun onProviderSelected(provider: ProviderModel)
    fun setSearchEnabled(isEnabled: Boolean)
}
