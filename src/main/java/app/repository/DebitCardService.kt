/*
 * Declares debit-card calls for products, registration, confirmation, terms, card images, renewal
 * eligibility and a security check. Each call returns a Single or a Completable.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardConfirmRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Most calls take isRenewal to choose between a new card and a renewal of an existing one.
 */
interface DebitCardService {
    fun getDebitCardProducts():Single<DebitCardProducts>
    /**
     * Both sides of the Pair are nullable, so the type does not force exactly one request to be
     * set. Callers must keep the filled side consistent with isRenewal.
     */
    fun registerDebitCard(
        isRenewal: Boolean,
        request: Pair<DebitCardRegistrationRequest?, DebitCardRenewalRegistrationRequest?>
    ):Single<DebitCardRegistrationResponse>
    fun confirmDebitCard(isRenewal: Boolean,request: DebitCardConfirmRequest):Completable
    /**
     * The two Boolean flags give four combinations of terms request.
     */
    fun getDebitCardTerms(isRenewal: Boolean, isForClosingCards: Boolean):Single<ResponseBody>
    fun getDebitCardImages(colors: List<Int>):Single<List<Base64List>>
    fun isRenewalAllowed(id: String):Single<DebitCardRenewalResponse>
    /**
     * Keyed by a requestId String together with isRenewal.
     */
    fun checkDebitCardSecurity(isRenewal: Boolean, requestId:String):Single<LbSecutiryCheckModel>

}
