/*
 * Handles two steps of new credit card registration: loading the request configuration as a
 * Single, and submitting a registration request as a Completable. Both calls subscribe on io and
 * deliver on the main thread. The class keeps no state, so nothing here makes the configuration
 * load before a registration.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

class CreditCardRegistrationUseCase(
        private val creditRepository: CreditCardService
) {

    fun loadCardConfig(): Single<NewCreditCardConfigModel>{
        return creditRepository.getNewCreditCardRequestConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun registerCreditCard(newCreditCardRegister: NewCreditCardRegisterRequest): Completable {
        return creditRepository.registerCreditCard(newCreditCardRegister)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
