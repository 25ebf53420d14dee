/*
 * Implements DebitCardService by forwarding to the GET and submission providers. For several
 * calls, an isRenewal flag chooses between the new-card endpoint and the card renewal endpoint. It
 * holds no state, and every method is either a direct call or a flag-driven choice of one call,
 * covering terms, products, security check, registration, images, confirmation and the renewal
 * eligibility check.
 */
package app.data.repository

import app.repository.DebitCardService
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardConfirmRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import okhttp3.ResponseBody

class DebitCardRepositoryImpl(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : DebitCardService {

    /**
     * isForClosingCards only matters for renewals. (true, true) loads the renewal agreement for
     * closing cards, (true, false) loads the plain renewal agreement, and (false, either) loads
     * the new-card agreement.
     */
    override fun getDebitCardTerms(isRenewal: Boolean, isForClosingCards: Boolean): Single<ResponseBody> {
        return when (isRenewal) {
            true -> {
                when (isForClosingCards) {
                    true -> remoteDataProviderGet.getDebitCardRenewalAgreementForClosingCards()
                    else -> remoteDataProviderGet.getDebitCardRenewalAgreement()
                }
            }
            else -> remoteDataProviderGet.getDebitCardAgreement()
        }
    }

    override fun getDebitCardProducts(): Single<DebitCardProducts> {
        return remoteDataProviderGet.debitCardGetAllowedProducts()
    }

    /**
     * requestId goes to the renewal security check when isRenewal is true, and to the new-card
     * check otherwise.
     */
    override fun checkDebitCardSecurity(isRenewal: Boolean, requestId: String): Single<LbSecutiryCheckModel> {
        return when (isRenewal) {
            true -> remoteDataProvider.debitCardRenewalLbSecurityCheck(requestId)
            else -> remoteDataProvider.debitCardLbSecurityCheck(requestId)
        }
    }

    override fun registerDebitCard(
        isRenewal: Boolean,
        inputData: Pair<DebitCardRegistrationRequest?, DebitCardRenewalRegistrationRequest?>
    ): Single<DebitCardRegistrationResponse> {
        // Only one half of the pair is read: second for a renewal, first otherwise. The other half
        // is ignored, and the chosen half is passed on even when it is null.
        return when (isRenewal) {
            true -> {
                remoteDataProvider.cardRenewalRegistrationRequest(inputData.second)
            }
            else -> remoteDataProvider.cardRegistrationRequest(inputData.first)
        }
    }

    /**
     * Sends the whole id list in one request and returns the provider's list of Base64List
     * results.
     */
    override fun getDebitCardImages(cardIds: List<Int>): Single<List<Base64List>> {
        return remoteDataProviderGet.getDebitCardDesign(cardIds)
    }

    override fun confirmDebitCard(
        isRenewal: Boolean,
        newDebitCardConfirmRequest: DebitCardConfirmRequest
    ): Completable {
        // Both branches take the same DebitCardConfirmRequest; only the endpoint differs with
        // isRenewal.
        return if (isRenewal) remoteDataProvider.confirmDebitCardRenewal(newDebitCardConfirmRequest)
        else remoteDataProvider.confirmDebitCardOrder(newDebitCardConfirmRequest)
    }

    override fun isRenewalAllowed(cardId: String): Single<DebitCardRenewalResponse> {
        return remoteDataProviderGet.isRenewalAllowed(cardId)
    }

}
