/*
 * Asks the service to send the two-factor step that comes before a card PIN reset. It returns the
 * service's response as a Single, subscribed on the io scheduler and observed on the main thread.
 */
package app.priterix.usecase

import app.repository.PriteRixService
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendTwoFactorResetCardPinUseCase(
        private val priteRixRepository: PriteRixService
) {
      /**
       * The response type is the credit-info register model, not a card-specific type. This method
       * passes through whatever the service emits for it.
       */
      fun sendTwoFactorResetCardPin(sendTwoFactorResetCardPinModel: SendTwoFactorResetCardPinModel) : Single<InitiateCreditInfoRegisterResponseModel> {
        return priteRixRepository
                .sendTwoFactorResetCardPin(sendTwoFactorResetCardPinModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
