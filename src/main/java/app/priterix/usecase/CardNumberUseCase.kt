/*
 * Exposes one service call that returns a string for an integer card id. The request is subscribed
 * on the io scheduler, and its result or error is delivered on the Android main thread.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

 class CardNumberUseCase(
        private val priteRixRepository: PriteRixService
) {

    fun getCardNumber(cardId: Int) : Single<String> {
        return priteRixRepository
                .getCardDesignUrl(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
