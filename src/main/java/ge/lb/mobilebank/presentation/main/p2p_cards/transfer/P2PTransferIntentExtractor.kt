/*
 * Reads the transfer screen's launch extras, using an empty Bundle when there are none, and pulls
 * out the card list and the preselected card under the keys createIntent writes.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class P2PTransferIntentExtractor() {

    fun extractExtras(activity: P2PMyCardsTransferActivity): Bundle {
        return if (activity.intent.extras != null) {
            activity.intent.extras!!
        } else {
            Bundle()
        }
    }

    fun getCardList(bundle: Bundle): ArrayList<P2PCardModel>? {
        return bundle.getParcelableArrayList("p2p_card_list")
    }

    fun getCard(bundle: Bundle): P2PCardModel? {
        return bundle.getParcelable("p2p_card")
    }
}
