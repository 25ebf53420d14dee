/*
 * Declares the bank's remote HTTP API as one Retrofit interface. Retrofit generates the client,
 * and each method maps to one endpoint path relative to the base URL set wherever the client is
 * built. Calls that yield data return a Single that emits the decoded response body; calls where
 * only success matters return a Completable. Many flows span several methods in a fixed order: a
 * register, start or initiate call opens an operation, a send-code or resend call delivers a
 * one-time code, and a confirm or approve call finishes it. The interface holds no state, and with
 * the RxJava call adapter a request is sent only when the returned Single or Completable is
 * subscribed, once per subscription.
 */
package ge.lb.mobilebank.data.data_providers.remote

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.RenameDepositRequestModel
import ge.lb.mobilebank.data.models.business.RenameLoanByIdModel
import ge.lb.mobilebank.data.models.business.ResultModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateAccDepositStaOrdReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitSendCodeModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.billing.TemplateTrustStatusModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateOperationModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateResendModel
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.ChangeRiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskyCategoryTwoFactorModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfrimRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardOtpCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_info.CompleteCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.credit_info.SendTwoFactorCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.deposit.DeletePiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpRegisterModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel
import ge.lb.mobilebank.data.models.business.digital_card.ResetCardPinRequestModel
import ge.lb.mobilebank.data.models.business.digital_card.SendTwoFactorResetCardPinModel
import ge.lb.mobilebank.data.models.business.digital_card.UnblockCardRequestModel
import ge.lb.mobilebank.data.models.business.digital_pass.ConfirmationNumberModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ChangeAvatarModel
import ge.lb.mobilebank.data.models.business.identity.ChangePasswordModel
import ge.lb.mobilebank.data.models.business.identity.ChangeUsernameModel
import ge.lb.mobilebank.data.models.business.identity.EasyLoginSetupModel
import ge.lb.mobilebank.data.models.business.identity.PensionSettingModel
import ge.lb.mobilebank.data.models.business.identity.SecuredOperationModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingModel
import ge.lb.mobilebank.data.models.business.investment.RenameInvestmentModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckOtpModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestResendOtpModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.ReceiveRemittanceModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.business.transfer.ExternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.network.account.AccountCurrencyPrioritiesRequest
import ge.lb.mobilebank.data.models.network.account.CreateCardSessionRequest
import ge.lb.mobilebank.data.models.network.account.HiddenAccountRequest
import ge.lb.mobilebank.data.models.network.account.PrimaryAccountRequest
import ge.lb.mobilebank.data.models.network.automatic_payments.AddDirectDebitResponseModel
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.data.models.network.automatic_payments.StandingOrderSendCodeReqModel
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarBalanceRequest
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
import ge.lb.mobilebank.data.models.network.credit_info.ActivateCreditInfoRequest
import ge.lb.mobilebank.data.models.network.credit_info.CreditInfoTwoFactorResendRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardConfirmRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationRequest
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalRegistrationRequest
import ge.lb.mobilebank.data.models.network.deposit.AccumulationServiceRenameRequest
import ge.lb.mobilebank.data.models.network.deposit.DepAccumulativeStOrderResponse
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest
import ge.lb.mobilebank.data.models.network.digital_pass.ConfirmationResponse
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionDataChallengeRequest
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataChallengeResponse
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataRequest
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferDisburseRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSResponse
import ge.lb.mobilebank.data.models.network.loan.MortgageResendSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import ge.lb.mobilebank.data.models.network.loan.NetworkConsumerLoanRequest
import ge.lb.mobilebank.data.models.network.loan.NetworkMBLoanRequest
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.Base64AttachmentModel
import ge.lb.mobilebank.data.models.network.notification.InboxNotificationsRequest
import ge.lb.mobilebank.data.models.network.notification.ReplyRequest
import ge.lb.mobilebank.data.models.network.notification.SendNotificationRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PAddPanTemplateRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardCreateOrderResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardDeleteRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardFavoriteRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PCardUpdateNameRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferConfirmRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdateCardBankRequest
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdatePanTemplateRequest
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest
import ge.lb.mobilebank.data.models.network.push.RegisterPushTokenRequest
import ge.lb.mobilebank.data.models.network.registration.CheckUsernameRequest
import ge.lb.mobilebank.data.models.network.registration.ConfirmRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonResponse
import ge.lb.mobilebank.data.models.network.registration.FindPersonUsernameResponse
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.registration.OperationIdRequest
import ge.lb.mobilebank.data.models.network.registration.ResetPasswordRequest
import ge.lb.mobilebank.data.models.network.registration.SetUpSecretWordRequest
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import ge.lb.mobilebank.data.models.network.registration.SkipSecretWordResponse
import ge.lb.mobilebank.data.models.network.registration.StartVerificationSessionRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import ge.lb.mobilebank.data.models.network.registration.UserSignUpConsentRequest
import ge.lb.mobilebank.data.models.network.registrationnewcreditcard.NewCreditCardRegistrationCheckRequest
import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.ConfirmSendRemittanceRequest
import ge.lb.mobilebank.data.models.network.remittance.CreateRemittanceTemplateResponse
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.SendRemittanceCreditInfoConsentRequest
import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import ge.lb.mobilebank.data.models.network.transfer.AccountTransferRequestModel
import ge.lb.mobilebank.data.models.network.transfer.BudgetTransferRequestModel
import ge.lb.mobilebank.data.models.network.transfer.ConfirmTransferRequest
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDeviceTrustChangeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginApproveRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginRemoveRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import ge.lb.mobilebank.data.models.network.user.EnableDeviceTrustRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RemoteDataProvider {
    /**
     * Emits UtilityTemplateOperationModel, the same type that resendUtilityOtp,
     * updateTemplateTrustStatus and createUtilityTemplate return. All steps of the utility
     * template trust flow therefore share one response shape, and a change to that model touches
     * every one of them.
     */
    @POST("api/billing/V2/utility/templates/send")
    fun utilityTemplateTrustStatusSend(@Body resendTemplate: UtilityTemplateResendModel): Single<UtilityTemplateOperationModel>

    /**
     * Uses the V1 path while the send and trust steps around it use V2. The version is part of the
     * URL string, so moving this call to another version means editing the path, not the model.
     */
    @POST("api/billing/V1/utility/templates/resend-otp")
    fun resendUtilityOtp(@Body requestModel: ResendUtilityOtpRequestModel): Single<UtilityTemplateOperationModel>

    /**
     * The template is chosen by the URL and the code travels in the body. For example, templateId
     * 42 produces PUT api/billing/V2/utility/templates/42/trust, with the TemplateTrustStatusModel
     * serialized as the request body.
     */
    @PUT("api/billing/V2/utility/templates/{templateId}/trust")
    fun updateTemplateTrustStatus(
        @Path("templateId") templateId: Int,
        @Body otp: TemplateTrustStatusModel
    ): Single<UtilityTemplateOperationModel>

    /**
     * Returns a Completable, so the response body is discarded. Validation passes or fails only
     * through the HTTP status: a non-success status makes the Completable signal an error.
     */
    @POST("api/billing/V2/utility/templates/trust/validate-update")
    fun updateUtilityTemplateTrustStatus(@Body body: UpdateUtilityTemplateRequest): Completable

    /**
     * The request and the emitted response share the DirectDebitSendCodeModel type, so the
     * server's reply is decoded into the same shape the caller sent.
     */
    @POST("api/billing/V1/utility/direct-debit/send-code")
    fun sendDirectDebitCode(@Body codeModel: DirectDebitSendCodeModel): Single<DirectDebitSendCodeModel>

    /**
     * Sends a new outgoing notification and completes without data. Inbox reading, deletion and
     * replies use the Inbox endpoints further down.
     */
    @POST("api/notifications/V1/Outbox/new")
    fun sendNotification(@Body body: SendNotificationRequest): Completable

    /**
     * Updates a car by sending the whole CarModel in a PUT body. addCar posts the same model to
     * the same path, so the verb alone tells create from update.
     */
    @PUT("api/billing/V1/cars")
    fun updateCar(@Body car: CarModel): Completable

    /**
     * The car is identified only by the path. For example, carId 5 gives DELETE
     * api/billing/V1/cars/5 with no body.
     */
    @DELETE("api/billing/V1/cars/{id}")
    fun deleteCar(@Path("id") carId: Int): Completable

    @POST("api/billing/V1/cars")
    fun addCar(@Body car: CarModel): Completable

    /**
     * is_mine is added to the query string through its toString form. getParking(req, true) posts
     * the CarBalanceRequest body to .../parking-providers/balance?is_mine=true. The reply is
     * decoded as a list, one element per entry the server returns.
     */
    @POST("api/billing/V1/cars/parking-providers/balance")
    fun getParking(
        @Body requestBody: CarBalanceRequest,
        @Query("is_mine") is_mine: Boolean
    ): Single<List<ParkingModel>>

    /**
     * Takes the same CarBalanceRequest body as getParking but sends no ownership flag.
     */
    @POST("api/billing/V1/cars/penalty-providers/balance")
    fun getPenalties(@Body requestBody: CarBalanceRequest): Single<List<PenaltyModel>>

    /**
     * Penalty payments run in three calls: this balance lookup, getPenaltyOrderCommission to price
     * the order, and confirmPenaltyPayment to pay it.
     */
    @POST("api/billing/V1/penalty/providers/balance")
    fun getPenaltyBalance(@Body requestBody: ProviderBalanceRequest): Single<ProviderBalanceResponse>

    @POST("api/billing/V1/penalty/orders")
    fun getPenaltyOrderCommission(@Body requestBody: PenaltyPaymentCommissionRequest): Single<BillingCommissionResponse>

    /**
     * PaymentConfirmRequest is also the body of confirmOpenDeposit, confirmTopup and
     * confirmUtilityOrders. Changing that model affects all four payment confirmations at once.
     */
    @POST("api/billing/V1/penalty/orders/pay")
    fun confirmPenaltyPayment(@Body confirmRequest: PaymentConfirmRequest): Completable

    /**
     * Creates a transfer template with POST. updateTemplate sends the same TemplateModel with PUT
     * to the identical path, so the verb alone separates create from update.
     */
    @POST("api/transfer/V2/templates")
    fun saveTemplate(@Body template: TemplateModel): Completable

    @PUT("api/transfer/V2/templates")
    fun updateTemplate(@Body template: TemplateModel): Completable

    /**
     * Mobile templates follow the same pattern as transfer templates: POST to create and PUT to
     * update on one path, each with the whole model.
     */
    @POST("api/billing/V1/mobile/templates")
    fun saveMobileTemplate(@Body mobId: MobileTemplateModel): Completable

    @PUT("api/billing/V1/mobile/templates")
    fun updateMobileTemplate(@Body template: MobileTemplateModel): Completable

    /**
     * Retrofit repeats the ids key once per list element. listOf(3, 7) produces ?ids=3&ids=7,
     * while an empty list adds no ids parameter at all, so the DELETE then names no template.
     */
    @DELETE("api/billing/V1/mobile/templates")
    fun deleteMobileTemplates(@Query("ids") templateIds: List<Int>): Completable

    /**
     * The operation is chosen only by the path segment, and no body is sent. The server's verdict
     * comes back as a ResultModel.
     */
    @POST("api/loan/V1/payments/{operationId}/prepayment")
    fun loanPrepayment(@Path("operationId") operationId: String): Single<ResultModel>

    /**
     * Each rename call in this run is a PUT with a single body model and a Completable result, so
     * the caller learns of success only through the HTTP status.
     */
    @PUT("api/deposit/V1/deposits")
    fun renameDeposit(@Body body: RenameDepositRequestModel): Completable

    @PUT("api/loan/V1/loans")
    fun renameLoanById(@Body body: RenameLoanByIdModel): Completable

    @PUT("api/investments/V1/investments")
    fun renameInvestment(@Body body: RenameInvestmentModel): Completable

    @PUT("api/account/V2/account/property/friendlyname")
    fun renameProduct(@Body body: RenameProductRequest): Completable

    /**
     * Standing orders and direct debits are renamed with the same
     * RenameAutomaticPaymentRequestModel body, sent to different set-name paths.
     */
    @PUT("api/transfer/V2/standing-order/set-name")
    fun renameStandingOreder(@Body body: RenameAutomaticPaymentRequestModel): Completable

    @DELETE("api/transfer/V2/standing-order/{Id}")
    fun deleteStandingOrderById(@Path("Id") id: Int): Completable

    @PUT("api/billing/V1/utility/direct-debit/set-name")
    fun renameDirectDebit(@Body body: RenameAutomaticPaymentRequestModel): Completable

    /**
     * Registration and updatePiggyBank take the same request model and emit the same response
     * model, differing only by the final path segment. Cancellation is a POST to .../cancel rather
     * than an HTTP DELETE.
     */
    @POST("api/deposit/V1/AccumulationService/register")
    fun registerPiggyBank(@Body body: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel>

    /**
     * createDirectDebit and addDirectDebit post to the identical path. This one takes a raw Gson
     * JsonObject, so the caller assembles the body field by field. addDirectDebit instead
     * serializes a DirectDebitModel. Both decode an AddDirectDebitResponseModel.
     */
    @POST("api/billing/V1/utility/direct-debit")
    fun createDirectDebit(@Body body: JsonObject): Single<AddDirectDebitResponseModel>

    /**
     * The direct debit is chosen by its Int id in the path, for example 12 gives DELETE
     * api/billing/V1/utility/direct-debit/12.
     */
    @DELETE("api/billing/V1/utility/direct-debit/{directDebitId}")
    fun deleteDirectDebit(@Path("directDebitId") directDebitId: Int): Completable

    @POST("api/billing/V1/utility/direct-debit")
    fun addDirectDebit(@Body body: DirectDebitModel): Single<AddDirectDebitResponseModel>

    @POST("api/deposit/V1/AccumulationService/update")
    fun updatePiggyBank(@Body body: RegisterPiggyBankDepositModel): Single<RegisterPiggyBankResponseModel>

    @POST("api/deposit/V1/AccumulationService/cancel")
    fun deletePiggyBank(@Body body: DeletePiggyBankDepositModel): Completable

    /**
     * Renaming the accumulation service emits the same RegisterPiggyBankResponseModel as
     * registration and update, so all three can feed one handler.
     */
    @POST("api/deposit/V1/AccumulationService/rename")
    fun renameAccumulationService(@Body body: AccumulationServiceRenameRequest): Single<RegisterPiggyBankResponseModel>

    /**
     * The request and the emitted response share StandingOrderSendCodeReqModel, so the reply is
     * decoded into the same type that was posted.
     */
    @POST("api/transfer/V2/standing-order/send-code")
    fun sendStandingOrderCode(@Body body: StandingOrderSendCodeReqModel): Single<StandingOrderSendCodeReqModel>

    /**
     * The own-account and to-someone standing orders take the same CreateStandingOrderReqModel and
     * differ only by path.
     */
    @POST("api/transfer/V2/standing-order/between-accounts")
    fun createStandinOrderOwn(@Body body: CreateStandingOrderReqModel): Completable

    @POST("api/transfer/V2/standing-order/to-someone")
    fun createStandinOrderOther(@Body body: CreateStandingOrderReqModel): Completable

    @POST("api/configuration/V1/digipass/confirm_request")
    fun ralriVelConfirmRequest(@Body body: ConfirmationNumberModel): Single<ConfirmationResponse>

    /**
     * Both transfer kinds start with a POST that emits a response model. They finish with a PUT
     * confirm call that takes a ConfirmTransferRequest and emits ApproveResultModel.
     */
    @POST("api/transfer/V2/between-own-accounts")
    fun transferBetweenAccount(@Body model: AccountTransferRequestModel): Single<InternalTransferResponseModel>

    @POST("api/transfer/V2/to-someone")
    fun transferToSomeOne(@Body model: AccountTransferRequestModel): Single<ExternalTransferResponseModel>

    /**
     * The body is a bare String rather than a request object. sendRemittanceTwoFactorCode and
     * sendBillingCode post a String body the same way, so all three depend on how the configured
     * converter writes a plain String.
     */
    @POST("api/transfer/V2/two-factor/send-code")
    fun sendTwoFactorCode(@Body phone: String): Single<SendCodeResponse>

    /**
     * confirmInternalTransfer, confirmExternalTransfer and confirmBudgetTransfer share
     * ConfirmTransferRequest and ApproveResultModel and differ only by path. A change to either
     * model affects all three confirmations.
     */
    @PUT("api/transfer/V2/between-own-accounts/confirm")
    fun confirmInternalTransfer(@Body confirmRequest: ConfirmTransferRequest): Single<ApproveResultModel>

    @PUT("api/transfer/V2/to-someone/confirm")
    fun confirmExternalTransfer(@Body confirmRequest: ConfirmTransferRequest): Single<ApproveResultModel>

    /**
     * Budget transfers to others and to oneself send the same BudgetTransferRequestModel and
     * differ only by the final path segment.
     */
    @POST("api/transfer/V2/in-budget/other")
    fun transferBudgetOther(@Body model: BudgetTransferRequestModel): Single<InBudgetResponseModel>

    @POST("api/transfer/V2/in-budget/self")
    fun transferBudgetMySelf(@Body model: BudgetTransferRequestModel): Single<InBudgetResponseModel>

    @PUT("api/transfer/V2/in-budget/confirm")
    fun confirmBudgetTransfer(@Body confirmRequest: ConfirmTransferRequest): Single<ApproveResultModel>

    /**
     * Both receiveRemittance and sendRemittance emit RemittanceResponse.
     */
    @POST("api/remittance/V1/receive")
    fun receiveRemittance(@Body model: ReceiveRemittanceModel): Single<RemittanceResponse>

    @POST("api/remittance/V1/send")
    fun sendRemittance(@Body model: SendRemittanceModel): Single<RemittanceResponse>

    @POST("api/remittance/V1/send/send-code")
    fun sendRemittanceTwoFactorCode(@Body phone: String): Single<SendCodeResponse>

    /**
     * Confirms the send side with its own request model and emits ConfirmRemittanceResponse, like
     * the receive confirmation below.
     */
    @POST("api/remittance/V1/send/confirm")
    fun confirmSendRemittance(@Body confirmRequest: ConfirmSendRemittanceRequest): Single<ConfirmRemittanceResponse>

    /**
     * The body type is RemittanceResponse, the same type receiveRemittance emits, so a receive
     * result can be posted back unchanged as the confirmation body. This path is V2 while the
     * initial receive is V1.
     */
    @POST("api/remittance/V2/receive/confirm")
    fun confirmReceiveRemittance(@Body confirmRequest: RemittanceResponse): Single<ConfirmRemittanceResponse>

    /**
     * Each list element becomes a separate query value: listOf(1, 2) gives
     * ?templatesId=1&templatesId=2. The key name differs between template deletes (ids,
     * templatesId, templateIds), so each method must keep its own spelling.
     */
    @DELETE("api/transfer/V1/templates/range")
    fun deleteTemplates(@Query("templatesId") ids: List<Int>): Completable

    /**
     * Creating a remittance template emits a response object, while updating and deleting only
     * complete.
     */
    @POST("api/remittance/V1/templates")
    fun createRemittanceTemplate(@Body model: RemittanceTemplateModel): Single<CreateRemittanceTemplateResponse>

    @PUT("api/remittance/V1/templates")
    fun updateRemittanceTemplate(@Body model: RemittanceTemplateModel): Completable

    @DELETE("api/remittance/V1/templates")
    fun deleteRemittanceTemplates(@Query("templateIds") removedTemplateIds: List<Int>): Completable

    /**
     * Deposit opening is two calls: register with the deposit details, then confirm with a
     * PaymentConfirmRequest. Both emit PaymentModel.
     */
    @POST("api/deposit/V1/registration/register")
    fun registerOpenDeposit(@Body model: RegisterOpenDepositModel): Single<PaymentModel>

    @POST("api/deposit/V1/registration/confirm")
    fun confirmOpenDeposit(@Body confirmRequest: PaymentConfirmRequest): Single<PaymentModel>

    /**
     * Tags are created with POST and updated with PUT on one path, each with its own body model
     * and no returned data.
     */
    @POST("api/billing/V1/tags")
    fun createTag(
        @Body tagCreateModel: TagCreateModel
    ): Completable

    @PUT("api/billing/V1/tags")
    fun updateTag(
        @Body tagUpdateModel: TagUpdateModel
    ): Completable

    /**
     * Both path values are URL-encoded by Retrofit before substitution. For example, id 9 and
     * contextKey "a/b" give .../tags/9/context/a%2Fb, so a slash in the key stays inside one
     * segment.
     */
    @DELETE("api/billing/V1/tags/{id}/context/{contextKey}")
    fun deleteTag(
        @Path("id") id: Int,
        @Path("contextKey") contextKey: String
    ): Completable

    /**
     * A pre-check that completes or fails by HTTP status. It returns nothing to reuse when
     * createUtilityTemplate is called afterwards.
     */
    @POST("api/billing/V1/utility/templates/validate-insertion")
    fun validateUtilityTemplate(
        @Body requestBody: ValidateUtilityTemplateRequestModel
    ): Completable

    /**
     * Tags are removed by template id alone; no tag id is sent, so the call affects the template's
     * tags as a whole.
     */
    @DELETE("api/billing/V1/utility/templates/{templateId}/tags")
    fun removeTagFromTemplate(
        @Path("templateId") templateId: Int
    ): Completable

    /**
     * The body type is ProviderBalanceRequest, the same model that getPenaltyBalance and
     * getUtilityBalance post. A change to it alters template creation as well as balance lookups.
     */
    @POST("api/billing/V2/utility/templates")
    fun createUtilityTemplate(@Body body: ProviderBalanceRequest): Single<UtilityTemplateOperationModel>

    @PUT("api/billing/V1/utility/templates")
    fun updateUtilityTemplate(@Body body: UpdateUtilityTemplateModel): Completable

    /**
     * templateIds expands to one query value per element, and an empty list sends no templateIds
     * parameter.
     */
    @DELETE("api/billing/V1/utility/templates")
    fun deleteUtilityTemplates(@Query("templateIds") templateIds: List<Int>): Completable

    /**
     * The single delete takes a Long template id in the path, while the bulk delete below takes a
     * List of Int in the body. The two must be fed compatible id values.
     */
    @DELETE("api/transfer/V2/p2p/tempalte/{templateId}")
    fun deleteP2PPanTemplate(@Path("templateId") templateId: Long): Completable

    @HTTP(method = "DELETE", path = "api/transfer/V2/p2p/tempalte/range", hasBody = true)
    fun deleteP2PPanTemplates(@Body body: List<Int>): Completable

    /**
     * Adding emits the created IDPhoneTransferTModel, and editing sends that same type back with
     * PUT.
     */
    @POST(" api/transfer/V2/to-someone-by-client-info/template")
    fun addIDPhoneTemplate(@Body body: AddIDPhoneTemplateRequest): Single<IDPhoneTransferTModel>

    @PUT(" api/transfer/V2/to-someone-by-client-info/template")
    fun editIDPhoneTemplate(@Body body: IDPhoneTransferTModel): Completable

    /**
     * This bulk delete identifies templates by String values, unlike the Int lists used by the
     * other template deletes.
     */
    @HTTP(method = "DELETE", path = "api/transfer/V2/to-someone-by-client-info/template-range", hasBody = true)
    fun deleteIDPhoneTemplates(@Body body: List<String>): Completable

    /**
     * Adding a P2P PAN template emits the stored P2PPanTemplateModel. Updating takes a separate
     * request type and only completes.
     */
    @POST("api/transfer/V2/p2p/tempalte")
    fun addP2PPanTemplate(
        @Body body: P2PAddPanTemplateRequest
    ): Single<P2PPanTemplateModel>

    @PUT("api/transfer/V2/p2p/tempalte")
    fun updateP2PPanTemplate(
        @Body body: P2PUpdatePanTemplateRequest
    ): Completable

    /**
     * blockAccountCard and blockP2PCard send PUT to the identical path. This one decodes the
     * CardModel from the reply, while blockP2PCard discards the body.
     */
    @PUT("api/account/V2/account/card/{cardId}/block")
    fun blockAccountCard(@Path("cardId") cardId: String): Single<CardModel>

    /**
     * Unblocking is on the V3 path and, unlike blocking, also sends an UnblockCardRequestModel
     * body alongside the card id in the path.
     */
    @PUT("api/account/V3/account/card/{cardId}/unblock")
    fun unblockAccountCard(
        @Path("cardId") cardId: String, @Body body: UnblockCardRequestModel
    ): Single<CardModel>

    /**
     * Resets the PIN with a body-only request. sendTwoFactorResetCardPin further down is the call
     * that sends the related two-factor code.
     */
    @PUT("api/account/V2/account/reset-pin")
    fun resetCardPin(@Body body: ResetCardPinRequestModel): Completable

    @PUT("api/account/V2/account/card/{cardId}/block")
    fun blockP2PCard(@Path("cardId") cardId: String): Completable

    /**
     * Both order calls send no body and emit P2PCardCreateOrderResponse. saveP2PCard then takes a
     * Long orderId in the path and emits the saved P2PCardModel.
     */
    @POST("api/account/V2/p2p/card/create-order")
    fun createP2PCardOrder(): Single<P2PCardCreateOrderResponse>

    @POST("api/account/V2/p2p/card/save/{orderId}")
    fun saveP2PCard(@Path("orderId") orderId: Long): Single<P2PCardModel>

    @PUT("api/account/V2/p2p/card/bank")
    fun updateP2PCardBank(@Body body: P2PUpdateCardBankRequest): Completable

    @PUT("api/account/V2/p2p/card/friendly-name")
    fun updateP2PCardName(@Body body: P2PCardUpdateNameRequest): Completable

    @PUT("api/account/V2/p2p/card/favorite")
    fun favoriteP2PCard(@Body body: P2PCardFavoriteRequest): Completable

    @HTTP(method = "DELETE", path = "api/account/V2/p2p/card", hasBody = true)
    fun deleteP2PCard(@Body body: P2PCardDeleteRequest): Completable

    @POST("api/account/V2/p2p/card/create-order/temporary")
    fun createTempP2PCardOrder(): Single<P2PCardCreateOrderResponse>

    @PUT("api/account/V2/account/SetAccountCurrencyPriorities")
    fun setAccountCurrencyPriorities(@Body body: AccountCurrencyPrioritiesRequest): Completable

    /**
     * Approves a validation signature and completes without data.
     */
    @POST("api/currenttask/V1/validation/ApproveSignature")
    fun approveValidationSignature(@Body requestModel: ApproveValidationSignatureRequest): Completable

    /**
     * The credit-card request check posts no body and emits
     * CreditCardRegistrationRsAgreementModel, the same type getOtpCheck emits.
     */
    @POST("api/account/v3/credit-card-request/check-user")
    fun creditCardRegistrationRequestCheck(): Single<CreditCardRegistrationRsAgreementModel>

    @POST("api/account/V3/debit-card-request/register")
    fun cardRegistrationRequest(@Body body: DebitCardRegistrationRequest?): Single<DebitCardRegistrationResponse>

    @POST("api/account/V3/debit-card-request/confirm")
    fun confirmDebitCardOrder(@Body requestModel: DebitCardConfirmRequest): Completable

    /**
     * The debit-card request and debit-card renewal flows each expose register, confirm and
     * lbsecutiry check. Both share DebitCardRegistrationResponse, DebitCardConfirmRequest and
     * LbSecutiryCheckModel, and differ only by path segment.
     */
    @POST("api/account/V3/debit-card-request/lbsecutiry/check/{requestId}")
    fun debitCardLbSecurityCheck(@Path("requestId") requestId: String): Single<LbSecutiryCheckModel>

    @POST("api/account/V3/debit-card-renewal/register")
    fun cardRenewalRegistrationRequest(@Body body: DebitCardRenewalRegistrationRequest?): Single<DebitCardRegistrationResponse>

    @POST("api/account/V3/debit-card-renewal/confirm")
    fun confirmDebitCardRenewal(@Body requestModel: DebitCardConfirmRequest): Completable

    @POST("api/account/V3/debit-card-renewal/lbsecutiry/check/{requestId}")
    fun debitCardRenewalLbSecurityCheck(@Path("requestId") operationId: String): Single<LbSecutiryCheckModel>

    /**
     * The payload travels in the query string rather than the body. Retrofit URL-encodes it, so
     * every reserved character in data grows into a percent escape in the URL.
     */
    @POST("api/logger/V1/logger/send-error")
    fun sendError(@Query("data") data: String): Completable

    /**
     * Mobile top-ups take two calls: this one emits the commission for the requested payment, then
     * confirmTopup pays with a PaymentConfirmRequest.
     */
    @POST("api/billing/V1/mobile/topups")
    fun getTopupCommission(
        @Body body: MobilePaymentCommissionRequest
    ): Single<TopUpsCommissionResponse>

    @POST("api/billing/V1/mobile/topups/pay")
    fun confirmTopup(
        @Body body: PaymentConfirmRequest
    ): Completable

    @POST("api/billing/V1/validation/send-code")
    fun sendBillingCode(@Body phone: String): Single<SendCodeResponse>

    /**
     * Emits a list of ProviderBalanceResponse for a single request, whereas getPenaltyBalance
     * decodes a single object from the same request type.
     */
    @POST("api/billing/V1/utility/providers/balance")
    fun getUtilityBalance(@Body body: ProviderBalanceRequest): Single<List<ProviderBalanceResponse>>

    /**
     * Utility orders are started on the V2 path and paid through confirmUtilityOrders on the V1
     * path. The start call emits the commissions.
     */
    @POST("api/billing/V2/utility/orders/start")
    fun getUtilityOrdersCommissions(@Body body: UtilityPaymenCommissionRequest): Single<UtilityCommissionsResponse>

    @POST("api/billing/V1/utility/orders/pay")
    fun confirmUtilityOrders(@Body body: PaymentConfirmRequest): Completable

    /**
     * Several reset-password steps exist in V1 and V2 forms on otherwise identical paths: find,
     * details and approve. The caller chooses the version by choosing the method.
     */
    @POST("api/identity/V2/reset-password/find")
    fun findPersonUsername(@Body body: FindPersonRequest): Single<FindPersonUsernameResponse>

    @POST("api/identity/V1/reset-password/find")
    fun findPersonUsernameV1(@Body body: FindPersonRequest): Single<FindPersonUsernameResponse>

    /**
     * Reset-password and signup each announce a biometric session with the same
     * StartVerificationSessionRequest body, and later poll their own check-biometrics path with an
     * OperationIdRequest.
     */
    @POST("api/identity/V2/reset-password/session-started")
    fun resetBiometricSessionStart(@Body body: StartVerificationSessionRequest): Completable

    @POST("api/identity/V3/signup/session-started")
    fun biometricSessionStart(@Body body: StartVerificationSessionRequest): Completable

    /**
     * Username and password changes emit ApprovableResponse rather than completing directly, so
     * the change is followed by an approval step.
     */
    @POST("api/identity/V2/manage/username")
    fun changeUsername(@Body body: ChangeUsernameModel): Single<ApprovableResponse>

    @POST("api/identity/V2/manage/password")
    fun changePassword(@Body body: ChangePasswordModel): Single<ApprovableResponse>

    @POST("api/identity/V2/manage/avatar")
    fun changeAvatar(@Body body: ChangeAvatarModel): Completable

    /**
     * identityOperationApprove and identityOperationApproveForResponse post the same request to
     * the identical path. The first discards the body; the second decodes it as
     * SecretWordViewResponse.
     */
    @POST("api/identity/V3/manage/approve")
    fun identityOperationApprove(@Body body: ApproveOperationRequest): Completable

    @POST("api/identity/V3/manage/approve")
    fun identityOperationApproveForResponse(@Body body: ApproveOperationRequest): Single<SecretWordViewResponse>

    /**
     * Enabling and disabling device trust take the same LoginDeviceTrustChangeRequest, differ only
     * by the last path segment, and both emit ApprovableResponse.
     */
    @POST("api/identity/V3/manage/login-devices/trust/enable")
    fun loginDeviceTrustEnable(@Body body: LoginDeviceTrustChangeRequest): Single<ApprovableResponse>

    @POST("api/identity/V3/manage/login-devices/trust/disable")
    fun loginDeviceTrustDisable(@Body body: LoginDeviceTrustChangeRequest): Single<ApprovableResponse>

    @POST("api/identity/V2/manage/easy-login/approve")
    fun approveEasyLogin(@Body body: EasyLoginApproveRequest): Completable

    @POST("api/identity/V2/reset-password/identification")
    fun resetPasswordIdentification(@Body body: SignUpIdentificationRequest): Completable

    /**
     * Reset-password consent emits UserRegistrationResponse, the same type signUpConsent and both
     * resetPassword variants emit.
     */
    @POST("api/identity/V2/reset-password/consent")
    fun resetPasswordConsent(@Body body: UserSignUpConsentRequest): Single<UserRegistrationResponse>

    @POST("api/identity/V2/reset-password/details")
    fun resetPassword(@Body body: ResetPasswordRequest): Single<UserRegistrationResponse>

    @POST("api/identity/V1/reset-password/details")
    fun resetPasswordV1(@Body body: ResetPasswordRequest): Single<UserRegistrationResponse>

    @POST("api/identity/V2/reset-password/check-biometrics")
    fun checkResetBiometricResult(@Body body: OperationIdRequest): Completable

    /**
     * Signup calls live under api/identity/V3/signup, while the reset-password set lives mostly
     * under V2. Methods with the same role keep the same body types in both sets, for example
     * ConfirmRegistrationRequest for approve and SetUpSecretWordRequest for the secret word.
     */
    @POST("api/identity/V3/signup/check-username")
    fun checkUsername(@Body body: CheckUsernameRequest): Completable

    @POST("api/identity/V3/signup/approve")
    fun confirmRegistration(@Body body: ConfirmRegistrationRequest): Completable

    @POST("api/identity/V2/reset-password/approve")
    fun confirmResetPassword(@Body body: ConfirmRegistrationRequest): Completable

    @POST("api/identity/V1/reset-password/approve")
    fun confirmResetPasswordV1(@Body body: ConfirmRegistrationRequest): Completable

    @POST("api/identity/V3/signup/check-biometrics")
    fun checkBiometricResult(@Body body: OperationIdRequest): Completable

    @POST("api/identity/V2/reset-password/setup-secret-word")
    fun setResetUpSecretWord(@Body body: SetUpSecretWordRequest): Completable

    /**
     * Skipping the secret word sends only an OperationIdRequest and emits SkipSecretWordResponse,
     * as skipSecretWord does for signup.
     */
    @POST("api/identity/V2/reset-password/skip-secret-word")
    fun skipResetSecretWord(@Body body: OperationIdRequest): Single<SkipSecretWordResponse>

    @POST("api/identity/V3/signup/find")
    fun findPerson(@Body body: FindPersonRequest): Single<FindPersonResponse>

    @POST("api/identity/V3/signup/consent")
    fun signUpConsent(@Body body: UserSignUpConsentRequest): Single<UserRegistrationResponse>

    @POST("api/identity/V3/signup/identification")
    fun signUpIdentification(@Body body: SignUpIdentificationRequest): Completable

    @POST("api/identity/V3/signup/details")
    fun userRegistration(@Body body: UserRegistrationRequest): Completable

    @POST("api/identity/V3/signup/setup-secret-word")
    fun setUpSecretWord(@Body body: SetUpSecretWordRequest): Completable

    @POST("api/identity/V3/signup/skip-secret-word")
    fun skipSecretWord(@Body body: OperationIdRequest): Single<SkipSecretWordResponse>

    /**
     * The pincode and biometric easy-login initializers each emit an OperationIdResponse, and they
     * take separate request types.
     */
    @POST("api/identity/V3/manage/easy-login/pincode/initialize")
    fun initializePincodeEasyLogin(@Body body: EasyLoginInitializePincodeRequest): Single<OperationIdResponse>

    @POST("api/identity/V3/manage/easy-login/biometric/initialize")
    fun initializeBiometricEasyLogin(@Body body: EasyLoginInitializeBiometricRequest): Single<OperationIdResponse>

    /**
     * This older V2 setup emits SecuredOperationModel, whereas the V3 validate and
     * enable-device-trust calls below emit ApprovableResponse.
     */
    @POST("api/identity/V2/manage/easy-login")
    fun setupEasyLogin(@Body body: EasyLoginSetupModel): Single<SecuredOperationModel>

    @POST("api/identity/V3/manage/easy-login/validate")
    fun validateEasyLogin(@Body body: EasyLoginValidateRequest): Single<ApprovableResponse>

    @POST("api/identity/V2/manage/easy-login/remove")
    fun removeEasyLogin(@Body body: EasyLoginRemoveRequest): Completable

    @POST("api/identity/V3/manage/easy-login/enable-device-trust")
    fun enableDeviceTrust(@Body body: EnableDeviceTrustRequest): Single<ApprovableResponse>

    /**
     * getSMSCode, operationSendCode and operationSendPush post the same GetSMSCodeRequest to send,
     * send2 and send-push, and all emit GetSMSCodeResponse. approveOperation decodes the same
     * response type.
     */
    @POST("api/identity/V1/operation/send")
    fun getSMSCode(@Body operation: GetSMSCodeRequest): Single<GetSMSCodeResponse>

    @POST("api/identity/V1/operation/send2")
    fun operationSendCode(@Body operation: GetSMSCodeRequest): Single<GetSMSCodeResponse>

    @POST("api/identity/V1/operation/send-push")
    fun operationSendPush(@Body operation: GetSMSCodeRequest): Single<GetSMSCodeResponse>

    @POST("api/identity/V1/operation/approve")
    fun approveOperation(@Body operation: ApproveOperationRequest): Single<GetSMSCodeResponse>

    /**
     * Viewing the secret word sends no body. The view, drop, consent and validate calls all decode
     * SecretWordValidateResponse.
     */
    @POST("api/identity/V3/manage/secret-word/view")
    fun viewSecretWord(): Single<SecretWordValidateResponse>

    @POST("api/identity/V3/manage/secret-word/drop")
    fun dropSecretWord(@Body operation: DropSecretWordRequest): Single<SecretWordValidateResponse>

    @POST("api/identity/V3/manage/secret-word/assign/consent")
    fun consentSecretWord(@Body operation: ConsentSecretWordRequest): Single<SecretWordValidateResponse>

    @POST("api/identity/V3/manage/secret-word/assign/validate")
    fun validateSecretWord(@Body operation: SecretWordValidateRequest): Single<SecretWordValidateResponse>

    @POST("api/configuration/V1/pensions/revoke")
    fun enablePensions(): Completable

    @POST("api/configuration/V1/push-notifications/register-token")
    fun registerPushToken(@Body body: RegisterPushTokenRequest): Completable

    /**
     * Advertisement pushes are switched on with a bodyless PUT and off with a bodyless DELETE on a
     * sibling path.
     */
    @PUT("api/configuration/V1/push-notifications/enable-advertisements")
    fun enableAdvPush(): Completable

    @DELETE("api/configuration/V1/push-notifications/disable-advertisements")
    fun disableAdvPush(): Completable

    /**
     * Sends no body, so the new push language is not part of this request.
     */
    @PUT("api/configuration/V1/push-notifications/update-language")
    fun updatePushLanguage(): Completable

    /**
     * global has a Kotlin default, so a caller that omits it sends ?global=true.
     * changePensionIntroduce(model) and changePensionIntroduce(model, true) produce the same
     * request. changeUserSettings posts a different model to the identical path with the same
     * default.
     */
    @POST("api/configuration/V1/user-settings")
    fun changePensionIntroduce(@Body model: PensionSettingModel, @Query("global") global: Boolean = true): Completable

    @POST("api/configuration/V1/user-settings")
    fun changeUserSettings(@Body model: UserSettingModel, @Query("global") global: Boolean = true): Completable

    /**
     * Changing the risk category follows getChangeRiskCategoryTwoFactor, which emits the
     * two-factor data; the change itself only completes.
     */
    @POST("api/account/V2/debit/changeRiskCategory")
    fun changeRiskCategory(@Body requestBody: ChangeRiskCategoryRequest): Completable

    @POST("api/account/V2/debit/sendTwoFactor")
    fun getChangeRiskCategoryTwoFactor(@Body requestBody: RiskCategoryRequest): Single<RiskyCategoryTwoFactorModel>

    /**
     * Registration and confirmation of a new credit card both complete without data.
     * lbsecurityCheck and the revenue-service OTP calls below are the steps that return data.
     */
    @POST("api/account/V3/credit-card-request/register")
    fun registerCreditCard(@Body registerRequest: NewCreditCardRegisterRequest): Completable

    @POST("api/account/V3/credit-card-request/confirm")
    fun confirmNewCreditCard(@Body confirmRequest: NewCreditCardConfrimRequest): Completable

    @POST("api/account/V2/credit-card-request/lbsecutiry/check/{operationId}")
    fun lbsecurityCheck(@Path("operationId") operationId: String): Single<LbSecutiryCheckModel>

    @POST("api/account/V2/credit-card-request/revenue-service/otp/check")
    fun getOtpCheck(@Body otp: NewCreditCardRegistrationCheckRequest): Single<CreditCardRegistrationRsAgreementModel>

    /**
     * The resend body is a bare String named params, not a request model.
     */
    @POST("api/account/V2/credit-card-request/revenue-service/otp/resend")
    fun getOtpCheckResend(@Body params: String): Single<NewCreditCardOtpCheckModel>

    /**
     * Sends a credit-info consent for a received remittance and completes without data.
     */
    @POST("api/remittance/V2/receive/credit-info/consent")
    fun sendRemittanceCreditInfoConsent(@Body requestConsent: SendRemittanceCreditInfoConsentRequest): Completable

    /**
     * Both Google Pay calls put the card id in the path and a request model in the body, and each
     * decodes its own response type.
     */
    @POST("api/account/V2/google-pay/card/{cardId}/provisional-data")
    fun provisionalData(@Path("cardId") cardId: String, @Body provisionalDataRequest: ProvisionalDataRequest): Single<ProvisionalDataResponse>

    @POST("api/account/V2/google-pay/card/{cardId}/send-challenge")
    fun provisionalDataChallenge(@Path("cardId") cardId: String, @Body dataChallengeRequest: ProvisionDataChallengeRequest): Single<ProvisionalDataChallengeResponse>

    /**
     * Account cards and digital cards both open a details session that emits
     * PriteRixCreateDetailsSessionResponse. This one takes a request body, while
     * createPriteRixDetailsSessions takes only the card id in the path.
     */
    @POST("api/account/V2/account/card/create-session")
    fun createCardDetailsSessions(@Body model: CreateCardSessionRequest): Single<PriteRixCreateDetailsSessionResponse>

    @POST("api/cashback/V1/cashback-category/update")
    fun cashbackCategoriesUpdate(@Body categories: UpdateCategoryRequest): Completable

    @PUT("api/account/V2/account/property/primary")
    fun primaryAccount(@Body request: PrimaryAccountRequest): Completable

    @PUT("api/account/V2/account/property/hidden")
    fun hiddenAccount(@Body request: HiddenAccountRequest): Completable

    /**
     * Closing a digital card sends only the path id and completes without data.
     */
    @POST("api/account/V2/digital-card/close-card/{cardId}")
    fun closePriteRix(@Path("cardId") cardId: String): Completable

    @POST("api/account/V2/digital-card/create-session/{cardId}")
    fun createPriteRixDetailsSessions(@Path("cardId") cardId: String): Single<PriteRixCreateDetailsSessionResponse>

    @POST("api/account/V2/digital-card/create")
    fun orderPriteRix(@Body request: OrderPriteRixRequest): Completable

    /**
     * Credit-info activation takes a body and deactivation takes none; both are PUT and complete
     * without data. The two-factor send and resend calls emit CreditInfoTwoFactorSendResponse.
     */
    @PUT("api/configuration/V1/credit-info/activate")
    fun activateCreditInfo(@Body body: ActivateCreditInfoRequest): Completable

    @POST("api/configuration/V1/credit-info/twofactor/send")
    fun sendCreditInfoTwoFactorCode(): Single<CreditInfoTwoFactorSendResponse>

    @POST("api/configuration/V1/credit-info/twofactor/resend")
    fun resendCreditInfoTwoFactorCode(@Body body: CreditInfoTwoFactorResendRequest): Single<CreditInfoTwoFactorSendResponse>

    @PUT("api/configuration/V1/credit-info/deactivate")
    fun deactivateCreditInfo(): Completable

    /**
     * Credit-info registration is initiate, sendTwoFactor, complete. Initiate is on V2 and the
     * other two on V1, and the first two emit InitiateCreditInfoRegisterResponseModel.
     */
    @POST("api/thirdparty/V2/Registration/initiate")
    fun initiateCreditInfoRegister(@Body body: InitiateCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel>

    @POST("api/thirdparty/V1/Registration/sendTwoFactor")
    fun sendTwoFactorCreditInfoRegister(@Body body: SendTwoFactorCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel>

    @POST("api/thirdparty/V1/Registration/complete")
    fun completeCreditInfoRegister(@Body body: CompleteCreditInfoRegisterModel): Completable

    /**
     * Emits InitiateCreditInfoRegisterResponseModel, the type the credit-info registration calls
     * return. Changes to that model therefore reach card PIN reset as well.
     */
    @POST("api/account/V3/account/send-two-factor")
    fun sendTwoFactorResetCardPin(@Body body: SendTwoFactorResetCardPinModel): Single<InitiateCreditInfoRegisterResponseModel>

    /**
     * Accumulative deposit top-up is register then confirm, and both emit ApproveResultModel. The
     * standing-order variant emits DepAccumulativeStOrderResponse instead.
     */
    @POST("api/deposit/V1/deposits/accumulative/topup/register")
    fun registerDepositTopUp(@Body body: DepositTopUpRegisterModel): Single<ApproveResultModel>

    @POST("api/deposit/V1/deposits/accumulative/topup/confirm")
    fun confirmDepositTopUp(@Body body: DepositTopUpConfirmModel): Single<ApproveResultModel>

    @POST("api/deposit/V1/deposits/accumulative/topup/standing-order")
    fun createAccDepositStandingOrder(@Body body: CreateAccDepositStaOrdReqModel): Single<DepAccumulativeStOrderResponse>

    @HTTP(method = "DELETE", path = "api/notifications/V1/Inbox/delete", hasBody = true)
    fun deleteInboxNotifications(@Body requestModel: InboxNotificationsRequest): Completable

    @PUT("api/notifications/V1/Inbox/markasread")
    fun markNotificationsAsRead(@Body requestModel: InboxNotificationsRequest): Completable

    /**
     * Uploads an attachment as base64 text inside a JSON body and emits the resulting
     * AttachmentModel.
     */
    @POST("api/notifications/V1/Attachments/base64")
    fun uploadBase64EncodedAttachment(@Body requestModel: Base64AttachmentModel): Single<AttachmentModel>

    @POST("api/notifications/V1/Inbox/replay")
    fun replyNotification(@Body body: ReplyRequest): Completable

    @Multipart
    @POST("api/storage/V1/images")
    fun uploadImage(
        @Part file: MultipartBody.Part
    ): Single<String>

    @Multipart
    @POST("api/storage/V1/files")
    fun uploadFileToStorage(
        @Part file: MultipartBody.Part
    ): Single<String>

    /**
     * P2P transfers by PAN and by card each start with a call that emits P2PTransferResponse. Each
     * is then confirmed with P2PTransferConfirmRequest on its own confirm path.
     */
    @POST("api/transfer/V2/p2p/by-pan/confirm")
    fun transferP2PByPanConfirm(@Body body: P2PTransferConfirmRequest): Completable

    @POST("api/transfer/V2/p2p/confirm")
    fun transferP2PConfirm(@Body body: P2PTransferConfirmRequest): Completable

    @POST("api/transfer/V2/p2p/by-pan")
    fun transferP2PByPan(@Body body: P2PTransferRequest): Single<P2PTransferResponse>

    @POST("api/transfer/V2/p2p")
    fun transferP2P(@Body body: P2PTransferRequest): Single<P2PTransferResponse>

    /**
     * ID/phone transfers start with initIDPhoneTransfer, which emits the confirmation response,
     * and finish with this PUT confirm, which emits ApproveResultModel like the other transfer
     * confirmations.
     */
    @PUT(" api/transfer/V2/to-someone-by-client-info/confirm")
    fun confirmIDPhoneTransfer(@Body body: ConfirmIDPhoneTransferRequest): Single<ApproveResultModel>

    @POST(" api/transfer/V2/to-someone-by-client-info")
    fun initIDPhoneTransfer(@Body body: InitIDPhoneTransferRequest): Single<IDPhoneTransferConfirmationResponse>

    /**
     * Mortgage SMS send and resend take different request types but emit the same
     * MortgageSMSResponse. sendMortgage then submits the request.
     */
    @POST("api/loan/V2/mortgage-request/send-sms")
    fun sendMortgageSMS(@Body body: MortgageSMSRequest): Single<MortgageSMSResponse>

    @POST("api/loan/V2/mortgage-request/resend-sms")
    fun resendMortgageSMS(@Body body: MortgageResendSMSRequest): Single<MortgageSMSResponse>

    @POST("api/loan/V1/loan-request-micro")
    fun mbLoanRequest(@Body body: NetworkMBLoanRequest): Completable

    /**
     * The check calls send no body and emit LoanRequestCheckResponseModel. The consumer OTP check
     * and resend emit the same type.
     */
    @POST("api/loan/V1/loan-request-micro/check")
    fun microBusinessLoanRequestCheck(): Single<LoanRequestCheckResponseModel>

    @POST("api/loan/V3/loan-request")
    fun consumerLoanRequest(@Body body: NetworkConsumerLoanRequest): Completable

    /**
     * The operation id is a Long in the path, so 1234 gives POST .../lbsecutiry/check/1234. The
     * consumer variant below works the same way on its own V2 path.
     */
    @POST("api/loan/V1/loan-request-micro/lbsecutiry/check/{operationId}")
    fun mbLoanRequestLBSecurityCheck(@Path("operationId") operationId: Long): Single<LoanRequestLBSecurityResponseModel>

    @POST("api/loan/V2/loan-request/check")
    fun consumerLoanRequestCheck(): Single<LoanRequestCheckResponseModel>

    @POST("api/loan/V2/loan-request/lbsecutiry/check/{operationId}")
    fun consumerLoanRequestLBSecurityCheck(@Path("operationId") operationId: Long): Single<LoanRequestLBSecurityResponseModel>

    @POST("api/loan/V2/loan-request/revenue-service/otp/check")
    fun consumerLoanRequestCheckOTP(@Body body: LoanRequestCheckOtpModel): Single<LoanRequestCheckResponseModel>

    @POST("api/loan/V2/loan-request/revenue-service/otp/resend")
    fun consumerLoanRequestResendOTP(@Body body: LoanRequestResendOtpModel): Single<LoanRequestCheckResponseModel>

    @POST("api/loan/V2/mortgage-request")
    fun sendMortgage(@Body body: MortgageRequestModel): Completable

    /**
     * Loan offers run SMS, register, then disburse. Only the last completes without data, and the
     * first two emit their own response types.
     */
    @POST("api/loan/V2/offer-request/send-sms")
    fun sendLoanOfferSMS(@Body body: LoanOfferSMSRequest): Single<LoanOfferSMSResponse>

    @POST("api/loan/V3/offer-request/register-loan")
    fun registerLoanOffer(@Body body: LoanOfferRegisterRequest): Single<LoanOfferRegisterResponse>

    @POST("api/loan/V3/offer-request/disburse-loan")
    fun disburseLoanOffer(@Body body: LoanOfferDisburseRequest): Completable

    /**
     * The answer is an Int in the query string, so 1 gives PUT
     * .../UpdateLoanSkippingResponse?skipLoanAnswer=1 with no body.
     */
    @PUT("api/loan/V1/loans/UpdateLoanSkippingResponse")
    fun updateLoanSkippingResponse(@Query("skipLoanAnswer") skipLoanAnswer: Int): Completable

    /**
     * Several car payments are registered in one call that emits RegisterCarPaymentsResponse. They
     * are then confirmed together with confirmCarPayments, which completes without data.
     */
    @POST("api/billing/V1/cars/order/multi/register")
    fun registerCarPayments(
        @Body body: RegisterCarPaymentsRequest
    ): Single<RegisterCarPaymentsResponse>

    @POST("api/billing/V1/cars/order/confirm")
    fun confirmCarPayments(
        @Body body: ConfirmCarPaymentsRequest
    ): Completable

}
