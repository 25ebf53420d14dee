/*
 * Drives the transfer-by-card-number screen. On first attach it shows the template and requests
 * transfer limits. Once the limits arrive, it uses the card list it was given or fetches one, then
 * selects a card or asks for selection. The transfer button is enabled only while a card, the
 * template and a positive amount are all set. transfer sends the request and hands the response to
 * the confirmation step.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer

import app.belbevo.usecase.GetBelbeVoUseCase
import app.belbevo.usecase.GetP2PConfiguration
import app.belbevo.usecase.TransferP2PByPan
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransactionLimitsResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class P2PPanTransferPresenter(
    private val getBelbeVoInteractor: GetBelbeVoUseCase,
    private val p2PConfigurationInteractor: GetP2PConfiguration,
    private val transferP2PByPanInteractor: TransferP2PByPan,
    var cards: ArrayList<P2PCardModel>?,
    private val initialCard: P2PCardModel?,
    val template: P2PPanTemplateModel?
) : BasePresenter<P2PPanTransferView>() {

    private var amount: Double = 0.0
    /**
     * This fixed currency is used for both the transfer request and the limit label.
     */
    val currency: String = "GEL"
    var selectedCard: P2PCardModel? = null

    private fun fetchCards() {
        addDisposable(getBelbeVoInteractor.getBelbeVo()
            .subscribeWith(object : SecureBaseObserver<List<P2PCardModel>>(view!!) {

                override fun onData(response: List<P2PCardModel>) {
                    // Favorites are moved first with a stable sort, so other order is kept: [A,
                    // B*, C] becomes [B*, A, C].
                    cards = ArrayList(response.sortedWith(compareByDescending { it.favorite }))

                    cards?.let {
                        // Only the first card is checked for automatic selection, and it must be
                        // favorite, active, not closing and not unlimited-restricted; otherwise
                        // the user picks a card manually.
                        val hasFavorite: Boolean = it.isNotEmpty()
                                && it[0].favorite && it[0].active
                                && !it[0].isClosingInitialized && !it[0].isUnlimitedRestriction

                        if (hasFavorite) {
                            selectedCard = it[0]
                            view?.showCard(it[0])
                            updateTransferButton()
                            // Returning here skips opening the selection screen.
                            return
                        }
                        view?.openCardSelection()
                    }
                }

                override fun onNoContent() {
                    // An empty list keeps cards non-null, so the view's tap guard still lets
                    // selection open.
                    cards = ArrayList()
                    view?.openCardSelection()
                }
            }))
    }

    private fun loadCards() {
        // With passed-in cards no fetch happens; initialCard is preselected if present, otherwise
        // nothing is selected and selection is not opened automatically.
        if (cards.isNullOrEmpty()) {
            fetchCards()
        } else {
            initialCard?.let {
                selectedCard = it
                view?.showCard(it)
                updateTransferButton()
            }

        }
    }

    private fun getP2PConfig() {
        addDisposable(p2PConfigurationInteractor.getP2PConfiguration()
            .subscribeWith(object :
                SecureBaseObserver<P2PTransactionLimitsResponse>(view!!) {

                override fun onData(response: P2PTransactionLimitsResponse) {
                    // Only the P2P_TRANSFER_BY_PAN entry is shown; if several match, each call
                    // overwrites the label and the last one wins.
                    for (item in response.transactionLimits) {
                        if (item.code == "P2P_TRANSFER_BY_PAN") {
                            view?.showLimit(item.amount)
                        }
                    }
                    // Card loading starts only from this success callback, after the limits are
                    // known.
                    loadCards()
                }

            }))
    }

    fun onCardSelected(card: P2PCardModel?, saveToFavorite: Boolean) {
        card?.let {
            selectedCard = it
            view?.showCard(it)

            if (saveToFavorite) {
                // Inserted at index 0, then re-sorted by favorite flag: [F1, N1] plus N2 gives
                // [N2, F1, N1], then [F1, N2, N1].
                addCardFirst(it)
            }
        }

        // The button is refreshed even when no card came back.
        updateTransferButton()
    }

    private fun addCardFirst(card: P2PCardModel) {
        cards?.apply {
            add(0, card)
            if (size > 1) {
                sortWith(compareByDescending { it.favorite })
            }
        }
    }

    private fun updateTransferButton() {
        if (selectedCard != null && template != null && amount > 0.0) {
            view?.setTransferEnabled(true)
        } else {
            view?.setTransferEnabled(false)
        }
    }

    fun onAmountChanged(amountText: String) {
        // Text such as "" or "12," becomes 0.0; negative values parse but fail the positive check.
        this.amount = try {
            amountText.toDouble()
        } catch (ex: NumberFormatException) {
            0.0
        }

        updateTransferButton()
    }

    fun transfer() {
        // This relies on updateTransferButton enabling the button only when both the card and the
        // template are set.
        val fCardId: String = selectedCard?.cardId!!
        val tCardId: String = template?.cardId!!
        val receiver = template.receiver

        val request = P2PTransferRequest(amount, currency, fCardId, tCardId, receiver)

        addDisposable(transferP2PByPanInteractor.transferP2PByPan(request)
            .subscribeWith(object : SecureBaseObserver<P2PTransferResponse>(view!!) {

                override fun onData(response: P2PTransferResponse) {
                    // The card passed on is the one selected when the response arrives.
                    view?.openConfirmation(response, selectedCard!!, template)
                }
            }))
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Limits are requested first, and the cards load after them; the template is shown right
        // away without waiting.
        getP2PConfig()

        template?.let {
            view?.showTemplate(it)
        }
    }

}
