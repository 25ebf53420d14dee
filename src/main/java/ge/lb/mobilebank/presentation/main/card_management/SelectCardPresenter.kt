/*
 * Filters the account's cards according to the action type and hands the result to the view. On
 * first attach it asks the view to build the list and then applies the filter for the matching
 * action. An unknown action type, such as 3, leaves the list unfilled. Card clicks come back
 * through onCardSelected, which forwards the card with the stored action type.
 */
package ge.lb.mobilebank.presentation.main.card_management

import app.account.usecase.GpayCardTokenFilter
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel

class SelectCardPresenter(
    private val account: AccountModel?,
    private val actionType: Int,
    private val showGpayButton: Boolean,
    val cardRepository: GpayCardTokenFilter
) : BasePresenter<SelectCardView>() {
    fun onCardSelected(selectedItem: CardModel) {
        view?.onCardChosen(selectedItem, actionType)
    }

    override fun onFirstAttach() {
        // The adapter must exist before any showCards call, because the activity casts it to
        // CardListAdapter.
        view?.setupCardsList(showGpayButton)
        // 1 — карты, которые можно заблокировать
        if (actionType == 1) {
            val filteredAccounts = account?.cards?.filter { it.service.canBlock }
            view?.showCards(filteredAccounts)
        }
        // 2 — карты, с которых можно снять блокировку
        if (actionType == 2) {
            val filteredAccounts = account?.cards?.filter { it.service.canReleaseBlock }
            view?.showCards(filteredAccounts)
        }
        // 4 — цифровые карты
        if (actionType == 4) {
            val filteredAccounts = account?.cards?.filter { it.isDigital }
            view?.showCards(filteredAccounts)
        }
        // 5 — сброс PIN-кода: основные активные карты
        if (actionType == 5) {
            val filteredAccounts = account?.cards?.filter { !it.isAdditonal && it.active }
            view?.showCards(filteredAccounts)
        }
        // 6 — единственная подходящая карта выбирается сразу
        if (actionType == 6) {
            val filteredAccounts = account?.cards?.filter {
                !it.isDigital && !it.isAdditonal && it.status.isActiveStatus()
            }
            // For example, exactly one non-digital, non-additional card with an active status is
            // picked at once, so the list is never shown. Zero matches or two matches display the
            // list instead.
            if (filteredAccounts != null && filteredAccounts?.count() == 1) {
                onCardSelected(filteredAccounts.first())
            } else {
                view?.showCards(filteredAccounts)
            }
        }
    }
}
