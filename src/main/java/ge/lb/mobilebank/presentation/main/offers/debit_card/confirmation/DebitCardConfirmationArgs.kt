/*
 * Reads the confirmation screen's arguments. The "CARD_DATA" key matches the one the fragment
 * factory writes, and a default-constructed DebitCardData is used when that entry is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardConfirmationArgs {

    fun requireArguments(fragment: DebitCardConfirmationFragment): Bundle {
        return fragment.requireArguments()
    }

    fun readCardData(bundle: Bundle): DebitCardData {
        return bundle.getParcelable("CARD_DATA")
            ?: DebitCardData()
    }
}
