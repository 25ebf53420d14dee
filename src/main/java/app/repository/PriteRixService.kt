/*
 * Declares PriteRix product listing, ordering, deletion and card design URLs. It also declares a
 * card PIN reset split into a two-factor send call and a reset call.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest
import io.reactivex.Completable
import io.reactivex.Single

interface PriteRixService {
    fun getPriteRixProducts(): Single<List<PriteRixProductModel>>
    fun orderPriteRix(request: OrderPriteRixRequest): Completable
    fun deletePriteRix(id: String): Completable
    fun getCardDesignUrl(productCode: Int): Single<String>
    fun resetCardPin(model: ResetCardPinRequestModel): Completable
    /**
     * Reuses InitiateCreditInfoRegisterResponseModel from the credit-info package as its result,
     * so changes to that model affect this flow too.
     */
    fun sendTwoFactorResetCardPin(model: SendTwoFactorResetCardPinModel): Single<InitiateCreditInfoRegisterResponseModel>
}
