/*
 * Reads a fragment's arguments and takes the DebitCardData stored under the key that newInstance
 * uses, falling back to a default instance when that key is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardArgsReader {
    fun getArguments(fragment: DebitCardFragment): Bundle = fragment.requireArguments()

    fun readCardData(bundle: Bundle): DebitCardData = bundle.getParcelable("CARD_DATA") ?: DebitCardData()
}
