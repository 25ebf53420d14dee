package app.repository

import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest
import g.a.b_2
import g.a.w

/**
 * Ordering, deleting and resetting a PIN only signal completion; product and design calls return
 * data.
 */
interface PriteRixService {
    fun getPriteRixProducts(): w<List<PriteRixProductModel>>
    fun orderPriteRix(request: OrderPriteRixRequest): b_2
    fun deletePriteRix(id: String): b_2
    fun getCardDesignUrl(productCode: Int): w<String>
    fun resetCardPin(model: ResetCardPinRequestModel): b_2
    /**
     * Returns the same response model as the credit info registration start, reused for the PIN
     * reset two-factor step.
     */
    fun sendTwoFactorResetCardPin(model: SendTwoFactorResetCardPinModel): w<InitiateCreditInfoRegisterResponseModel>
}
