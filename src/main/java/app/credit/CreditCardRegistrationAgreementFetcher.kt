/*
 * Runs the credit card registration request check through the service and emits the resulting
 * agreement model. The network work runs on the io scheduler, and the result or error is delivered
 * on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel

class CreditCardRegistrationAgreementFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadRegistrationAgreement(): Single<CreditCardRegistrationRsAgreementModel>{
        return creditRepository.creditCardRegistrationRequestCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
