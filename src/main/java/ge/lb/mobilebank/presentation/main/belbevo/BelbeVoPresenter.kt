/*
 * Keeps the in-memory list of P2P cards for this screen and turns user actions on it into use-case
 * calls. onFirstAttach loads the list with favorites first. blockCard, deleteCard and
 * toggleFavorite then send a request for the card at selectedIndex and, only on success, change
 * the matching card in place and tell the view which index changed. Most accessors read the card
 * at selectedIndex by default, so selectedIndex must point inside the list before they are called.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import app.account.usecase.GpayCardTokenFilter
import app.feature.base.BasePresenter
import app.belbevo.usecase.BlockP2PCard
import app.belbevo.usecase.DeleteP2PCard
import app.belbevo.usecase.GetBelbeVoUseCase
import app.belbevo.usecase.P2PCardFavoriteUseCase
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.CardServiceModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardAccountModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardDeleteRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardFavoriteRequest
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatMonthYearShort

class BelbeVoPresenter(
        private val getBelbeVoInteractor: GetBelbeVoUseCase,
        private val favoriteBelbeVoInteractor: P2PCardFavoriteUseCase,
        private val blockP2PCardInteractor: BlockP2PCard,
        private val deleteP2PCardInteractor: DeleteP2PCard,
        val gPayGetWalletTokensInteractor: GpayCardTokenFilter
        ) : BasePresenter<BelbeVoView>() {

    private val cards = ArrayList<P2PCardModel>()
    /**
     * Ids of the cards targeted by the pending favorite, block and delete requests, saved so each
     * success callback can find its card again; -1 means no request has been made.
     */
    private var favoriteCardId = -1L
    private var blockCardId = "-1L"
    private var reservedId = "-1L"
    private var deletedCardId = -1L

    /**
     * Index into cards used as the default by the accessors; isSelectedLast also treats cards.size
     * as a valid value.
     */
    var selectedIndex: Int = 0

    /**
     * Returns false when the account has no service list, otherwise true if any service code
     * equals type.
     */
    private fun hasService(account: P2PCardAccountModel, type: String?): Boolean {
        return (account.accountServices ?: return false).filter { it.code == type }.isNotEmpty()
    }


    /**
     * A card is usable only when it is active and does not need replacing.
     */
    fun isCardUsable(index:Int=selectedIndex):Boolean{
        return cards[index].active && !cards[index].needToReplace
    }
    fun isFavorite(index:Int=selectedIndex): Boolean {
        return cards[index].favorite
    }

    fun isLbCard(index:Int=selectedIndex): Boolean {
        return cards[index].lbCard
    }

    fun needsReplacement(index:Int=selectedIndex):Boolean{
        return cards[index].needToReplace
    }

    fun blockCard() {
        blockCardId =cards[selectedIndex].cardId
        // The id is read before the request, so the callback looks the card up by id rather than
        // trusting the index, which may have moved.
        addDisposable(blockP2PCardInteractor.blockP2PCard(blockCardId).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {


                var cardFound: P2PCardModel? = null
                for (card in cards) {
                    if (card.cardId!= blockCardId) {
                        continue
                    }
                    cardFound = card
                    break
                }
                if (cardFound != null) {
                    // Marking the card inactive makes isCardUsable return false for it from now
                    // on.
                    cardFound.active = false
                    view?.onCardChanged(selectedIndex)
                }
            }
        }))

    }

    /**
     * The account's P2P_TRANSFER service decides; only when there is no account does it fall back
     * to allowing transfers for non-lb cards. For example, an lb card with no account gives false,
     * while an account with no service list also gives false.
     */
    val canTransfer: Boolean
        get() {
            val account = cards[selectedIndex].account
            val flag = if (account == null) null else  hasService(account, "P2P_TRANSFER")
            return flag ?: !cards[selectedIndex].lbCard
        }

    val canTransferByPan: Boolean
        get() {
            val account = cards[selectedIndex].account
            val flag = if (account == null) null else hasService(account, "P2P_TRANSFER_BY_PAN")
            return flag ?: !cards[selectedIndex].lbCard
        }

    /**
     * New cards go in front, but after a favorite that sits at index 0. For example, [favA, B]
     * plus [C, D] gives [favA, C, D, B] and onCardInserted(1).
     */
    fun addCards(cards:ArrayList<P2PCardModel>) {
        var insertedIndex = 0
        if (!this.cards.isEmpty()) {
            // keep the favorite card on top
            if (this.cards[0].favorite) {
                this.cards.addAll(1, cards)
                insertedIndex = 1
            } else {
                this.cards.addAll(0, cards)
            }
        } else {
            this.cards.addAll(cards)
        }
        view?.onCardInserted(insertedIndex)
    }

    fun deleteCard() {
        deletedCardId=cards[selectedIndex].id
        addDisposable(deleteP2PCardInteractor.deleteP2PCard(P2PCardDeleteRequest(deletedCardId)).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // The card is looked up again at success time, so the removed index is its current
                // position; if it is already gone, nothing is changed or reported.
                cards.firstOrNull { it.id == deletedCardId }?.let{
                    val index = cards.indexOf(it)
                    cards.remove(it)
                    view?.onCardRemoved(index)
                }
            }
        }))

    }

    fun toggleFavorite(){
        favoriteCardId = cards[selectedIndex].id
        addDisposable(favoriteBelbeVoInteractor.setFavorite(P2PCardFavoriteRequest(favoriteCardId))
                .subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // If the card is already favorite, this only clears it. Otherwise every other
                // favorite is cleared and reported by its own index before this card is set, so
                // exactly one favorite remains.
                cards.filter{it.id == favoriteCardId}.let {
                    val card = it.firstOrNull() ?: return
                    if(card.favorite){
                        card.favorite = false
                        view?.onCardChanged(selectedIndex)
                        return
                    }

                    for((i, myCard) in cards.withIndex()){
                        if(myCard.favorite){
                            myCard.favorite = false
                            view?.onCardChanged(i)
                        }
                    }
                    card.favorite = true
                    view?.onCardChanged(selectedIndex)
                }
            }
        }))
    }

    /**
     * Shows the available balance with two decimals and a currency symbol, or an empty string when
     * there is no account or balance.
     */
    fun getBalanceText(index:Int):String{

        return cards[index].account?.balanceInCurrency?.let {
            it.availableBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(it.currency)
        } ?: ""
    }

    /**
     * Builds the general card model the details and options screens expect, filling fields the P2P
     * card lacks with null, false or empty defaults.
     */
    fun getCardModel(index:Int):CardModel{
        return cards.map{
                CardModel(
                        null,
                        it.cardId,
                        it.name ?: "",
                        it.brand ?: "",
                        it.type ?: "",
                        it.maskedPan,
                        it.active,
                        it.cardHolderName ?: "",
                        it.expirationDate ?: 0,
                        it.status ?: "",
                        it.statusText,
                        false,
                        false,
                        it.imageUrl,
                        null,
                        false,
                        CardServiceModel(false, false, false, false),
                        null,
                        it.canHaveGooglePay
                        )
        }[index]
    }

    fun getHolderNameOrType(index:Int):String{
        // Uses the holder name if present, otherwise the type, otherwise an empty string.
        return cards[index].cardHolderName ?: cards[index].type ?: ""
    }

    fun getSelectedCardId() = cards[selectedIndex].id
    fun getSelectedSubName() = cards[selectedIndex].subName
    fun getSubNameWithMask(index:Int) = cards[index].subNameWithMask

    fun getExpirationDateText(index:Int):String{
        return cards[index].expirationDate?.let{
            it.formatMonthYearShort();
        } ?: ""
    }
    fun getSelectedCard() = cards[selectedIndex]

    fun getCards() = cards
    /**
     * True when selectedIndex is one past the last card, so no card is selected.
     */
    fun isSelectedLast() = selectedIndex == cards.size
    /**
     * A null flag counts as not additional.
     */
    fun isAdditional(index:Int) = (cards[index].isAdditonal == true)

    fun renameCard(name:String){
        // Only the local copy is renamed; no request is sent here.
        cards[selectedIndex].friendlyName = name
        view?.onCardChanged(selectedIndex)
    }

    fun showCardDetails(){
        view?.openCard(getCardModel(selectedIndex))
    }

    fun showCardOptions(){
        view?.showCardOptions(getCardModel(selectedIndex),2)
    }

    /**
     * Loads the list once, on the first attach; both outcomes replace the whole list before
     * telling the view it is loaded.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        addDisposable(getBelbeVoInteractor.getBelbeVo()
                .subscribeWith(object : SecureBaseObserver<List<P2PCardModel>>(view!!) {
                    override fun onNoContent() {
                        cards.clear()
                        cards.addAll(emptyList())
                        view?.onCardsLoaded()
                    }

                    override fun onData(response: List<P2PCardModel>) {
                        cards.clear()
                        // sortedWith is stable, so cards keep their server order within the
                        // favorite and non-favorite groups.
                        cards.addAll(response.sortedWith(FavoriteFirstComparator()))
                        view?.onCardsLoaded()
                    }

                }))
    }


}
