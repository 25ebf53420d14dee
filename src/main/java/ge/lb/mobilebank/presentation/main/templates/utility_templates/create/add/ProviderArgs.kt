/*
 * Fetches the provider passed to the add-template fragment from its arguments bundle, and a
 * missing bundle or provider entry throws.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class ProviderArgs {
    fun fragmentArguments(fragment: AddUtilityTemplateFragment): Bundle = fragment.requireArguments()

    fun provider(bundle: Bundle): ProviderModel = bundle.getParcelable<ProviderModel>("KEY_PROVIDER")!!
}
