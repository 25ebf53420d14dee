/*
 * Holds the screen's launch arguments and, on the first attach, asks the view to show an
 * empty-state message when the card list is null or empty; finishSelection just closes the screen.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class P2PSelectCardPresenter(
    val cards: ArrayList<P2PCardModel>?,
    val cardFrom: P2PCardModel?,
    val cardTo: P2PCardModel?,
    val selectingFromCard: Boolean,
    val panTransfer: Boolean,
) : BasePresenter<P2PSelectCardView>() {
    fun finishSelection() {
        view?.closeScreen()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (cards.isNullOrEmpty()) {
            view?.showNoCardsMessage()
        }
    }
}
