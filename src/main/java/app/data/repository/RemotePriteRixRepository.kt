/*
 * Handles PriteRix products by passing each call to a remote provider. Listing products and
 * fetching a design address use RemoteDataProviderGet, while ordering, pin reset, its two-factor
 * step and closing use RemoteDataProvider. No state is kept between calls.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest

import app.repository.PriteRixService

class RemotePriteRixRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : PriteRixService {

    override fun getPriteRixProducts(): Single<List<PriteRixProductModel>> {
        return remoteDataProviderGet.getPriteRixProducts()
    }

    override fun orderPriteRix(priteRixRequest: OrderPriteRixRequest): Completable {
        return remoteDataProvider.orderPriteRix(priteRixRequest)
    }

    /**
     * The call completes without a value, so success or failure is all the caller learns.
     */
    override fun resetCardPin(resetCardPinRequestModel: ResetCardPinRequestModel): Completable {
        return remoteDataProvider.resetCardPin(resetCardPinRequestModel)
    }

    /**
     * This returns the response model that is also used for credit info registration. Nothing here
     * ties this step to resetCardPin, so any order between the two is left to the caller.
     */
    override fun sendTwoFactorResetCardPin(
        sendTwoFactorResetCardPinModel: SendTwoFactorResetCardPinModel
    ): Single<InitiateCreditInfoRegisterResponseModel> {
        return remoteDataProvider.sendTwoFactorResetCardPin(sendTwoFactorResetCardPinModel)
    }

    /**
     * The card number is passed as an Int to getPriteRixDesign, and the call yields the design
     * URL string.
     */
    override fun getCardDesignUrl(cardNumber: Int): Single<String> {
        return remoteDataProviderGet.getPriteRixDesign(cardNumber)
    }

    /**
     * Deleting maps to the remote closePriteRix call with the same id.
     */
    override fun deletePriteRix(cardId: String): Completable {
        return remoteDataProvider.closePriteRix(cardId)
    }
}
