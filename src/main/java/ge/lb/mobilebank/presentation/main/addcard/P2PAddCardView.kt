/*
 * Screen callbacks that P2PAddCardPresenter uses to show the payment page, progress, bank list and
 * results; onCardAdded ends the flow with the card and its list flag.
 */
package ge.lb.mobilebank.presentation.main.addcard

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

interface P2PAddCardView : BaseView {

    fun showCardSaved()

    fun showBankList()

    fun setBankSelectionEnabled(enabled: Boolean)

    fun showPaymentPage(url: String)

    fun hideProgress()

    fun showProgress()

    fun showResult(result: P2PAddCardPresenter.SaveResult, message: String?)

    fun showBankMissing()

    fun onCardAdded(card: P2PCardModel, isAddedToList: Boolean)

    fun showError()

    fun showCardBankUpdated()
}
