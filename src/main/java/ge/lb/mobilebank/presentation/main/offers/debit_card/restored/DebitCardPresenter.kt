/*
 * Loads cover images for all offered products in one request, merges them into the products and
 * hands the result to the view. Selecting a card forwards a copy of the screen data with that card
 * set. The subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored

import f.a.a.e.a.debitcard.GetCardImages
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.data.models.network.debit_card.Product
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardPresenter(
    private val debitCardNavigator: DebitCardCallbacks,
    private val getCardCoverByIdInteractor: GetCardImages,
    private val debitCardData: DebitCardData
) : BasePresenter<DebitCardView>() {

    /**
     * Only selectedCard differs in the copy passed to the navigator.
     */
    fun selectCard(card: Product) = debitCardNavigator.onDebitCardRenewed(
        debitCardData.copy(selectedCard = card)
    )

    override fun onFirstAttach() {
        super.onFirstAttach()

        addDisposable(
            getCardCoverByIdInteractor.getCardImages(debitCardData.product
                ?.map(Product::coverIds)
                ?.flatten()
                ?.toList()
                ?: emptyList()
            ).subscribeWith(
                object : SecureBaseObserver<List<Base64List>>(view!!) {
                    override fun onData(response: List<Base64List>) {
                        // A null product list shows an empty list, and a product with no matching
                        // cover gets a null image.
                        view?.showCards(
                            debitCardData.product
                                ?.map { product ->
                                    // each product takes the cover whose id matches its last cover id
                                    product.copy(cardBase64Image = response.firstOrNull { it.id == product.coverIds.last() }?.cover)
                                }
                                ?: emptyList()
                        )
                    }
                }
            )
        )
    }
}
