/*
 * Loads the card products for productId, fetches a design for each card, and hands the enriched
 * list to the view. setDesign writes the chosen ids into the register request it was given and
 * keeps the chosen icon. submit then passes the request, commission and icon to the branches
 * screen. Loading starts on first attach, and each subscription is registered through
 * addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign

import app.credit.CreditCardProductsFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.Observable

class NewCardDesignPresenter(private val registerRequest: NewCreditCardRegisterRequest,
                             private val fixedCommission: String,
                             val isRefinance: Boolean,
                             private val designInteractor: CreditCardProductsFetcher,
                             val productId: String) : BasePresenter<NewCardDesignView>() {

    /**
     * Set only when getCards succeeds, so getDesign must not run before that.
     */
    lateinit var cards: List<CardProductsModel>
    /**
     * setDesign must run before submit, because submit reads this value.
     */
    lateinit var iconBase64: String

    /**
     * The ids go into the register request; the icon is kept for submit.
     */
    fun setDesign(designId: Int, coverId: Int, iconBase: String) {
        // These changes go into the shared request object, which submit later forwards.
        registerRequest.cardDesignId = designId
        registerRequest.cardCoverId = coverId
        iconBase64 = iconBase
    }

    private fun getCards() {
        val disposable =
            designInteractor.loadCreditCardProducts(productId).subscribeWith(
                object : SecureBaseObserver<List<CardProductsModel>>(view!!) {
                    override fun onData(response: List<CardProductsModel>) {
                        cards = response
                        // Design loading is chained here because it walks through the cards just
                        // stored.
                        getDesign()
                    }
                }
            )
        addDisposable(disposable)
    }

    /**
     * flatMapSingle merges the results as they complete, so the list can come out in a different
     * order than cards. A card whose coverIds is null or empty makes the whole chain fail.
     */
    fun getDesign() {
        // Fetches the design of each card's first cover and puts it into the card model.
        val disposable = Observable.fromIterable(cards).flatMapSingle { p ->
            designInteractor.loadCreditCardDesign(p.coverIds!![0]).map { icon ->
                CardProductsModel(p.allowNew, p.cardClassName, p.cardProviderName, p.coverIds, p.id, icon, p.name)
            }
        }.toList()
            .subscribeWith(
                object : SecureBaseObserver<List<CardProductsModel>>(view!!) {
                    override fun onData(response: List<CardProductsModel>) {
                        // Qualified so that view means the presenter's property and not a member
                        // of the observer.
                        this@NewCardDesignPresenter.view?.showCards(response)
                    }
                }
            )
        addDisposable(disposable)
    }

    fun submit() {
        view?.openBranches(registerRequest, fixedCommission, iconBase64)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        getCards()
    }
}
