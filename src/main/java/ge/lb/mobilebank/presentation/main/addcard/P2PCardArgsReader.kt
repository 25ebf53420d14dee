/*
 * Reads a fragment's arguments and the CardType stored under the p2p_add_card_Type key.
 */
package ge.lb.mobilebank.presentation.main.addcard

import android.os.Bundle

class P2PCardArgsReader {
    fun getCardType(bundle: Bundle): CardType? {
        return bundle.getSerializable("p2p_add_card_Type") as CardType?
    }

    fun getArgs(fragment: P2PAddCardFragment): Bundle = fragment.requireArguments()
}
