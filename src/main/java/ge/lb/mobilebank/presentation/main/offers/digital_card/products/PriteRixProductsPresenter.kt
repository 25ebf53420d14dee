/*
 * When the view first attaches, calls the card-number use case with each product's coverId and
 * stores the result as that item's iconBase64. It then hands the finished list to the view, and it
 * passes row selection straight back.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import app.priterix.usecase.CardNumberUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.Observable

class PriteRixProductsPresenter(
	private val products: List<PriteRixProductsViewItem>,
	private val getPriteRixDesignInteractor: CardNumberUseCase
) : BasePresenter<PriteRixProductsView>() {

	/**
	 * Rebuilds the item keeping every field except iconBase64; arguments are positional, so they
	 * must follow constructor order.
	 */
	private fun withDesign(product: PriteRixProductsViewItem, iconBase64: String) =
		PriteRixProductsViewItem(
			product.id,
			product.coverId,
			product.title,
			product.limits,
			product.fees,
			iconBase64,
			product.dependencies,
			product.baseCardExpiryInMonths,
			product.allowNew,
			product.digitalCardsMaxCountPerAccount,
			product.restrictedAccounts
		)

	private fun fetchProductWithDesign(product: PriteRixProductsViewItem) =
		getPriteRixDesignInteractor.getCardNumber(cardId = product.coverId)
			.map { withDesign(product, it) }

	fun onProductSelected(selectedItem: PriteRixProductsViewItem) {
		view?.onProductClicked(selectedItem)
	}

	override fun onFirstAttach() {
		super.onFirstAttach()

		// flatMapSingle collects results as they finish, so the shown order can differ from
		// products. toList emits only after every lookup succeeds, and a single failure fails the
		// whole list.
		val disposable = Observable
			.fromIterable(products)
			.flatMapSingle { fetchProductWithDesign(it) }
			.toList()
			.subscribeWith(object : SecureBaseObserver<List<PriteRixProductsViewItem>>(view!!) {
				override fun onData(response: List<PriteRixProductsViewItem>) {
					view?.showProducts(response)
				}
			})
		addDisposable(disposable)
	}
}
