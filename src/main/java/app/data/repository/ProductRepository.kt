/*
 * Joins product data from the runtime store with remote product and card calls. Observing
 * products, setting a local alias and comparing indexes go to RuntimeDataProvider, while the
 * server rename and the card list go to the remote providers.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import app.runtime.RuntimeDataProvider
import app.repository.ProductApi

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest

class ProductRepository(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : ProductApi {

    override fun observeProducts(): Flowable<List<ProductModel>> {
        return runtimeDataProvider.getProducts()
    }

    override fun setProductAlias(product: ProductModel, name: String) {
        // This changes only the runtime copy and does not call renameProduct. The server learns of
        // the new name only if the caller also sends a RenameProductRequest.
        runtimeDataProvider.renameProduct(product, name)
    }

    override fun renameProduct(renameProductRequest: RenameProductRequest): Completable {
        return remoteDataProvider.renameProduct(renameProductRequest)
    }

    override fun getAllCards(): Single<List<CardModel>> {
        return remoteDataProviderGet.getAllCards()
    }

    override fun calculateMinimum(sender: Int, receiver: Int): Int {
        return runtimeDataProvider.compareIndexes(sender, receiver)
    }

}
