/*
 * Reads a fragment's argument bundle and its offer type, which is 0 when no type was stored.
 */
package ge.lb.mobilebank.presentation.main.injection2

import android.os.Bundle

class OfferArgumentsReader {
    fun getOfferArguments(fragment: OffersFragment):Bundle{
        return fragment.requireArguments()
    }
    fun getOfferType(bundle: Bundle):Int{
        return bundle.getInt("offer_type_key")
    }
}
