/*
 * Holds the state of the own-cards transfer screen (source card, destination card, amount, card
 * list) and drives the view. On first attach it loads the transaction limits, and only after they
 * succeed does it pick the initial source card, either from the card list and card it was given or
 * by fetching cards. Selections and amount edits each recheck whether transfer is allowed.
 * transfer() sends the request and opens the confirmation. Cards saved from the picker are added
 * to the list and collected in addedCards for the caller.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer

import app.belbevo.usecase.GetBelbeVoUseCase
import app.belbevo.usecase.GetP2PConfiguration
import app.belbevo.usecase.TransferP2P
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransactionLimitsResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * cardList and initialCard come from the launch extras; a null or empty list causes a fetch.
 */
class P2PTransferPresenter(
    private val cardsInteractor: GetBelbeVoUseCase,
    private val configInteractor: GetP2PConfiguration,
    private val transferInteractor: TransferP2P,
    var cardList: ArrayList<P2PCardModel>?,
    private val initialCard: P2PCardModel?
) : BasePresenter<P2PTransferView>() {

    var cardFrom: P2PCardModel? = null
    var cardTo: P2PCardModel? = null
    private var amount: Double = 0.0

    val currency: String = "GEL"

    val addedCards = ArrayList<P2PCardModel>()

    /**
     * When cardList is null this does nothing, and the card is not recorded in addedCards either.
     * The sort is stable, so the new card leads its group. For example, [fav A, B] plus
     * non-favorite C becomes [C, A, B] and then [A, C, B].
     */
    private fun rememberCard(card: P2PCardModel) {
        cardList?.apply {
            add(0, card)
            if (size > 1) {
                sortWith(FavoriteFirstComparator())
            }
            addedCards.add(card)
        }
    }

    class FavoriteFirstComparator : Comparator<P2PCardModel> {
        override fun compare(
            currentCard: P2PCardModel,
            compareWithCard: P2PCardModel
        ): Int {
            // Arguments are swapped so that true sorts before false: a favorite compared with a
            // non-favorite gives compareValues(false, true), which is -1.
            return compareValues(compareWithCard.favorite, currentCard.favorite)
        }
    }

    /**
     * A non-empty list with no initialCard leaves the source unselected and shows nothing.
     */
    private fun showInitialCard() {
        cardList?.let {
            if (it.isEmpty()) {
                fetchCards()
            } else {
                initialCard?.let { card ->
                    cardFrom = card
                    view?.showCardFrom(card)
                }
            }
        } ?: run {
            fetchCards()
        }
    }

    /**
     * For example, the amount "0" or the text "abc" gives 0.0, so the button stays disabled.
     */
    private fun updateTransferButton() {
        if (cardFrom != null && cardTo != null && amount > 0.0) {
            view?.setTransferEnabled(true)
        } else {
            view?.setTransferEnabled(false)
        }
    }

    private fun fetchCards() {
        // view!! requires the view to be attached when the fetch starts.
        val disposable = cardsInteractor.getBelbeVo()
            .subscribeWith(object : SecureBaseObserver<List<P2PCardModel>>(view!!) {

                override fun onNoContent() {
                    // An empty list, rather than null, still lets the activity open the picker.
                    cardList = ArrayList()
                    view?.showCardPicker()
                }

                override fun onData(data: List<P2PCardModel>) {
                    cardList = ArrayList(data.sortedWith(ResponseFavoriteComparator()))
                    cardList?.let {
                        // The first card after favorites-first sorting is auto-selected only if it
                        // passes every check; otherwise the picker opens for the source card.
                        if (it.isNotEmpty() && it[0].favorite && it[0].active && !it[0].isClosingInitialized && !it[0].isUnlimitedRestriction) {
                            cardFrom =  it[0]
                            view?.showCardFrom(it[0])
                        }
                        else
                             view?.showCardPicker()
                    }
                }
            })
        addDisposable(disposable)
    }

    class ResponseFavoriteComparator : Comparator<P2PCardModel> {
        override fun compare(
            currentCard: P2PCardModel,
            compareWithCard: P2PCardModel
        ): Int {
            return compareValues(compareWithCard.favorite, currentCard.favorite)
        }
    }

    private fun fetchTransactionLimits() {
        val disposable = configInteractor.getP2PConfiguration()
            .subscribeWith(object : SecureBaseObserver<P2PTransactionLimitsResponse>(view!!) {
                override fun onData(data: P2PTransactionLimitsResponse) {
                    // Every entry with code P2P_TRANSFER updates the text, so the last matching
                    // entry is the one shown.
                    data.transactionLimits.forEach {
                        if (it.code == "P2P_TRANSFER") {
                            view?.showTransactionLimit(it.amount)
                        }
                    }
                    // Card loading starts only after the limits arrive; if onData is never called,
                    // no initial card is chosen.
                    showInitialCard()
                }
            })
        addDisposable(disposable)
    }

    /**
     * A null card keeps the previous selection but still rechecks the button.
     */
    fun onCardFromSelected(card: P2PCardModel?, saved: Boolean) {
        card?.let {
            cardFrom = it
            view?.showCardFrom(it)
            if (saved) rememberCard(it)
        }
        updateTransferButton()
    }

    fun onCardToSelected(card: P2PCardModel?, saved: Boolean) {
        card?.let {
            cardTo = it
            view?.showCardTo(it)
            if (saved) rememberCard(it)
        }
        updateTransferButton()
    }

    /**
     * Unparseable text counts as zero instead of keeping the previous amount.
     */
    fun onAmountTextChanged(amountText: String) {
        amount = try {
            amountText.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        updateTransferButton()
    }

    fun transfer() {
        // Assumes that both cards are set. The currency is always the fixed currency field.
        val request = P2PTransferRequest(amount, currency, cardFrom?.cardId!!, cardTo?.cardId!!)
        val disposable = transferInteractor.transferP2P(request)
            .subscribeWith(object : SecureBaseObserver<P2PTransferResponse>(view!!) {
                override fun onData(data: P2PTransferResponse) {
                    // Uses the selections held when the response arrives.
                    view?.showTransferConfirmation(data, cardFrom!!, cardTo!!)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Starts the load chain: limits first, then the initial card.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        fetchTransactionLimits()
    }
}
