/*
 * Reads the close-card screen's arguments from the fragment's bundle, under the keys
 * CloseCardFragment.newInstance writes.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class CloseCardArgs {
    fun getCardData(bundle: Bundle?) = bundle?.getParcelable<DebitCardData>("CARD_DATA") ?: DebitCardData()

    /**
     * A null bundle throws; a bundle without the key yields 0 rather than an error.
     */
    fun getNumberOfCards(bundle: Bundle?) = bundle?.getInt("NUMBER_OF_CARDS_TO_CLOSE") ?: throw IllegalStateException("Can't get NumberOfCardsToClose")

    fun getAvailableCards(bundle: Bundle?) = bundle?.getStringArray("AVAILABLE_CARDS_TO_CLOSE") ?: throw IllegalStateException("Can't get AvailableCardsToClose")

    fun getBundle(fragment: CloseCardFragment) = fragment.requireArguments()
}
