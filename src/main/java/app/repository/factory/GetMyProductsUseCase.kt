/*
 * Observes the product list from ProductApi as a Flowable, so each new list is delivered on the
 * main thread while upstream work is subscribed on io.
 */
package app.repository.factory

import app.repository.ProductApi
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.ProductModel

class GetMyProductsUseCase(private val productRepository: ProductApi) {

    fun getMyProducts(): Flowable<List<ProductModel>> {
        return productRepository.observeProducts()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
