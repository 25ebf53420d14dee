/*
 * Screen actions the presenter can trigger: the empty-list message and closing.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import app.feature.base.BaseView

interface P2PSelectCardView : BaseView {
    fun showNoCardsMessage()
    fun closeScreen()
}
