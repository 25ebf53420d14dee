/*
 * Loads the user's accounts for the card-closing step and keeps the chosen cards in an updated
 * copy of the debit card data. The submit button is enabled only when the number of selected cards
 * equals the required count. openCardDetails passes on whatever onCardsSelected last stored in
 * cardData.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard

import app.account.usecase.GetRemoteAccountsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class CardsToClosePresenter(
    private val accountsInteractor: GetRemoteAccountsUseCase,
    private val navigator: DebitCardCallbacks,
    private var cardData: DebitCardData,
    private val cardsToCloseCount: Int,
    private val availableCardsToClose: Array<String>
) : BasePresenter<CardsToCloseView>() {

    fun loadAccounts() {
        // view!! is read when the subscription is built, so the view must be attached before this
        // is called. The loaded list is shown together with the allowed cards and the required
        // count.
        addDisposable(
            accountsInteractor.getRemoteAccounts().subscribeWith(
                object : SecureBaseObserver<List<AccountModel>>(view!!) {
                    override fun onData(response: List<AccountModel>) {
                        view?.showAccountsToClose(response, availableCardsToClose, cardsToCloseCount)
                    }
                }
            )
        )
    }

    fun getCardsToCloseCount(): Int = cardsToCloseCount

    fun openCardDetails() {
        navigator.onDebitCardSubmitted(cardData)
    }

    fun onCardsSelected(cards: List<String>) {
        // Only an exact match enables submit: with a required count of 2, selecting 1 or 3 cards
        // disables it.
        view?.setSubmitEnabled(cards.size == cardsToCloseCount)
        cardData = cardData.copy(cardsToClose = cards)
    }

}
