/*
 * Drives adding a P2P card. It either checks the limit or goes straight to creating an order, then
 * sends the view to a payment page built from that order. Afterwards it fetches the resulting
 * card, asks for a bank when the card has none, and reports the outcome. The stored order response
 * supplies the orderId that loadCardDetails and saveCard use, so those calls only do anything
 * after an order exists. Every request is an Rx subscription registered with addDisposable, and
 * error bodies with code LimitExhaust are shown as a failed result instead of the generic error.
 */
package ge.lb.mobilebank.presentation.main.addcard

import android.net.Uri
import android.util.Base64
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.belbevo.usecase.CreateP2PCardOrder
import app.belbevo.usecase.CreateTempP2PCardOrder
import app.belbevo.usecase.GetP2PCardBanksUseCase
import app.belbevo.usecase.GetP2PCardLimitUseCase
import app.belbevo.usecase.GetP2PCardUseCase
import app.belbevo.usecase.GetTempP2PCard
import app.belbevo.usecase.P2PUpdateCardBankUseCase
import app.belbevo.usecase.SaveP2PCard
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardBankModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardCreateOrderResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdateCardBankRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * cardType picks the flow: PAN skips the limit check and creates a temporary order, ORDINARY_CARD
 * reads its result through loadCard, and any other value, null included, goes through
 * loadTempCard.
 */
class P2PAddCardPresenter(
    private val localDataProvider: LocalDataProvider,
    private val createP2PCardOrderInteractor: CreateP2PCardOrder,
    private val getP2PCardInteractor: GetP2PCardUseCase,
    private val getP2PCardBanksInteractor: GetP2PCardBanksUseCase,
    private val updateP2PCardBankInteractor: P2PUpdateCardBankUseCase,
    private val getP2PCardLimitInteractor: GetP2PCardLimitUseCase,
    private val createTempP2PCardOrderInteractor: CreateTempP2PCardOrder,
    private val getTempP2PCardInteractor: GetTempP2PCard,
    private val saveP2PCardInteractor: SaveP2PCard,
    val cardType: CardType?
): BasePresenter<P2PAddCardView>() {

    /**
     * Card from the latest fetch or save; the onCardAdded calls and updateCardBank read it, and
     * handleCardResult and updateCardBank overwrite its friendlyName.
     */
    var card: P2PCardModel? = null
    /**
     * Null until loadCardBanks succeeds; while it is null, selectBank disables selection and
     * updateCardBank does nothing.
     */
    var banks: List<P2PCardBankModel>? = null
    /**
     * Not changed in this class; showResult, onBanksClosed and onDismissAddMode each act only when
     * it holds their own value.
     */
    var mode: Mode = Mode.ADD

    /**
     * Its orderId is the id that loadCard, loadTempCard and saveCard request, and while it is null
     * they return without a request.
     */
    private var orderResponse: P2PCardCreateOrderResponse? = null
    /**
     * Becomes SUCCESS once a card is fetched; showResult uses it to choose between onCardAdded and
     * showError.
     */
    private var result: SaveResult = SaveResult.FAIL
    /**
     * Passed to onCardAdded as isAddedToList; false only for TEMPORARY_CARD, and only until
     * saveCard succeeds and sets it true.
     */
    private var isNewCard: Boolean = (cardType != CardType.TEMPORARY_CARD)

    /**
     * Second step of the ordinary flow, started by loadLimits on success; the response is stored
     * before the payment page opens so that later steps can read its orderId.
     */
    private fun createCardOrder() {
        addDisposable(
            createP2PCardOrderInteractor.createP2PCardOrder()
                .subscribeWith(object : SecureBaseObserver<P2PCardCreateOrderResponse>(view!!) {
                    override fun onData(response: P2PCardCreateOrderResponse) {
                        orderResponse = response
                        openPaymentUrl(response)
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        // A LimitExhaust body has already been shown as a failed result, so the
                        // base handling and showError run only for other errors.
                        if (!handleLimitExhausted(errorBody)) {
                            super.handleErrorBody(errorBody)
                            view?.showError()
                        }
                    }
                })
        )
    }

    /**
     * Runs instead of loadLimits and createCardOrder when cardType is PAN, with no limit check
     * before it.
     */
    private fun createTempCardOrder() {
        addDisposable(
            createTempP2PCardOrderInteractor.createTempP2PCardOrder()
                .subscribeWith(object : SecureBaseObserver<P2PCardCreateOrderResponse>(view!!) {
                    override fun onData(response: P2PCardCreateOrderResponse) {
                        orderResponse = response
                        openPaymentUrl(response)
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        if (!handleLimitExhausted(errorBody)) {
                            super.handleErrorBody(errorBody)
                            view?.showError()
                        }
                    }
                })
        )
    }

    /**
     * Called when a fetched or saved card has no bankId. A successful load makes the view show the
     * list for selectBank, while a failure skips the bank choice and finishes with onCardAdded on
     * the current card.
     */
    private fun loadCardBanks() {
        addDisposable(
            getP2PCardBanksInteractor.getP2PCardBanks()
                .subscribeWith(object : SecureBaseObserver<List<P2PCardBankModel>>(view!!) {
                    override fun onData(response: List<P2PCardBankModel>) {
                        banks = response
                        view?.showBankList()
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        super.handleErrorBody(errorBody)
                        view?.onCardAdded(card!!, isNewCard)
                    }
                })
        )
    }

    /**
     * Fetches the ordinary card created by the stored order and hands it to handleCardResult.
     */
    private fun loadCard() {
        orderResponse?.let { or ->
            addDisposable(
                getP2PCardInteractor.getP2PCard(cardId = or.orderId)
                    .subscribeWith(object : SecureBaseObserver<P2PCardModel>(view!!) {
                        override fun onData(response: P2PCardModel) {
                            card = response
                            handleCardResult(response)
                        }

                        override fun handleErrorBody(errorBody: ErrorBody?) {
                            if (!handleLimitExhausted(errorBody)) {
                                super.handleErrorBody(errorBody)
                                view?.showError()
                            }
                        }
                    })
            )
        }
    }

    /**
     * A fetched temporary card needs no bank step here: TEMPORARY_CARD shows a success result, and
     * every other type reaches onCardAdded with isAddedToList false.
     */
    private fun loadTempCard() {
        orderResponse?.let { or ->
            addDisposable(
                getTempP2PCardInteractor.getTempP2PCard(id = or.orderId)
                    .subscribeWith(object : SecureBaseObserver<P2PCardModel>(view!!) {
                        override fun onData(response: P2PCardModel) {
                            card = response
                            result = SaveResult.SUCCESS
                            if (cardType == CardType.TEMPORARY_CARD) {
                                view?.showResult(SaveResult.SUCCESS, null)
                            } else {
                                view?.onCardAdded(response, false)
                            }
                        }

                        override fun handleErrorBody(errorBody: ErrorBody?) {
                            if (!handleLimitExhausted(errorBody)) {
                                super.handleErrorBody(errorBody)
                                view?.showError()
                            }
                        }
                    })
            )
        }
    }

    /**
     * Limit check that gates the ordinary flow. Success goes on to createCardOrder. An error with
     * a body ends in a failed result whose message is the first entry of errors, or empty when
     * there is none. A missing body falls back to the base handling plus showError.
     */
    private fun loadLimits() {
        addDisposable(
            getP2PCardLimitInteractor.getP2PCardLimit()
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        createCardOrder()
                    }

                    override fun onErrorResponse(errorBody: ErrorBody?) {
                        if (errorBody != null) {
                            val errors = errorBody.errors
                            view?.showResult(SaveResult.FAIL, if (errors.isNullOrEmpty()) "" else errors[0])
                        } else {
                            super.onErrorResponse(errorBody)
                            view?.showError()
                        }
                    }
                })
        )
    }

    /**
     * Saves the chosen bank for the current card. Nothing happens unless banks are loaded,
     * selectedBankIndex lies inside the list and a card exists. friendlyName is set to the bank
     * name locally before the request is sent.
     */
    fun updateCardBank() {
        banks?.let { bs ->
            if (selectedBankIndex in bs.indices && card != null) {
                val bank = bs[selectedBankIndex]
                card?.friendlyName = bank.name
                addDisposable(
                    updateP2PCardBankInteractor.updateCardBank(
                        P2PUpdateCardBankRequest(
                            card!!.id,
                            bank.id
                        )
                    )
                        .subscribeWith(object : ResponseObserver(view!!) {
                            override fun onSuccessResponse() {
                                // TEMPORARY_CARD gets its own confirmation; other types end with a
                                // success result.
                                if (cardType == CardType.TEMPORARY_CARD) {
                                    view?.showCardBankUpdated()
                                } else {
                                    view?.showResult(SaveResult.SUCCESS, null)
                                }
                            }

                            // Even on failure the flow still finishes with onCardAdded on the
                            // current card.
                            override fun onErrorResponse(errorBody: ErrorBody?) {
                                super.onErrorResponse(errorBody)
                                view?.onCardAdded(card!!, isNewCard)
                            }

                        })
                )
            }
        }
    }

    /**
     * Maps the stored language to its processing code for English and Georgian; any other stored
     * value is passed through unchanged.
     */
    val languageCode: String
        get() = localDataProvider.getLanguage().let { lang -> if (lang == Lang.ENGLISH.type) Lang.ENGLISH.processing else if (lang == Lang.GEORGIAN.type) Lang.GEORGIAN.processing else lang }

    /**
     * Hides the progress that onFirstAttach showed, once an order exists. Before encoding the text
     * starts with &orderId=, so orderId 7 gives &orderId=7&sessionId=…; any Base64 padding =
     * becomes %3D after Uri.encode.
     */
    private fun openPaymentUrl(response: P2PCardCreateOrderResponse) {
        view?.hideProgress()
        // The query parameters are Base64-encoded into one lbdata value without line breaks,
        // and the value is URL-encoded.
        Base64.encodeToString(
            "&orderId=${response.orderId}&sessionId=${response.sessionId}&lang=$languageCode".toByteArray(),
            Base64.NO_WRAP
        ).apply {
            view?.showPaymentPage("${response.url}?lbdata=${Uri.encode(this)}")
        }
    }

    /**
     * A card without bankId first needs a bank, so the view is told and the bank list is loaded;
     * otherwise the bank name, when present, becomes the card's friendlyName and a success result
     * is shown.
     */
    private fun handleCardResult(model: P2PCardModel) {
        result = SaveResult.SUCCESS
        if (model.bankId == null) {
            view?.showBankMissing()
            loadCardBanks()
        } else {
            model.bankName?.let { bn -> card?.friendlyName = bn }
            view?.showResult(result,null)
        }
    }

    /**
     * Returns true when the body carries code LimitExhaust, after showing a failed result with the
     * first error text or an empty string; callers then skip their own error handling.
     */
    private fun handleLimitExhausted(body: ErrorBody?): Boolean {
        if (body != null && body.code == "LimitExhaust") {
            val errors = body.errors
            view?.showResult(SaveResult.FAIL, if (errors.isNullOrEmpty()) "" else errors[0])
            return true
        }
        return false
    }

    /**
     * Set only through selectBank; -1 means nothing is chosen, and updateCardBank rejects it as
     * outside the list.
     */
    var selectedBankIndex: Int = -1
        private set

    /**
     * ORDINARY_CARD goes through loadCard; every other type, null included, goes through
     * loadTempCard.
     */
    fun loadCardDetails() {
        if (cardType == CardType.ORDINARY_CARD) {
            loadCard()
        } else {
            loadTempCard()
        }
    }

    /**
     * Acts only in RESULT mode: a fetched card goes to onCardAdded, otherwise showError runs.
     */
    fun showResult() {
        if (mode == Mode.RESULT) {
            if (result == SaveResult.SUCCESS) {
                view?.onCardAdded(card!!,isNewCard)
            } else {
                view?.showError()
            }
        }
    }

    /**
     * The index is stored even when rejected. Example: with three banks, index 2 enables selection
     * and index 3 disables it, as does any index while banks is null.
     */
    fun selectBank(index: Int) {
        banks?.let { bs ->
            if (index < bs.size) {
                view?.setBankSelectionEnabled(true)
                selectedBankIndex = index
                return
            }
        }
        view?.setBankSelectionEnabled(false)
        selectedBankIndex = index
    }

    /**
     * Closing the bank list in BANKS mode finishes with the card as it is, without calling
     * updateCardBank.
     */
    fun onBanksClosed() {
        if (mode == Mode.BANKS) {
            view?.onCardAdded(card!!, isNewCard)
        }
    }

    /**
     * A dismissal while still in ADD mode is reported through showError.
     */
    fun onDismissAddMode() {
        if (mode == Mode.ADD) {
            view?.showError()
        }
    }

    /**
     * Confirms the stored order as a saved card. The response replaces card, but the previous
     * active flag is kept, and the previous imageUrl is used when the response has none. A card
     * still lacking bankId then goes through loadCardBanks.
     */
    fun saveCard() {
        orderResponse?.let { or ->
            addDisposable(saveP2PCardInteractor.saveP2PCard(or.orderId)
                .subscribeWith(object : SecureBaseObserver<P2PCardModel>(view!!) {
                    override fun onData(response: P2PCardModel) {
                        // From here on onCardAdded reports the card as added to the list,
                        // TEMPORARY_CARD included.
                        isNewCard = true
                        val imageUrl = card?.imageUrl
                        val isActive = card?.active
                        card = response
                        isActive?.let { ia ->  card?.active = ia}
                        if (card?.imageUrl.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
                            card?.imageUrl = imageUrl
                        }
                        if (card?.bankId == null) {
                            view?.showBankMissing()
                            loadCardBanks()
                        } else {
                            view?.showCardSaved()
                        }
                    }

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        if (!handleLimitExhausted(errorBody)) {
                            super.handleErrorBody(errorBody)
                            view?.showError()
                        }
                    }
                }))
        }
    }

    /**
     * PAN skips the limit check and creates a temporary order; every other type, null included,
     * begins with loadLimits. openPaymentUrl hides the progress once an order exists.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        if (cardType != CardType.PAN) {
            loadLimits()
        } else {
            createTempCardOrder()
        }
        view?.showProgress()
    }

    enum class SaveResult {
        FAIL, SUCCESS
    }

    /**
     * The states mode can hold; each one enables one of the closing callbacks.
     */
    enum class Mode {
        ADD, BANKS, RESULT
    }
}
