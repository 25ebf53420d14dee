/*
 * Reads the select screen's launch arguments from the activity's intent extras, one key per
 * getter. extras throws when the intent has none; a missing boolean key reads as false, and a
 * missing card or list as null.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class P2PSelectCardArgs {
    fun extras(activity: P2PSelectCardActivity): Bundle =
        activity.intent.extras!!

    fun cardFrom(bundle: Bundle): P2PCardModel? =
        bundle.getParcelable<P2PCardModel>("p2p_card_from")

    fun cardList(bundle: Bundle): ArrayList<P2PCardModel>? =
        bundle.getParcelableArrayList<P2PCardModel>("p2p_card_list")

    fun cardTo(bundle: Bundle): P2PCardModel? =
        bundle.getParcelable<P2PCardModel>("p2p_card_to")

    fun selectingFromCard(bundle: Bundle): Boolean =
        bundle.getBoolean("selecting_from_card")

    fun panTransfer(bundle: Bundle): Boolean =
        bundle.getBoolean("P2P_TRANSFER_BY_PAN")
}
