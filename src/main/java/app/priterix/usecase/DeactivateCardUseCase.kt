/*
 * Turns a card id string into a delete request on the service. The work is subscribed on the io
 * scheduler, and completion or error is reported on the main thread.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeactivateCardUseCase(
        private val priteRixRepository: PriteRixService
) {

    fun deactivateCard(cardId: String) : Completable {
        return priteRixRepository
                .deletePriteRix(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
