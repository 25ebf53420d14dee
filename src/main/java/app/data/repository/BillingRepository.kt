/*
 * Implements BillingApi by handing every call to one of three collaborators and returning its Rx
 * type or value unchanged, with no subscribing, retrying, scheduling or error mapping here. Most
 * reads without a request body go to remoteDataProviderGet, while calls that carry a request
 * object or change server data go to remoteDataProvider. runtimeDataProvider holds in-memory lists
 * of direct debits, mobile templates and utility templates. The class never fills that cache from
 * the network itself, so a caller must fetch with loadDirectDebits or downloadUtilityTemplates and
 * then pass the result to the matching cache method. Only after that do getDirectDebits,
 * getUtilityTemplates and getUtilityTemplate(id) reflect it.
 */
package app.data.repository

import app.repository.BillingApi
import app.runtime.RuntimeDataProvider
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitSendCodeModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitTwoFactorType
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.data.models.business.billing.TemplateTrustStatusModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateResendModel
import ge.lb.mobilebank.data.models.network.automatic_payments.AddDirectDebitResponseModel
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.CarProvidersResponse
import ge.lb.mobilebank.data.models.network.billing.ConfirmCarPaymentsRequest
import ge.lb.mobilebank.data.models.network.billing.MobilePaymentCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest
import ge.lb.mobilebank.data.models.network.billing.PenaltyPaymentCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsRequest
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.data.models.network.billing.ResendUtilityOtpRequestModel
import ge.lb.mobilebank.data.models.network.billing.TagCreateModel
import ge.lb.mobilebank.data.models.network.billing.TagUpdateModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.UpdateUtilityTemplateModel
import ge.lb.mobilebank.data.models.network.billing.UpdateUtilityTemplateRequest
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymenCommissionRequest
import ge.lb.mobilebank.data.models.network.billing.ValidateUtilityTemplateRequestModel
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse

/**
 * Holds no state of its own beyond the three injected providers, so any caching or consistency
 * lives in runtimeDataProvider or in callers.
 */
class BillingRepository(
    private val remoteDataProvider: RemoteDataProvider,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet
) : BillingApi {
    /**
     * Writes the list into the runtime cache synchronously with no network call, and
     * getDirectDebits reads it back from there.
     */
    override fun cacheDirectDebits(list: List<DirectDebitModel>) {
        runtimeDataProvider.setDirectDebits(list)
    }

    /**
     * Only the cache is written. getMobileTemplates below still reads from the network, not from
     * what is stored here.
     */
    override fun cacheMobileTemplates(templates: List<MobileTemplateModel>) {
        runtimeDataProvider.setMobileTemplates(templates)
    }

    /**
     * Fills the cache that getUtilityTemplates and getUtilityTemplate(id) read.
     * downloadUtilityTemplates does not call this, so the caller must.
     */
    override fun cacheUtilityTemplates(utilityTemplates: List<UtilityTemplateModel>) {
        runtimeDataProvider.setUtilityTemplates(utilityTemplates)
    }

    /**
     * One-shot network fetch. The result is not cached here, unlike the Flowable from
     * getDirectDebits, which reads the runtime cache.
     */
    override fun loadDirectDebits(): Single<List<DirectDebitModel>> {
        return remoteDataProviderGet.getDirectDebits()
    }

    override fun addCar(car: CarModel): Completable {
        return remoteDataProvider.addCar(car)
    }

    /**
     * templateId and tagIds are packed into an UpdateUtilityTemplateModel. An empty tagIds list is
     * forwarded as is, and detaching tags by template id alone goes through removeTagFromTemplate
     * instead.
     */
    override fun assignTemplateTags(templateId: Int, tagIds: List<Int>): Completable {
        return remoteDataProvider.updateUtilityTemplate(UpdateUtilityTemplateModel(templateId, tagIds))
    }

    /**
     * contextKey is the same key used later by getTagsByContext and deleteTag, so a tag created
     * under one key is fetched and deleted under that key.
     */
    override fun createTag(name: String, contextKey: String): Completable {
        return remoteDataProvider.createTag(TagCreateModel(name, contextKey))
    }

    override fun confirmCarPayments(request: ConfirmCarPaymentsRequest): Completable {
        return remoteDataProvider.confirmCarPayments(request)
    }

    override fun confirmPenaltyPayment(request: PaymentConfirmRequest): Completable {
        return remoteDataProvider.confirmPenaltyPayment(request)
    }

    /**
     * The request type is the Gson type JsonObject, forwarded as is.
     */
    override fun createDirectDebit(createDebitReq: JsonObject): Single<AddDirectDebitResponseModel> {
        return remoteDataProvider.createDirectDebit(createDebitReq)
    }

    /**
     * Returns a UtilityTemplateOperationModel, the same type returned by resendTemplateOperation
     * and both trust-status send and update calls, so the template flows share one operation
     * result shape.
     */
    override fun createUtilityTemplate(request: ProviderBalanceRequest): Single<UtilityTemplateOperationModel> {
        return remoteDataProvider.createUtilityTemplate(request)
    }

    /**
     * The mobile commission request is sent to the provider's top-up commission call and comes
     * back as TopUpsCommissionResponse.
     */
    override fun getMobilePaymentCommission(mobilePaymentCommissionRequest: MobilePaymentCommissionRequest): Single<TopUpsCommissionResponse> {
        return remoteDataProvider.getTopupCommission(mobilePaymentCommissionRequest)
    }

    override fun deleteCar(id: Int): Completable {
        return remoteDataProvider.deleteCar(id)
    }

    /**
     * Deletes only on the server. The cached list that getDirectDebits reads keeps the entry until
     * removeDirectDebitCache is called with the same mandateId.
     */
    override fun deleteDirectDebit(mandateId: Int): Completable {
        return remoteDataProvider.deleteDirectDebit(mandateId)
    }

    /**
     * Ids are Ints, and the whole list goes to the provider in one call.
     */
    override fun deleteMobileTemplates(templates: List<Int>): Completable {
        return remoteDataProvider.deleteMobileTemplates(templates)
    }

    override fun deleteTag(id: Int, contextKey: String): Completable {
        return remoteDataProvider.deleteTag(id, contextKey)
    }

    /**
     * Despite the general name, this targets utility templates. Mobile templates have their own
     * deleteMobileTemplates.
     */
    override fun deleteTemplates(templates: List<Int>): Completable {
        return remoteDataProvider.deleteUtilityTemplates(templates)
    }

    override fun cancelBilling(operationId: String, otp: String): Completable {
        return remoteDataProvider.validateUtilityTemplate(ValidateUtilityTemplateRequestModel(operationId, otp))
    }

    /**
     * Network counterpart of getUtilityTemplates. The result is returned without being cached.
     */
    override fun downloadUtilityTemplates(): Single<List<UtilityTemplateModel>> {
        return remoteDataProviderGet.getUtilityTemplates()
    }

    override fun finalizePenaltyPayment(request: PaymentConfirmRequest): Completable {
        return remoteDataProvider.confirmTopup(request)
    }

    override fun getCarProviders(): Single<CarProvidersResponse> {
        return remoteDataProviderGet.getCarProviders()
    }

    override fun getCars(): Single<List<CarModel>> {
        return remoteDataProviderGet.getCars()
    }

    override fun getCategories(): Single<List<CategoryModel>> {
        return remoteDataProviderGet.getCategories()
    }

    override fun getDirectDebitProviders(): Single<List<ProviderModel>> {
        return remoteDataProviderGet.getDirectDebitProviders()
    }

    override fun getDirectDebitTwoFactorType(): Single<DirectDebitTwoFactorType> {
        return remoteDataProviderGet.getDirectDebitTwoFactorType()
    }

    /**
     * Reads the runtime cache, not the network, so it shows only what cacheDirectDebits stored,
     * minus anything removed through removeDirectDebitCache.
     */
    override fun getDirectDebits(): Flowable<List<DirectDebitModel>> {
        return runtimeDataProvider.getDirectDebits()
    }

    override fun getMobileAvatar(phone: String): Single<String> {
        return remoteDataProviderGet.getMobileAvatar(phone)
    }

    /**
     * Both the phone number and the provider id are forwarded, whereas getMobileProviderByPhone
     * resolves from the number alone.
     */
    override fun getMobileProviderById(phoneNumber: String, providerId: Int): Single<ProviderModel> {
        return remoteDataProviderGet.getMobileProviderById(phoneNumber, providerId)
    }

    override fun getMobileProviderByPhone(phoneNumber: String): Single<ProviderModel> {
        return remoteDataProviderGet.getMobileProviderByPhone(phoneNumber)
    }

    override fun getMobileProviders(): Single<List<ProviderModel>> {
        return remoteDataProviderGet.getMobileProviders()
    }

    /**
     * Fetches from the network even though cacheMobileTemplates exists, so the cache is not
     * consulted here.
     */
    override fun getMobileTemplates(): Single<List<MobileTemplateModel>> {
        return remoteDataProviderGet.getMobileTemplates()
    }

    /**
     * The boolean is forwarded to the provider, which chooses the search mode from it. The same
     * CarBalanceRequest type is also built from carId and providerId in getPenalties.
     */
    override fun getParking(body: CarBalanceRequest, isDocNumerSeacrh: Boolean): Single<List<ParkingModel>> {
        return remoteDataProvider.getParking(body, isDocNumerSeacrh)
    }

    override fun getPenaltyBalance(request: ProviderBalanceRequest): Single<ProviderBalanceResponse> {
        return remoteDataProvider.getPenaltyBalance(request)
    }

    override fun getPenaltyOrderCommission(request: PenaltyPaymentCommissionRequest): Single<BillingCommissionResponse> {
        return remoteDataProvider.getPenaltyOrderCommission(request)
    }

    override fun getPenaltyProviders(): Single<List<ProviderModel>> {
        return remoteDataProviderGet.getPenaltyProviders()
    }

    /**
     * key is the same context key given to createTag and deleteTag.
     */
    override fun getTagsByContext(key: String): Single<List<TagModel>> {
        return remoteDataProviderGet.getTagsByContext(key)
    }

    /**
     * This overload takes a request and returns a Single list. The template-id overload below returns
     * an Observable from the GET provider.
     */
    override fun getUtilityBalance(request: ProviderBalanceRequest): Single<List<ProviderBalanceResponse>> {
        return remoteDataProvider.getUtilityBalance(request)
    }

    override fun getUtilityOrdersCommissions(utilityPaymenCommissionRequest: UtilityPaymenCommissionRequest): Single<UtilityCommissionsResponse> {
        return remoteDataProvider.getUtilityOrdersCommissions(utilityPaymenCommissionRequest)
    }

    override fun getUtilityProviders(): Single<List<ProviderModel>> {
        return remoteDataProviderGet.getUtilityProviders()
    }

    /**
     * Cache-backed stream filled by cacheUtilityTemplates. Network data comes from
     * downloadUtilityTemplates.
     */
    override fun getUtilityTemplates(): Flowable<List<UtilityTemplateModel>> {
        return runtimeDataProvider.getUtilityTemplates()
    }

    /**
     * carId and providerId are wrapped into a CarBalanceRequest rather than sent as separate values.
     */
    override fun getPenalties(carId: Int, providerId: Int): Single<List<PenaltyModel>> {
        return remoteDataProvider.getPenalties(CarBalanceRequest(carId, providerId))
    }

    /**
     * Only renames inside the runtime cache through updateName, with no server request. Persisting
     * a change goes through updateTag.
     */
    override fun setTagValue(id: Int, newName: String) {
        runtimeDataProvider.updateName(id, newName)
    }

    /**
     * Cache-only removal, meant to follow deleteDirectDebit so the local list matches the server.
     */
    override fun removeDirectDebitCache(mandateId: Int) {
        runtimeDataProvider.removeDirectDebit(mandateId)
    }

    /**
     * Synchronous lookup in the runtime cache that returns whatever that provider gives, including
     * null when it has no template for id.
     */
    override fun getUtilityTemplate(id: Int): UtilityTemplateModel? {
        return runtimeDataProvider.getUtilityTemplate(id)
    }

    /**
     * twoFactorCode and validationId are nullable and are packed together with paymentId into one
     * PaymentConfirmRequest.
     */
    override fun payUtilityBill(
        paymentId: String,
        twoFactorCode: String?,
        validationId: String?
    ): Completable {
        return remoteDataProvider.confirmUtilityOrders(PaymentConfirmRequest(paymentId, twoFactorCode, validationId))
    }

    /**
     * The operation id from an earlier template operation is wrapped in a
     * ResendUtilityOtpRequestModel, and a fresh operation model comes back.
     */
    override fun resendTemplateOperation(operationId: String): Single<UtilityTemplateOperationModel> {
        return remoteDataProvider.resendUtilityOtp(ResendUtilityOtpRequestModel(operationId))
    }

    /**
     * Register and confirmCarPayments are separate calls. This class does not chain them, so the
     * caller controls their order.
     */
    override fun registerCarPayments(request: RegisterCarPaymentsRequest): Single<RegisterCarPaymentsResponse> {

        return remoteDataProvider.registerCarPayments(request)
    }

    override fun removeTagFromTemplate(templateId: Int): Completable {
        return remoteDataProvider.removeTagFromTemplate(templateId)
    }

    override fun renameDirectDebit(renameAutomaticPaymentRequestModel: RenameAutomaticPaymentRequestModel): Completable {
        return remoteDataProvider.renameDirectDebit(renameAutomaticPaymentRequestModel)
    }

    /**
     * A null id means a new template, so saveMobileTemplate is called. Any non-null id, for
     * example 7, is treated as an existing template and goes to updateMobileTemplate.
     */
    override fun saveMobileTemplate(mobileTemplateModel: MobileTemplateModel): Completable {
        return if (mobileTemplateModel.id == null) remoteDataProvider.saveMobileTemplate(mobileTemplateModel)
        else remoteDataProvider.updateMobileTemplate(mobileTemplateModel)
    }

    override fun sendBillingCode(paymentId: String): Single<SendCodeResponse> {
        return remoteDataProvider.sendBillingCode(paymentId)
    }

    override fun sendDirectDebitCode(request: DirectDebitSendCodeModel): Single<DirectDebitSendCodeModel> {
        return remoteDataProvider.sendDirectDebitCode(request)
    }

    override fun updateCar(car: CarModel): Completable {
        return remoteDataProvider.updateCar(car)
    }

    override fun updateTag(tagUpdateModel: TagUpdateModel): Completable {
        return remoteDataProvider.updateTag(tagUpdateModel)
    }

    /**
     * Takes the template id separately from the status model and returns an operation model.
     * updateUtilityTemplateTrustStatus below takes one request object and returns only
     * Completable.
     */
    override fun updateTemplateTrustStatus(
        templateId: Int,
        trustStatusModel: TemplateTrustStatusModel
    ): Single<UtilityTemplateOperationModel> {
        return remoteDataProvider.updateTemplateTrustStatus(templateId, trustStatusModel)
    }

    override fun updateUtilityTemplateTrustStatus(updateUtilityTemplateRequest: UpdateUtilityTemplateRequest): Completable {
        return remoteDataProvider.updateUtilityTemplateTrustStatus(updateUtilityTemplateRequest)
    }

    /**
     * Returns an operation model like createUtilityTemplate, for use with resendTemplateOperation
     * and the follow-up calls.
     */
    override fun utilityTemplateTrustStatusSend(resendTemplateRequest: UtilityTemplateResendModel): Single<UtilityTemplateOperationModel> {
        return remoteDataProvider.utilityTemplateTrustStatusSend(resendTemplateRequest)
    }

    /**
     * Template-id variant. Each call fetches one template's balance, and emission follows the
     * Observable returned by the GET provider.
     */
    override fun getUtilityBalance(templateId: Int): Observable<List<ProviderBalanceResponse>> {
        return remoteDataProviderGet.getUtilityBalance(templateId)
    }
}
