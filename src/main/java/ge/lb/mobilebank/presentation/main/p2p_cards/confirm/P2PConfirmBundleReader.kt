/*
 * Pulls the confirm screen's transfer data out of the extras of the intent that launched it,
 * reading each value from the bundle by a fixed string key.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse

class P2PConfirmBundleReader {
    /**
     * The !! throws when the intent carries no extras.
     */
    fun getActivityExtras(activity: P2PConfirmTransferActivity): Bundle = activity.intent.extras!!

    /**
     * Parcelable reads return null when the key is missing.
     */
    fun getSourceCard(bundle: Bundle): P2PCardModel? = bundle.getParcelable("p2p_card_from")

    fun getDestinationCard(bundle: Bundle): P2PCardModel? = bundle.getParcelable("p2p_card_to")

    fun getPanTemplate(bundle: Bundle): P2PPanTemplateModel? = bundle.getParcelable("p2p_pan_template")

    /**
     * An absent key reads as false.
     */
    fun isTransferByPan(bundle: Bundle): Boolean = bundle.getBoolean("P2P_TRANSFER_BY_PAN")

    fun getTransferResponse(bundle: Bundle): P2PTransferResponse? = bundle.getParcelable("P2P_TRANSFER_RESPONSE")

}
