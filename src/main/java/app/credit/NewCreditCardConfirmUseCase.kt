/*
 * Groups three calls used when confirming a new credit card. The effective rates and the security
 * check are each looked up by an operation id, and the final confirm request is sent as a
 * Completable. Every call runs on the io scheduler and reports on the Android main thread. The
 * class keeps no state, so the caller supplies the operation id to each lookup and builds the
 * confirm request itself.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfrimRequest

class NewCreditCardConfirmUseCase(
        private val creditRepository: CreditCardService
) {

    fun loadEffectiveRates(operationId: String): Single<EffectiveRatesModel>{
        return creditRepository.effectiveRates(operationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadSecurityCheck(operationId: String): Single<LbSecutiryCheckModel>{
        return creditRepository.lbsecurityCheck(operationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmNewCreditCard(newCreditCardConfirmRequest: NewCreditCardConfrimRequest): Completable {
        return creditRepository.confirmNewCreditCard(newCreditCardConfirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
