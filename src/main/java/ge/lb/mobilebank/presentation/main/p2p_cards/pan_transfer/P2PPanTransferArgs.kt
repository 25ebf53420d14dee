/*
 * Reads the launch extras of P2PPanTransferActivity back out by the keys its Launcher writes.
 * getExtras falls back to an empty Bundle when the intent has none. Each getter returns null when
 * the bundle or key is absent.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel

class P2PPanTransferArgs {

    fun getExtras(activity: P2PPanTransferActivity): Bundle {
        return activity.intent?.extras ?: Bundle()
    }

    fun getCardList(arguments: Bundle?): ArrayList<P2PCardModel>? {
        return arguments?.getParcelableArrayList("p2p_card_list")
    }

    fun getCard(arguments: Bundle?): P2PCardModel? {
        return arguments?.getParcelable("p2p_card")
    }

    fun getPanTemplate(arguments: Bundle?): P2PPanTemplateModel? {
        return arguments?.getParcelable("p2p_pan_template")
    }
}
