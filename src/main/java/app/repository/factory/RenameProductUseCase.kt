/*
 * Sends a rename request for a product through ProductApi, returning a Completable that runs on
 * the io scheduler and reports completion or error on the main thread.
 */
package app.repository.factory

import app.repository.ProductApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest

class RenameProductUseCase(private val productRepository: ProductApi) {

    fun renameProduct(request: RenameProductRequest): Completable {
        return productRepository.renameProduct(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
