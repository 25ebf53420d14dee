package ge.lb.mobilebank.presentation.main.offers.debit_card.view

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardArguments {
    fun getArguments(fragment: BranchFragment): Bundle = fragment.requireArguments()

    // Falls back to empty card data when none was passed in the arguments
    fun readCardData(bundle: Bundle): DebitCardData =
        bundle.getParcelable<DebitCardData>(ARG_CARD_DATA) ?: DebitCardData()

    companion object {
        // Key shared by newInstance and readCardData; both must use it.
        const val ARG_CARD_DATA = "CARD_DATA"
    }
}
