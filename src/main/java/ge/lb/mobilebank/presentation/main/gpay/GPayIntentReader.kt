/*
 * Reads the card list and the flags that GPayActivity.start stores in the launching Intent, using
 * the same extra keys.
 */
package ge.lb.mobilebank.presentation.main.gpay

import ge.lb.mobilebank.data.models.business.CardModel

class GPayIntentReader {

    fun readCards(gPayOfferActivity: GPayActivity): ArrayList<CardModel>? {
        return gPayOfferActivity.intent.extras?.getParcelableArrayList("gpay_cards")
    }

    fun readShowOffer(gPayOfferActivity: GPayActivity): Boolean {
        // A missing key yields false, and the !! requires the Intent to carry an extras bundle.
        return gPayOfferActivity.intent.extras?.getBoolean("show_offer", false)!!
    }

    fun readGpaySupported(gPayOfferActivity: GPayActivity): Boolean {
        return gPayOfferActivity.intent.extras?.getBoolean("gpay_supported", true)!!
    }
}
