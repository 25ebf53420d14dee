/*
 * Reads the fragment's argument bundle and returns the card data stored under "CARD_DATA", or a
 * default DebitCardData when none is there.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class CardDetailsArguments {

    fun getArguments(fragment: CardDetailsFragment): Bundle = fragment.requireArguments()

    fun getCardData(bundle: Bundle): DebitCardData =
        bundle.getParcelable<DebitCardData>("CARD_DATA") ?: DebitCardData()

}
