/*
 * Declares remittance operations: country and provider lookup, templates, name translation,
 * agreements, amount checks and exchange rates. The send and receive flows each end in a confirm
 * call returning ConfirmRemittanceResponse. Templates are read through a Flowable or a one-shot
 * Single, and saved synchronously with no Rx type.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.remittance.ReceiveRemittanceModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.ConfirmSendRemittanceRequest
import ge.lb.mobilebank.data.models.network.remittance.CreateRemittanceTemplateResponse
import ge.lb.mobilebank.data.models.network.remittance.RateResponse
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.SendRemittanceCreditInfoConsentRequest
import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import okhttp3.ResponseBody

interface RemittanceApi {
    /**
     * The search text is nullable, so callers may omit it.
     */
    fun getRemittanceCountries(countryNameSearch: String?): Single<List<RemittanceCountryModel>>
    /**
     * Send providers depend on country id, currency and amount, while receive providers take no
     * inputs.
     */
    fun getSendProviders(receiverCountryId: Int, receivingCurrency: String, amount: Double): Single<List<RemittanceProviderModel>>
    fun getReceiveProviders(): Single<List<RemittanceProviderModel>>
    fun getRemittanceTemplates(): Flowable<List<RemittanceTemplateModel>>
    fun loadRemittanceTemplates(): Single<List<RemittanceTemplateModel>>
    fun saveRemittanceTemplates(list: List<RemittanceTemplateModel>)
    fun updateRemittanceTemplate(remittanceTemplateModel: RemittanceTemplateModel): Completable
    fun deleteRemittanceTemplates(templateIds: List<Int>): Completable
    fun translateName(name: String): Single<TranslateNameResponse>
    fun getRemittanceRefusalAgreement(id: String): Flowable<ResponseBody>

    /**
     * Only completion or an error comes back, with no body to read.
     */
    fun checkRemittanceAmount(amount: Double, currencyCode: String): Completable
    fun getRemittanceRefusalAgreementHtml(id: String): Single<ResponseBody>
    fun sendRemittance(sendRemittanceModel: SendRemittanceModel): Single<RemittanceResponse>
    fun sendRemittanceCreditInfoConsent(request: SendRemittanceCreditInfoConsentRequest): Completable
    fun confirmSendRemittance(confirmRequest: ConfirmSendRemittanceRequest): Single<ConfirmRemittanceResponse>
    fun receiveRemittance(receiveRemittanceModel: ReceiveRemittanceModel): Single<RemittanceResponse>
    /**
     * Takes the RemittanceResponse itself, so the result of receiveRemittance can be passed
     * straight in. The send side instead needs a separate ConfirmSendRemittanceRequest.
     */
    fun confirmReceiveRemittance(request: RemittanceResponse): Single<ConfirmRemittanceResponse>
    fun createRemittanceTemplate(template: RemittanceTemplateModel): Single<CreateRemittanceTemplateResponse>

    /**
     * Takes a paymentId String and returns SendCodeResponse from the transfer models.
     */
    fun sendRemittanceTwoFactorCode(paymentId: String): Single<SendCodeResponse>

    /**
     * Currencies are plain Strings, so the caller supplies their codes.
     */
    fun getRemittanceExchangeRate(senderCurrency: String, receiverCurrency: String): Single<RateResponse>
}
