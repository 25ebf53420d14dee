package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

/**
 * Bundle key shared by RenewalFragment.create and DebitCardArgs.
 */
const val CARD_DATA = "CARD_DATA"

class DebitCardArgs {
    /**
     * Throws if the fragment was created without arguments, so create() must be used.
     */
    fun readArguments(fragment: RenewalFragment): Bundle = fragment.requireArguments()

    // Falls back to default card data when none was passed
    fun readCardData(bundle: Bundle): DebitCardData = bundle.getParcelable<DebitCardData>(CARD_DATA) ?: DebitCardData()
}
