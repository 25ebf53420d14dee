/*
 * Loads the cards or accounts for the chosen blocked amount type, turns them into labels for the
 * view's spinner, and maps the confirmed spinner choice back to an id. blockedTypeNew starts from
 * the passed type and changes through setSelectedType before filter reloads. Cards and accounts
 * are cached so onConfirmClick can index into the list that produced the labels. Cards arrive
 * through an observer added to the presenter's disposables, while accounts are read synchronously.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter

import app.account.usecase.GetStoredAccountsUseCase
import app.feature.base.BasePresenter
import app.repository.factory.GetAllCardsUseCase
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class BlockedAmountsFilterPresenter(
        private val selectedType: Int,
        private val selectedIdentifier: String?,
        private val getAllCardsInteractor: GetAllCardsUseCase,
        private val getAccountsPerCurrencyInteractor: GetStoredAccountsUseCase
) : BasePresenter<BlockedAmountsFilterView>() {

    // 0 = cards, 1 = accounts
    private var blockedTypeNew = selectedType
    private var accounts: List<AccountModel> = emptyList()
    private var cards: List<CardModel> = emptyList()

    private fun onAccountsLoaded(accounts: List<AccountModel>) {
        view?.hideLoading()

        this.accounts = accounts
        val labels: MutableList<String> = accounts.map { it.toString() }.toMutableList()
        view?.setItems(1, labels)

        findSelectedPosition()
    }

    private fun onCardsLoaded(cards: List<CardModel>) {
        view?.hideLoading()

        this.cards = cards
        // The cards are still cached, but if the user switched to accounts before this load
        // finished, the account labels already shown are left alone.
        if (blockedTypeNew != 0) return
        val labels: MutableList<String> = cards.map { it.name + "  " + it.getCardNumber() }.toMutableList()
        view?.setItems(0, labels)

        findSelectedPosition()
    }

    private fun findSelectedPosition() {
        // Matching uses the identifier passed at construction, even after a type switch; a miss
        // gives -1, which the view turns into the "all" entry.
        if (selectedIdentifier != null) {
            val position =
                    when (blockedTypeNew) {
                        0 -> {
                            cards.indexOfFirst { it.id == selectedIdentifier }
                        }
                        else -> {
                            accounts.indexOfFirst { it.id.toString() == selectedIdentifier }
                        }
                    }

            view?.setSelectedPosition(position)
        }
    }

    override fun onFirstAttach() {
        filter()
    }

    fun filter() {
        if (blockedTypeNew == 0) {
            val disposable =
                    getAllCardsInteractor.getAllCards()
                            .subscribeWith(object : SecureBaseObserver<List<CardModel>>(view!!) {
                                override fun onNoContent() { onCardsLoaded(listOf()) }
                                override fun onData(data: List<CardModel>) { onCardsLoaded(data) }
                            })

            addDisposable(disposable)
        }

        if (blockedTypeNew == 1) {
            val accounts = getAccountsPerCurrencyInteractor.getStoredAccounts()
            onAccountsLoaded(accounts)
        }

        view?.setSelectorLabel(blockedTypeNew)
    }

    fun onConfirmClick() {
        val position =
                view!!.getSelectedPosition()

        val identifier =
                if (position < 0) null
                else if (blockedTypeNew == 0) cards[position].id
                else accounts[position].id.toString()

        view?.returnResult(identifier)
    }

    fun onClearClick() {
        view?.returnResult("null")
    }

    fun setSelectedType(type: Int) {
        this.blockedTypeNew = type
    }

}
