/*
 * Passes a reset-PIN request model to the service and returns the resulting Completable. The
 * subscription happens on the io scheduler, and the outcome is delivered on the main thread.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetCardPinUseCase(
        private val priteRixRepository: PriteRixService
) {
      /**
       * The model is handed over unchanged. Any request building happens before this call.
       */
      fun resetCardPin(resetCardPinRequestModel: ResetCardPinRequestModel) : Completable {
        return priteRixRepository
                .resetCardPin(resetCardPinRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
