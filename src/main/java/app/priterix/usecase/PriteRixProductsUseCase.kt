/*
 * Loads the product models from the service as a single list. The request is subscribed on the io
 * scheduler and observed on the Android main thread, so subscribers can touch views.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PriteRixProductsUseCase(
        private val priteRixRepository: PriteRixService
) {

    /**
     * An empty list arrives as a normal success. Only a failure from the service reaches onError.
     */
    fun getProducts() : Single<List<PriteRixProductModel>> {
        return priteRixRepository
                .getPriteRixProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
