/*
 * Handles the registration step of a debit card and a security check for a request id. Both
 * methods forward an isRenewal flag to the debit card service, subscribe on the IO scheduler and
 * emit on the Android main thread.
 */
package f.a.a.e.a.debitcard

import app.repository.DebitCardService
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalRegistrationRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * use case for registering a debit card
 * @param debitCardRepository the debit card repository
 */
class DebitCardRegistration(private val debitCardRepository: DebitCardService) {
    /**
     * The pair holds an optional new-card request and an optional renewal request. It is forwarded
     * whole, without checking that the filled element matches isRenewal or that either element is
     * non-null.
     */
    fun registerDebitCard(isRenewal:Boolean,inputData: Pair<DebitCardRegistrationRequest?, DebitCardRenewalRegistrationRequest?>): Single<DebitCardRegistrationResponse> =
        debitCardRepository.registerDebitCard(isRenewal, inputData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The request id and the renewal flag go to checkDebitCardSecurity as given. The method emits
     * an LbSecutiryCheckModel.
     */
    fun checkSecurity(isRenewal:Boolean,requestId: String): Single<LbSecutiryCheckModel> =
        debitCardRepository.checkDebitCardSecurity(isRenewal, requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
