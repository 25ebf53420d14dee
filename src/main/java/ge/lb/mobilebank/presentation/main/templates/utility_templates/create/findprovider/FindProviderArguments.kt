/*
 * Reads the fragment's argument bundle and its optional provider id list, stored under the same
 * key that FindProviderFragment.newInstance writes.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import android.os.Bundle

class FindProviderArguments {
    fun requireArgs(fragment: FindProviderFragment): Bundle =
        fragment.requireArguments()

    fun readProviderIds(bundle: Bundle): ArrayList<Int>? =
        bundle.getIntegerArrayList("direct_debit_find_provider_extra")

}
