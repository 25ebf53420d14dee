/*
 * Fetches all card models from ProductApi as one list, subscribing on the io scheduler and
 * delivering the result on the Android main thread.
 */
package app.repository.factory

import app.repository.ProductApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.CardModel

class GetAllCardsUseCase(private val productRepository: ProductApi) {

    fun getAllCards(): Single<List<CardModel>> {
        return productRepository.getAllCards()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
