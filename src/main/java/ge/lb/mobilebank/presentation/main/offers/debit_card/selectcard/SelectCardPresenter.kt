/*
 * On first attach, keeps the account's cards that are not digital, not additional and have an
 * active status. A single match is selected at once with selected false, skipping the list;
 * otherwise the view shows the matches, or null when there is no account or card list.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.card_management.isActiveStatus
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks

class SelectCardPresenter(
    private val account: AccountModel?,
    private val navigator: DebitCardCallbacks
) : BasePresenter<SelectCardView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()

        val cardsFilter: (List<CardModel>?) -> List<CardModel>? = {
            it?.filter { card ->
                !card.isDigital && !card.isAdditonal && card.status.isActiveStatus()
            }
        }
        val cardsToShow = account?.cards.let(cardsFilter)

        // Zero matches also go to showCards, which shows an empty list.
        if (cardsToShow != null && cardsToShow.size == 1) {
            selectCard(cardsToShow.first(), false)
        } else {
            view?.showCards(cardsToShow)
        }
    }

    fun selectCard(cardModel: CardModel, selected: Boolean) = navigator.onCardSelection(cardModel, selected)
}
