/*
 * Exposes remittance operations for RemittanceApi by forwarding each call unchanged to one of
 * three providers. RemoteDataProviderGet serves lookups, rates, agreements and name translation.
 * RemoteDataProvider serves sends, receives, confirmations, consents and template edits, and
 * RuntimeDataProvider holds the template list. The types chain a transfer: sendRemittance or
 * receiveRemittance yields a RemittanceResponse, which confirmReceiveRemittance takes directly,
 * while confirming a send takes a separate ConfirmSendRemittanceRequest. Templates arrive from the
 * network through loadRemittanceTemplates and are stored and observed through
 * saveRemittanceTemplates and getRemittanceTemplates.
 */
package app.data.repository

import app.repository.RemittanceApi
import app.runtime.RuntimeDataProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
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

class RemittanceRepository(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val runtimeProvider: RuntimeDataProvider
) : RemittanceApi {
    /**
     * Hits the network on every subscription; getRemittanceTemplates below instead returns the
     * runtime provider's Flowable, which this repository feeds only through
     * saveRemittanceTemplates.
     */
    override fun loadRemittanceTemplates(): Single<List<RemittanceTemplateModel>> =
        remoteGetProvider.getRemittanceTemplates()

    /**
     * Completable result: the amount check yields no value, so callers act on onComplete or handle
     * the failure in onError.
     */
    override fun checkRemittanceAmount(amount: Double, currency: String): Completable =
        remoteGetProvider.checkRemittanceAmount(amount, currency)

    override fun confirmReceiveRemittance(request: RemittanceResponse): Single<ConfirmRemittanceResponse> =
        remoteProvider.confirmReceiveRemittance(request)

    override fun confirmSendRemittance(request: ConfirmSendRemittanceRequest): Single<ConfirmRemittanceResponse> =
        remoteProvider.confirmSendRemittance(request)

    override fun createRemittanceTemplate(template: RemittanceTemplateModel): Single<CreateRemittanceTemplateResponse> =
        remoteProvider.createRemittanceTemplate(template)

    /**
     * Sends the whole id list in one request, and an empty list is forwarded as is.
     */
    override fun deleteRemittanceTemplates(ids: List<Int>): Completable =
        remoteProvider.deleteRemittanceTemplates(ids)

    override fun getReceiveProviders(): Single<List<RemittanceProviderModel>> =
        remoteGetProvider.getReceiveProviders()

    /**
     * A null query is forwarded unchanged, so the provider decides how an absent filter is sent.
     */
    override fun getRemittanceCountries(query: String?): Single<List<RemittanceCountryModel>> =
        remoteGetProvider.getRemittanceCountries(query)

    override fun getRemittanceExchangeRate(senderCurrency: String, receiverCurrency: String): Single<RateResponse> =
        remoteGetProvider.getRemittanceExchangeRate(senderCurrency, receiverCurrency)

    /**
     * Same agreement as getRemittanceRefusalAgreementHtml below, but returned as an Flowable stream
     * instead of a Single result.
     */
    override fun getRemittanceRefusalAgreement(id: String): Flowable<ResponseBody> =
        remoteGetProvider.getRemittanceRefusalAgreement(id)

    override fun getRemittanceRefusalAgreementHtml(id: String): Single<ResponseBody> =
        remoteGetProvider.getRemittanceRefusalAgreementHtml(id)

    override fun getRemittanceTemplates(): Flowable<List<RemittanceTemplateModel>> =
        runtimeProvider.getRemittanceTemplates()

    /**
     * All three filters are forwarded in order: destination country id, then currency, then
     * amount.
     */
    override fun getSendProviders(receiverCountryId: Int, currency: String, amount: Double): Single<List<RemittanceProviderModel>> =
        remoteGetProvider.getSendProviders(receiverCountryId, currency, amount)

    /**
     * The RemittanceResponse returned here is the exact type confirmReceiveRemittance accepts, so
     * it can be passed straight back to confirm the receive.
     */
    override fun receiveRemittance(receiveRemittance: ReceiveRemittanceModel): Single<RemittanceResponse> =
        remoteProvider.receiveRemittance(receiveRemittance)

    override fun sendRemittance(sendRemittance: SendRemittanceModel): Single<RemittanceResponse> =
        remoteProvider.sendRemittance(sendRemittance)

    override fun sendRemittanceCreditInfoConsent(request: SendRemittanceCreditInfoConsentRequest): Completable =
        remoteProvider.sendRemittanceCreditInfoConsent(request)

    /**
     * Requests a two-factor code keyed by paymentId; the SendCodeResponse is the only result.
     */
    override fun sendRemittanceTwoFactorCode(paymentId: String): Single<SendCodeResponse> =
        remoteProvider.sendRemittanceTwoFactorCode(paymentId)

    override fun translateName(name: String): Single<TranslateNameResponse> =
        remoteGetProvider.translateName(name)

    /**
     * Hands the list to setRemittanceTemplates; how that affects the getRemittanceTemplates stream
     * is decided inside the runtime provider.
     */
    override fun saveRemittanceTemplates(templates: List<RemittanceTemplateModel>) {
        runtimeProvider.setRemittanceTemplates(templates)
    }

    /**
     * Returns a Completable, whereas createRemittanceTemplate returns a
     * CreateRemittanceTemplateResponse, so only creation reports data back.
     */
    override fun updateRemittanceTemplate(template: RemittanceTemplateModel): Completable =
        remoteProvider.updateRemittanceTemplate(template)
}
