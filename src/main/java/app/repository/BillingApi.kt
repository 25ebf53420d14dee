/*
 * Declares billing operations for cars, fines and parking, utility and mobile templates, tags,
 * direct debits, commissions, balances and payment confirmation. Most members return RxJava types.
 * Single gives one result and Completable gives success or failure only. Flowable carries lists
 * that can be emitted again, and one getUtilityBalance overload returns an Observable. A few
 * members return plain values or Unit and run on the calling thread, such as getUtilityTemplate,
 * setTagValue and the cache methods. Payments are split across separate commission, registration,
 * code and confirmation members that the caller must sequence.
 */
package app.repository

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
import ge.lb.mobilebank.data.models.network.billing.TagUpdateModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.UpdateUtilityTemplateRequest
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymenCommissionRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface BillingApi {
    fun addCar(car: CarModel): Completable
    fun updateCar(car: CarModel): Completable
    /**
     * name and contextKey must both come from the same earlier billing step.
     */
    fun createTag(name: String, contextKey: String): Completable
    fun confirmCarPayments(request: ConfirmCarPaymentsRequest): Completable
    fun confirmPenaltyPayment(request: PaymentConfirmRequest): Completable
    /**
     * Takes a raw Gson JsonObject rather than a typed request, so the body's fields are not
     * checked at compile time.
     */
    fun createDirectDebit(request: com.google.gson.JsonObject): Single<AddDirectDebitResponseModel>
    /**
     * Returns a UtilityTemplateOperationModel, the same type that resendTemplateOperation,
     * updateTemplateTrustStatus and utilityTemplateTrustStatusSend return.
     */
    fun createUtilityTemplate(request: ProviderBalanceRequest): Single<UtilityTemplateOperationModel>
    /**
     * Each commission call has its own request and response types: TopUpsCommissionResponse for
     * mobile, UtilityCommissionsResponse for utilities and BillingCommissionResponse for
     * penalties.
     */
    fun getMobilePaymentCommission(request: MobilePaymentCommissionRequest): Single<TopUpsCommissionResponse>
    fun getUtilityOrdersCommissions(request: UtilityPaymenCommissionRequest): Single<UtilityCommissionsResponse>
    fun getPenaltyOrderCommission(request: PenaltyPaymentCommissionRequest): Single<BillingCommissionResponse>
    /**
     * Returns a RegisterCarPaymentsResponse, while confirmCarPayments takes a separate
     * ConfirmCarPaymentsRequest.
     */
    fun registerCarPayments(registerCarPayments: RegisterCarPaymentsRequest): Single<RegisterCarPaymentsResponse>
    /**
     * Ids for cars, direct debits, templates and tags are Int, while payment and operation ids are
     * String.
     */
    fun deleteCar(carId: Int): Completable

    fun deleteDirectDebit(directDebitId: Int): Completable

    /**
     * Cancels the billing operation named by operationId and otp; it needs the same pair as
     * confirmPayment.
     */
    fun cancelBilling(operationId: String, otp: String): Completable

    fun getCars(): Single<List<CarModel>>
    fun getCategories(): Single<List<CategoryModel>>
    fun getMobileTemplates(): Single<List<MobileTemplateModel>>
    fun getMobileProviders(): Single<List<ProviderModel>>
    /**
     * Sends a code for an existing billing paymentId before it is confirmed.
     */
    fun sendBillingCode(paymentId: String): Single<SendCodeResponse>
    fun getCarProviders(): Single<CarProvidersResponse>
    fun getDirectDebitProviders(): Single<List<ProviderModel>>
    /**
     * This Flowable can emit the direct-debit list more than once, whereas loadDirectDebits
     * returns a single snapshot in a Single.
     */
    fun getDirectDebits(): Flowable<List<DirectDebitModel>>
    fun getDirectDebitTwoFactorType(): Single<DirectDebitTwoFactorType>

    // utility
    fun getUtilityProviders(): Single<List<ProviderModel>>

    fun getPenaltyProviders(): Single<List<ProviderModel>>
    fun resendTemplateOperation(operationId: String): Single<UtilityTemplateOperationModel>
    /**
     * carId and providerId are passed as given to narrow the penalty list.
     */
    fun getPenalties(carId: Int, providerId: Int): Single<List<PenaltyModel>>
    /**
     * The penalty balance is one ProviderBalanceResponse, while the utility balance for the same
     * request type is a list.
     */
    fun getPenaltyBalance(request: ProviderBalanceRequest): Single<ProviderBalanceResponse>
    fun getUtilityBalance(request: ProviderBalanceRequest): Single<List<ProviderBalanceResponse>>
    /**
     * This overload is keyed by templateId and returns an Observable rather than a Single, so it
     * may emit more than once and has no backpressure. The compiler picks the overload from the
     * argument type.
     */
    fun getUtilityBalance(templateId: Int): Observable<List<ProviderBalanceResponse>>
    /**
     * The notify flag is passed alongside the CarBalanceRequest rather than inside it.
     */
    fun getParking(request: CarBalanceRequest, notify: Boolean): Single<List<ParkingModel>>
    fun updateTemplateTrustStatus(templateId: Int, templateStatusModel: TemplateTrustStatusModel): Single<UtilityTemplateOperationModel>
    fun getUtilityTemplates(): Flowable<List<UtilityTemplateModel>>

    /**
     * Takes both a phone number and a providerId, while getMobileProviderByPhone takes the phone
     * alone.
     */
    fun getMobileProviderById(phoneNumber: String, providerId: Int): Single<ProviderModel>

    // utility
    fun getUtilityTemplate(templateId: Int): UtilityTemplateModel?

    fun getMobileProviderByPhone(phone: String): Single<ProviderModel>
    /**
     * Returns the avatar as a String in a Single, the same shape as AvatarApi.getAvatar.
     */
    fun getMobileAvatar(phone: String): Single<String>
    fun getTagsByContext(context: String): Single<List<TagModel>>

    fun saveMobileTemplate(template: MobileTemplateModel): Completable
    fun updateUtilityTemplateTrustStatus(updateTrustTemplateRequest: UpdateUtilityTemplateRequest): Completable
    fun utilityTemplateTrustStatusSend(resendTemplateRequest: UtilityTemplateResendModel): Single<UtilityTemplateOperationModel>

    /**
     * Returns Unit directly rather than a Completable like updateTag, so the caller gets no
     * asynchronous success or error signal.
     */
    fun setTagValue(id: Int, newName: String): Unit
    fun updateTag(tag: TagUpdateModel): Completable
    /**
     * contextKey is sent along with the delete to say which context the tag is removed from.
     */
    fun deleteTag(tagId: Int, contextKey: String): Completable
    /**
     * deleteTemplates and deleteMobileTemplates each take a list of Int ids, so several templates
     * can be named in one call.
     */
    fun deleteTemplates(templateIds: List<Int>): Completable
    fun deleteMobileTemplates(templateIds: List<Int>): Completable
    /**
     * Takes the full list of tagIds for one template. removeTagFromTemplate takes only the
     * templateId, with no tag id.
     */
    fun assignTemplateTags(templateId: Int, tagIds: List<Int>): Completable

    fun removeTagFromTemplate(templateId: Int): Completable

    /**
     * Uses the same RenameAutomaticPaymentRequestModel as TransferApi.renameStandingOrder.
     */
    fun renameDirectDebit(renameDirectDebitRequest: RenameAutomaticPaymentRequestModel): Completable

    /**
     * validationId is nullable, so the payment can go ahead without a code.
     */
    fun payUtilityBill(paymentId: String, twoFactorCode: String?, validationId: String?): Completable

    fun loadDirectDebits(): Single<List<DirectDebitModel>>
    /**
     * cacheDirectDebits, cacheUtilityTemplates and cacheMobileTemplates take whole lists and
     * return Unit synchronously. The lists are of the same types that loadDirectDebits and
     * downloadUtilityTemplates emit.
     */
    fun cacheDirectDebits(directDebits: List<DirectDebitModel>)
    /**
     * Takes the same Int id that deleteDirectDebit uses and returns Unit directly, with no Rx
     * signal.
     */
    fun removeDirectDebitCache(directDebitId: Int): Unit
    /**
     * The request and the response share the DirectDebitSendCodeModel type.
     */
    fun sendDirectDebitCode(sendCodeReq: DirectDebitSendCodeModel): Single<DirectDebitSendCodeModel>
    fun downloadUtilityTemplates(): Single<List<UtilityTemplateModel>>
    fun cacheUtilityTemplates(utilityTemplates: List<UtilityTemplateModel>)

    fun cacheMobileTemplates(mobileTemplates: List<MobileTemplateModel>)

    /**
     * Takes the same PaymentConfirmRequest as confirmPenaltyPayment and likewise completes with no
     * value.
     */
    fun finalizePenaltyPayment(request: PaymentConfirmRequest): Completable
}
