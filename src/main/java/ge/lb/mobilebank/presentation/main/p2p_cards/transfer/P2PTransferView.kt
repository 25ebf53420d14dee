package ge.lb.mobilebank.presentation.main.p2p_cards.transfer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse

/**
 * Screen contract driven by P2PTransferPresenter; the presenter calls these from loading results
 * and from user picks.
 */
interface P2PTransferView : BaseView {

    /**
     * Show the transfer confirmation before transfer
     */
    fun showTransferConfirmation(
        transferResponse: P2PTransferResponse,
        cardFrom: P2PCardModel,
        cardTo: P2PCardModel
    )

    /**
     * Show the transaction limit
     */
    fun showTransactionLimit(restrictionAmount: Double)

    /**
     * Show card information and display UI
     */
    fun showCardFrom(card: P2PCardModel)

    /**
     * Show card picker
     */
    fun showCardPicker()

    /**
     * Show card information and display UI
     */
    fun showCardTo(card: P2PCardModel)

    /**
     * Called after every card pick or amount change; it receives true only when both cards and a
     * positive amount are set.
     */
    fun setTransferEnabled(enabled: Boolean)
}
