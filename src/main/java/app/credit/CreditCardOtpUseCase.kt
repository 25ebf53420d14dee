/*
 * Wraps two repository calls for an operation's one-time code: resending the code and checking a
 * code the user entered. Both subscribe on the IO scheduler and emit on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardOtpCheckModel

class CreditCardOtpUseCase (private val creditRepository: CreditCardService)  {

    /**
     * The operation id is passed unchanged, so it must be the one the code was first sent for.
     */
    fun resendOtp(operationId : String): Single<NewCreditCardOtpCheckModel> {
        return creditRepository.getOtpCheckResend(operationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A successful check yields the agreement model rather than a plain flag.
     */
    fun checkOtp(operationId : String, code : String): Single<CreditCardRegistrationRsAgreementModel> {
        return creditRepository.getCreditCardRegistrationAgreement(operationId,code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
