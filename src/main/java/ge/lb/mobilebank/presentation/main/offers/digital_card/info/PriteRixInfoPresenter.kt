/*
 * Loads the digital card products on first attach, turns them into display items in the stored
 * language and passes them to the view. The full list is kept in productsViewItems so that a later
 * openProducts call can hand it to navigateToProducts. Until the load succeeds, openProducts does
 * nothing. A Forbidden error makes the view show the first error message and close.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.info

import app.data.local.LocalDataProvider
import app.priterix.usecase.PriteRixProductsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductFeeViewItem as PriteRixProductFee
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductLimitView as PriteRixProductLimit
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem

class PriteRixInfoPresenter(
    private val getPriteRixProductsInteractor: PriteRixProductsUseCase,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<PriteRixInfoView>() {

    /**
     * Holds one entry per cover of each product, so ids repeat. It is lateinit and only set when
     * onData runs.
     */
    lateinit var productsViewItems: List<PriteRixProductsViewItem>

    fun openProducts() {
        if (!::productsViewItems.isInitialized) return
        view?.navigateToProducts(productsViewItems)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()


        // The observer is built with view!!, so the view must already be attached when
        // onFirstAttach runs. The subscription is registered through addDisposable so it is
        // disposed along with the presenter's other subscriptions.
        getPriteRixProductsInteractor.getProducts()
            .subscribeWith(object : SecureBaseObserver<List<PriteRixProductModel>>(view!!) {
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    super.handleErrorBody(errorBody)
                    // Only the Forbidden code closes the screen; any other error is left to the
                    // base observer's handling in super.
                    if (errorBody != null && errorBody.code == "Forbidden") {
                        view?.showDialogAndClose(errorBody.errors[0])
                    }
                }

                override fun onData(products: List<PriteRixProductModel>) {
                    // Each cover id produces its own item carrying the same product data. For
                    // example, a product with two cover ids becomes two items with the same id,
                    // differing only in coverId.
                    productsViewItems = products.flatMap { product ->
                        product.coverIds.map {
                            val coverId = it.toInt()
                            val language = localDataProvider.getLanguage()
                            PriteRixProductsViewItem(
                                product.id,
                                coverId,
                                when (language == Lang.GEORGIAN.type) {
                                    true -> "${product.cardProviderNameGeo} ${product.cardClassNameGeo}"
                                    else -> "${product.cardProviderNameLat} ${product.cardClassNameLat}"
                                },
                                limits =
                                product.limits.map { limitDto ->
                                    PriteRixProductLimit(
                                        limitDto.limitAmount,
                                        limitDto.limitCurrency,
                                        if (language == Lang.GEORGIAN.type) limitDto.typeNameGeo else limitDto.typeNameLat,
                                        limitDto.isMain
                                    )
                                },
                                fees = product.fees.map { feeDto ->
                                    PriteRixProductFee(
                                        feeDto.amount,
                                        feeDto.currency,
                                        when (language == Lang.GEORGIAN.type) {
                                            true -> feeDto.feeTypeNameGeo
                                            else -> feeDto.feeTypeNameLat
                                        },
                                        feeDto.isMain
                                    )
                                },
                                iconBase64 = null,
                                dependencies = product.dependencies,
                                baseCardExpiryInMonths = product.baseCardExpiryInMonths,
                                allowNew = product.allowNew,
                                digitalCardsMaxCountPerAccount = product.digitalCardsMaxCountPerAccount,
                                restrictedAccounts = product.restrictedAccounts
                            )
                        }
                    }

                    // every cover is kept for ordering, each product is shown once
                    view?.showCardTypes(productsViewItems.distinctBy { it.id })
                }
            }).also { addDisposable(it) }

    }
}
