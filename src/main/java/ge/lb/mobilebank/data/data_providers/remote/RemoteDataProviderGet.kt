/*
 * Declares the app's read-only HTTP API as a Retrofit service interface. Each method binds one GET
 * path under api/ to an RxJava return type that the Retrofit proxy implements. Input travels only
 * through @Path segments, @Query parameters and a few fixed Accept headers. Results come back as
 * parsed model objects, raw ResponseBody for documents and text, or bare completion. The interface
 * holds no state: each call builds a new request, which is sent only when the returned Single,
 * Flowable, Observable or Completable is subscribed, so any ordering between calls is up to the
 * callers.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import ge.lb.mobilebank.data.models.business.BankModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.CardsContainerModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.RegionModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.CurrentAccountModel
import ge.lb.mobilebank.data.models.business.account.DebitAccountModel
import ge.lb.mobilebank.data.models.business.account.SavingAccountModel
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.automatic_payments.AccDepTwoFactorType
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.business.automatic_payments.ValidateCountryModel
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.business.billing.CategoryModel
import ge.lb.mobilebank.data.models.business.billing.DirectDebitTwoFactorType
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CommissionsModelItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceConfigurationResponse
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositStatementModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.business.digital_card.PriteRixProductModel
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.data.models.business.loan.LoanCalculatedResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentScheduleModel
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanCityDTO
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.notification.NotificationTypeModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardBankModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel
import ge.lb.mobilebank.data.models.network.billing.CarProvidersResponse
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferFirstPaymentDateResponse
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransactionLimitsResponse
import ge.lb.mobilebank.data.models.network.remittance.RateResponse
import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevice
import ge.lb.mobilebank.data.models.network.trusted_devices.LoginDevicesResponse
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.data.models.network.user.UserSettingsResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Stops Kotlin from writing wildcard types such as List<? extends Integer> into the JVM
 * signatures, so Retrofit reads the exact generic types of parameters like List<Int>, List<String>
 * and Array<String> when it builds each method's request handler.
 */
@JvmSuppressWildcards
interface RemoteDataProviderGet {

    /**
     * Takes no paging or filter arguments, so the whole account list arrives in one response and a
     * Single emits it once or fails with the HTTP or parse error.
     */
    @GET("api/account/V3/account")
    fun getAccounts(): Single<List<AccountModel>>

    /**
     * Returns flat CardModel entries, unlike the two calls below, which return CardsContainerModel
     * groups from separate credit and debit paths.
     */
    @GET("api/account/V2/account/card")
    fun getAllCards(): Single<List<CardModel>>

    /**
     * Shares its element type with getDebitCards, so a caller can only tell credit from debit
     * results by which of the two methods it called.
     */
    @GET("api/account/V2/credit/accounts/card")
    fun getCreditCards(): Single<List<CardsContainerModel>>

    @GET("api/account/V2/debit/accounts/card")
    fun getDebitCards(): Single<List<CardsContainerModel>>

    /**
     * Returns one object rather than a list, so an empty result must come as a model instance or
     * an error.
     */
    @GET("api/account/V2/account/socialamountinfo")
    fun getSocialAmountInfo(): Single<SocialAmountInfoModel>

    /**
     * Fetches a single rate entry, in contrast to the list-returning rate calls that follow.
     */
    @GET("api/exchange/V2/exchange-rates/national-currency")
    fun getNationalCurrency(): Single<ExchangeRateModel>

    /**
     * An Array query is expanded into one repeated key per element; for example arrayOf("USD",
     * "EUR") becomes Currencies=USD&Currencies=EUR, and an empty array adds no Currencies key at
     * all.
     */
    @GET("api/exchange/V2/user-exchange-rates")
    fun getUserExchangeRates(@Query("Currencies") currencies: Array<String>): Single<List<ExchangeRateModel>>

    /**
     * Takes no currency filter, unlike getUserExchangeRates, which narrows the same user-rate data
     * to the given codes.
     */
    @GET("api/exchange/V2/user-exchange-rates/all")
    fun getUserAllExchangeRates(): Single<List<ExchangeRateModel>>

    /**
     * Uses the same repeated Currencies expansion as getUserExchangeRates but on the non-user rate
     * path, so the two can return different figures for the same codes.
     */
    @GET("api/exchange/V2/exchange-rates")
    fun getExchangeRates(@Query("Currencies") currencies: Array<String>): Single<List<ExchangeRateModel>>

    @GET("api/exchange/V2/exchange-rates/all")
    fun getAllExchangeRates(): Single<List<ExchangeRateModel>>

    /**
     * Both dates are sent as the exact strings given, so the caller must already have them in the
     * format the server parses, and all three parameters are required.
     */
    @GET("api/exchange/V2/exchange-rates/history")
    fun getExchangeRatesHistory(@Query("Currencies") currencies: Array<String>,
                                @Query("StartDate") startDate: String,
                                @Query("EndDate") endDate: String): Single<List<ExchangeRatesHistoryDataModel>>

    /**
     * Buy and sell are separate named keys, so swapping the two arguments asks for the reverse
     * conversion rather than failing.
     */
    @GET("api/exchange/V2/user-exchange-rates/calculator")
    fun getUserExchangeRatesCalculator(@Query("BuyCurrency") buyCurrency: String,
                                       @Query("SellCurrency") sellCurrency: String): Single<ExchangeCalculatorResponse>

    /**
     * Same arguments and response type as the user calculator above; only the path differs, so
     * callers pick between them by which rate set they need.
     */
    @GET("api/exchange/V2/exchange-rates/calculator")
    fun getExchangeRatesCalculator(@Query("BuyCurrency") buyCurrency: String,
                                   @Query("SellCurrency") sellCurrency: String): Single<ExchangeCalculatorResponse>

    @GET("api/account/V2/account/{iban}/{currency}/requisites/pdf")
    @Streaming
    fun getAccountIbanPdf(@Path("iban") iban: String,
                          @Path("currency") currency: String): Flowable<ResponseBody>

    /**
     * Streams a PDF for the given IBAN in the same way as getAccountIbanPdf but needs no currency
     * segment.
     */
    @GET("api/account/V2/debit/details/{iban}/pdf")
    @Streaming
    fun getAccountOverdraftDetailsPdf(@Path("iban") iban: String): Flowable<ResponseBody>

    /**
     * The IBAN goes into the path and also into a query key named iban, filled from the separate
     * iban2 argument, so callers must supply both values.
     */
    @GET("api/account/V2/current/accounts/{iban}")
    fun getCurrentAccount(@Path("iban") iban: String, @Query("iban") iban2: String): Single<CurrentAccountModel>

    /**
     * Both the IBAN and the currency are path segments, so a saving account is addressed by the
     * pair, not by IBAN alone.
     */
    @GET("api/account/V2/saving/accounts/{iban}/{currency}")
    fun getSavingAccount(@Path("iban") iban: String,
                         @Path("currency") currency: String): Single<SavingAccountModel>

    /**
     * Unlike the saving-account lookup above, the PDF is addressed by a numeric Long id, so a
     * caller needs that id rather than the IBAN.
     */
    @GET("api/account/V2/saving/details/{id}/pdf")
    @Streaming
    fun getSavingDetailsPdf(@Path("id") id: Long): Flowable<ResponseBody>

    @GET("api/account/V2/debit/accounts/{iban}")
    fun getDebitAccount(@Path("iban") iban: String): Single<DebitAccountModel>

    /**
     * Returns a list, one entry per registration record the server reports.
     */
    @GET("api/thirdparty/V1/TPInfo")
    fun getCreditInfoRegistrationStatus(): Single<List<CreditInfoRegisterStatusModel>>

    /**
     * Shares its path with the method below; the two requests differ only in the Accept header,
     * which is how the same agreement is requested as text here and as a PDF stream there.
     */
    @GET("api/thirdparty/V1/Registration/agreement/{productId}")
    @Headers("Accept: text/plain")
    fun getCreditInfoRegistrationAgreement(@Path("productId") productId: Int): Single<ResponseBody>

    @GET("api/thirdparty/V1/Registration/agreement/{productId}")
    @Headers("Accept: application/pdf")
    fun getCreditInfoRegistrationAgreementPDF(@Path("productId") productId: Int): Flowable<ResponseBody>

    /**
     * Every filter is nullable and Retrofit leaves out any query key whose value is null; with
     * skip 20 and take 20 and the rest null, only Skip=20&Take=20 is sent, asking for the second
     * page of twenty.
     */
    @GET("api/transaction/V2/transactions")
    fun getTransactions(@Query("StartDate") startDate: String?,
                        @Query("EndDate") endDate: String?,
                        @Query("Iban") iban: String?,
                        @Query("Skip") skip: Int?,
                        @Query("Take") take: Int?,
                        @Query("Currency") currency: String?,
                        @Query("Keyword") keyword: String?,
                        @Query("FromAmount") fromAmount: Double?,
                        @Query("ToAmount") toAmount: Double?,
                        @Query("Type") type: Int?): Single<List<TransactionModel>>

    /**
     * The Long date is written as its decimal digits; the id key is lowercase while
     * TransactionDate is capitalised, and each key is sent with exactly the case written.
     */
    @GET("api/transaction/V2/transactions/details")
    fun getTransactionsDetails(@Query("id") id: String, @Query("TransactionDate") date: Long): Single<TransactionDetailsModel>

    /**
     * Takes the same id and date pair as getTransactionsDetails, so a transaction already shown
     * can be exported with the values already in hand.
     */
    @GET("api/transaction/V2/transactions/export/pdf")
    @Streaming
    fun getTransactionPdf(@Query("id") id: String, @Query("TransactionDate") date: Long): Flowable<ResponseBody>

    /**
     * Looks up the receiving side by IBAN and currency before a transfer to someone else; both
     * keys are required.
     */
    @GET("api/transfer/V2/to-someone/receiver")
    fun getReceiverAccountInfo(@Query("iban") iban: String,
                               @Query("Currency") currency: String): Single<ReceiverAccountInfoModel>

    /**
     * Returns credit entries from the credit accounts path; note that getCreditCards uses a
     * different credit path and model.
     */
    @GET("api/account/V2/credit/accounts/")
    fun getCredits(): Single<List<CreditModel>>

    @GET("api/account/V2/credit/details/{id}/pdf")
    @Streaming
    fun getCreditDetailsPdf(@Path("id") id: Long): Flowable<ResponseBody>

    /**
     * Fetches all current accounts at once, while getCurrentAccount above fetches one by IBAN.
     */
    @GET("api/account/V2/current/accounts/")
    fun getCurrentAccounts(): Single<List<CurrentAccountModel>>

    /**
     * Returns the full deposit list with no arguments.
     */
    @GET("api/deposit/V2/deposits")
    fun getDeposits(): Single<List<DepositModel>>

    /**
     * The deposit id is an Int here while the deposit PDF calls below take a Long, so callers
     * holding one type must convert for the other; isCertificate is always sent.
     */
    @GET("api/deposit/V1/deposits/statement/{depositId}")
    fun getDepositStatement(@Path("depositId") depositId: Int,
                            @Query("isCertificate") isCertificate: Boolean): Single<List<DepositStatementModel>>

    /**
     * Streams the statement export, so the subscriber owns reading and closing the body.
     */
    @GET("api/deposit/V2/deposits/export/{depositId}/pdf")
    @Streaming
    fun getDepositStatementPdf(@Path("depositId") depositId: Long): Flowable<ResponseBody>

    /**
     * The Kotlin parameter is named depositId, but its value fills the {investmentId} path
     * segment.
     */
    @GET("api/investments/V1/investments/statement/{investmentId}")
    fun getInvestmentStatements(@Path("investmentId") depositId: Long): Single<List<InvestmentStatementModel>>

    /**
     * Combines a path id with a required isCertificate query key, so the same deposit can produce
     * two different documents.
     */
    @GET("api/deposit/V2/deposits/details/{depositId}/pdf")
    @Streaming
    fun getDepositDetailsPdf(@Path("depositId") depositId: Long,
                             @Query("isCertificate") isCertificate: Boolean): Flowable<ResponseBody>

    /**
     * Returns the whole investment list; statements for one entry come from
     * getInvestmentStatements.
     */
    @GET("api/investments/V1/investments")
    fun getInvestments(): Single<List<InvestmentModel>>

    /**
     * Asks for the transfer limit between own accounts for a buy and sell currency pair; the model
     * is shared with getLimit below.
     */
    @GET("api/transfer/V2/between-own-accounts/user-limit")
    fun getTransferLimit(@Query("BuyCurrency") buyCurrency: String,
                         @Query("SellCurrency") sellCurrency: String): Single<CurrencyLimitModel>

    /**
     * Same arguments and response type as getTransferLimit, but read from the exchange path, so
     * the two limits are kept apart by endpoint only.
     */
    @GET("api/exchange/V2/exchange-rates/limit")
    fun getLimit(@Query("BuyCurrency") buyCurrency: String,
                 @Query("SellCurrency") sellCurrency: String): Single<CurrencyLimitModel>

    /**
     * Returns all saved transfer templates in one list.
     */
    @GET("api/transfer/V2/templates")
    fun getTemplates(): Single<List<TemplateModel>>

    /**
     * skip and take are required, so paging is always explicit; with skip 0 and take 10 and a null
     * query, only the first ten items are asked for with no search filter.
     */
    @GET("api/notifications/V1/Inbox")
    fun getInboxNotifications(@Query("skip") skip: Int,
                              @Query("take") take: Int,
                              @Query("query") query: String?): Single<List<NotificationModel>>

    /**
     * Kotlin callers that omit the argument send unread=true, so a plain call counts only unread
     * inbox items; the body is parsed straight into an Int.
     */
    @GET("api/notifications/V1/Inbox/count")
    fun getUnreadMessageCount(@Query("unread") unread: Boolean = true): Single<Int>

    /**
     * Threads are paged with the same skip and take pair as the inbox list, and images are asked
     * for unless the caller passes false.
     */
    @GET("api/notifications/V1/Inbox/{notificationId}/thread")
    fun getInboxNotificationThread(@Path("notificationId") notificationId: String,
                                   @Query("skip") skip: Int,
                                   @Query("take") take: Int,
                                   @Query("loadImages") loadImages: Boolean = true): Single<List<NotificationModel>>

    /**
     * Returns a single notification, not a list, with images asked for by default.
     */
    @GET("api/notifications/V1/Inbox/mustread")
    fun getMustReadNotification(@Query("loadImages") loadImages: Boolean = true): Single<NotificationModel>

    /**
     * Mirrors getInboxNotifications on the outbox path, with the same required paging and optional
     * search key.
     */
    @GET("api/notifications/V1/Outbox")
    fun getOutboxNotifications(@Query("skip") skip: Int,
                               @Query("take") take: Int,
                               @Query("query") query: String?): Single<List<NotificationModel>>

    /**
     * Mirrors getInboxNotificationThread for the outbox, including the default loadImages=true.
     */
    @GET("api/notifications/V1/Outbox/{notificationId}/thread")
    fun getOutboxNotificationThread(@Path("notificationId") notificationId: String,
                                    @Query("skip") skip: Int,
                                    @Query("take") take: Int,
                                    @Query("loadImages") loadImages: Boolean = true): Single<List<NotificationModel>>

    @GET("api/notifications/V1/types")
    fun getNotificationTypes(): Single<List<NotificationTypeModel>>

    @GET("api/notifications/V1/Attachments/for/{notificationId}/{id}")
    fun getAttachment(@Path("notificationId") notificationId: String,
                      @Path("id") id: String): Flowable<ResponseBody>

    /**
     * Returns utility provider categories; the providers themselves come from the next call.
     */
    @GET("api/billing/V1/utility/providers/categories")
    fun getCategories(): Single<List<CategoryModel>>

    /**
     * Returns all utility providers in one list with no category filter.
     */
    @GET("api/billing/V1/utility/providers")
    fun getUtilityProviders(): Single<List<ProviderModel>>


    /**
     * Returns saved mobile top-up templates.
     */
    @GET("api/billing/V1/mobile/templates")
    fun getMobileTemplates(): Single<List<MobileTemplateModel>>

    /**
     * This is the only endpoint here that returns Observable. Callers handle it differently from the
     * Single-returning methods.
     */
    @GET("api/billing/V1/utility/templates/{templateid}/balance")
    fun getUtilityBalance(@Path("templateid") templateId: Int): Observable<List<ProviderBalanceResponse>>


    /**
     * Takes the deposit id as a query key, not a path segment, and returns a list for that
     * deposit.
     */
    @GET("api/deposit/V1/AccumulationService")
    fun getAccumulationService(@Query("depositId") depositId: Int): Single<List<AccumulationServiceModel>>

    /**
     * Takes no arguments and returns a list of configuration entries.
     */
    @GET("api/deposit/V1/AccumulationService/configuration")
    fun getAccumulationServiceConfiguration(): Single<List<AccumulationServiceConfigurationResponse>>

    /**
     * The Kotlin names iban and currency are sent under the longer keys written in the
     * annotations, so it is those keys that reach the server.
     */
    @GET("api/deposit/V1/AccumulationService/cashback-service-exist")
    fun checkCashbackExists(@Query("accountNumberToAddCashback") iban: String,
                            @Query("accountCurrencyToAddCashback") currency: String): Single<List<CashbackExistsModel>>

    /**
     * Returns the raw body rather than a model, so the caller reads and interprets the text
     * itself.
     */
    @GET("api/deposit/V1/AccumulationService/check-open-account-limit")
    fun checkOpenAccountLimit(): Single<ResponseBody>

    /**
     * Streams a sample agreement PDF with no arguments.
     */
    @GET("api/deposit/V1/AccumulationService/agreement-sample/pdf")
    @Streaming
    fun getPiggyBankDepositAgreementPdf(): Flowable<ResponseBody>

    /**
     * Returns a list of strings parsed from the response body, one entry per gallery item.
     */
    @GET("api/deposit/V1/AccumulationService/gallery")
    @Streaming
    fun getPiggyBankGallery(): Single<List<String>>


    /**
     * Requires the device id, while getLoginDevices below accepts null and then sends no
     * currentDeviceId key.
     */
    @GET("api/identity/V3/manage/login-devices/current")
    fun getCurrentLoginDevice(@Query("currentDeviceId") currentDeviceId: String): Single<LoginDevice>

    @GET("api/identity/V3/manage/login-devices")
    fun getLoginDevices(@Query("currentDeviceId") currentDeviceId: String?): Single<LoginDevicesResponse>

    /**
     * The signature puts take before skip, the reverse of the notification calls, so positional
     * callers must keep that order; nullable date and client filters are left out when null.
     */
    @GET("api/identity/V1/manage/login-history")
    fun getLoginHistory(@Query("startDate") startDate: String?,
                        @Query("endDate") endDate: String?,
                        @Query("clientId") clientId: String?,
                        @Query("take") take: Int,
                        @Query("skip") skip: Int): Single<List<LoginHistoryModel>>

    /**
     * Needs both an operation id and a validation id; getValidationStatus further down reads
     * status from a different service with a validation id alone.
     */
    @GET("api/identity/V1/operation/status")
    fun getOperationValidationStatus(@Query("operationId") operationId: String,
                                     @Query("validationId") validationId: String): Single<ValidationStatusResponse>


    /**
     * Returns a response model rather than a bare Boolean, so the answer is read from a field of
     * it.
     */
    @GET("api/identity/V3/manage/secret-word/has")
    fun hasSecretWord(): Single<HasSecretWordResponse>

    /**
     * The reset, sign-up and secret-word agreements each come as a pair keyed by the same
     * operationId: the pdf path is returned as a Flowable and the txt path as a Single, and every
     * one of them sends Accept: text/plain.
     */
    @GET("api/identity/V2/reset-password/agreement/{operationId}/pdf")
    @Headers("Accept: text/plain")
    fun getResetAgreementPdf(@Path("operationId") operationId: String): Flowable<ResponseBody>

    /**
     * Returns the text form of the reset agreement for the same operationId used by
     * getResetAgreementPdf.
     */
    @GET("api/identity/V2/reset-password/agreement/{operationId}/txt")
    @Headers("Accept: text/plain")
    fun getResetAgreementTxt(@Path("operationId") operationId: String): Single<ResponseBody>

    /**
     * Sign-up counterpart of the reset agreement pair, taking the operationId from the sign-up
     * flow.
     */
    @GET("api/identity/V3/signup/agreement/{operationId}/pdf")
    @Headers("Accept: text/plain")
    fun getSignUpAgreementPdf(@Path("operationId") operationId: String): Flowable<ResponseBody>

    @GET("api/identity/V3/signup/agreement/{operationId}/txt")
    @Headers("Accept: text/plain")
    fun getSignUpAgreementTxt(@Path("operationId") operationId: String): Single<ResponseBody>

    /**
     * getSecretWordAgreementHtml, the partner of this call, requests the txt path, so both members
     * of the pair share the operationId and differ by path suffix and return type.
     */
    @GET("api/identity/V3/manage/secret-word/assign/agreement/{operationId}/pdf")
    @Headers("Accept: text/plain")
    fun getSecretWordAgreementPdf(@Path("operationId") operationId: String): Flowable<ResponseBody>

    @GET("api/identity/V3/manage/secret-word/assign/agreement/{operationId}/txt")
    @Headers("Accept: text/plain")
    fun getSecretWordAgreementHtml(@Path("operationId") operationId: String): Single<ResponseBody>

    /**
     * The drop agreement pair takes no operationId, unlike the assign pair above.
     */
    @GET("api/identity/V3/manage/secret-word/drop/agreement/pdf")
    @Headers("Accept: text/plain")
    fun getSecretWordDropAgreementPdf(): Flowable<ResponseBody>

    @GET("api/identity/V3/manage/secret-word/drop/agreement/txt")
    @Headers("Accept: text/plain")
    fun getSecretWordDropAgreementHtml(): Single<ResponseBody>

    /**
     * Returns phone metadata entries as a list with no arguments.
     */
    @GET("api/identity/V1/helper/phone-meta-data")
    fun getPhoneIndexes(): Single<List<PhoneIndexModel>>


    /**
     * The Kotlin parameter id is sent as ProductCode.
     */
    @GET("api/deposit/V1/registration/terms")
    fun getOpenDepositInfo(@Query("ProductCode") id: Int): Single<OpenDepositInfoModel>

    /**
     * Query keys are sent with the exact case written, so accrualPeriod here and AccrualPeriod in
     * the next call are different names on the wire.
     */
    @GET("api/deposit/V1/registration/effective-interest-rate-list")
    fun getOpenDepositEffectiveInterestRateList(@Query("ProductCode") id: Int,
                                                @Query("Amount") amount: Double,
                                                @Query("TermInMonth") termInMonth: Int,
                                                @Query("accrualPeriod") accrualPeriod: String): Single<List<OpenDepositPricingModel>>

    /**
     * The body is parsed straight into a Double; numeric arguments are written with Kotlin's
     * toString, so an amount of 1500 becomes Amount=1500.0.
     */
    @GET("api/deposit/V1/registration/effective-interest-rate")
    fun getOpenDepositEffectiveInterestRate(@Query("ProductCode") id: Int,
                                            @Query("Amount") amount: Double,
                                            @Query("Currency") currency: String,
                                            @Query("TermInMonth") termInMonth: Int,
                                            @Query("InterestRate") interestRate: Double,
                                            @Query("AccrualPeriod") accrualPeriod: String): Single<Double>

    /**
     * Returns the list of enabled products, whose codes are passed as ProductCode to the other
     * registration calls.
     */
    @GET("api/deposit/V1/registration/enabled-product-list")
    fun getDepositEnabledList(): Single<List<DepositEnabledModel>>

    /**
     * Every argument is required and sent as a query key, so the sample PDF reflects the exact
     * amount, term, rate and source account the user chose; the body is streamed.
     */
    @GET("api/deposit/V1/registration/agreement-sample/pdf")
    @Streaming
    fun getOpenDepositAgreementPdf(@Query("ProductCode") id: Int,
                                   @Query("Name") name: String,
                                   @Query("DepositCurrency") depositCurrency: String,
                                   @Query("Amount") amount: Double,
                                   @Query("TermInMonth") termInMonth: Int,
                                   @Query("InterestRate") interestRate: Double,
                                   @Query("AccrualPeriod") accrualPeriod: String,
                                   @Query("FromAccountId") fromAccountId: Int): Flowable<ResponseBody>


    /**
     * Returns the P2P limits configuration as one response model.
     */
    @GET("api/transfer/V2/p2p/configuration")
    fun p2pConfiguration(): Single<P2PTransactionLimitsResponse>

    /**
     * Returns the saved P2P card templates from the path exactly as written.
     */
    @GET("api/transfer/V2/p2p/tempalte")
    fun getP2PTemplates(): Single<List<P2PPanTemplateModel>>

    /**
     * Returns a list of P2PCardModel from the P2P card path.
     */
    @GET("api/account/V2/p2p/card")
    fun getBelbeVo(): Single<List<P2PCardModel>>

    /**
     * Returns the banks list used with P2P cards.
     */
    @GET("api/account/V2/p2p/card/banks")
    fun getP2PCardBanks(): Single<List<P2PCardBankModel>>

    /**
     * Fetches one P2P card by order id from the regular card path.
     */
    @GET("api/account/V2/p2p/card/{orderId}")
    fun getP2PCard(@Path("orderId") orderId: Long): Single<P2PCardModel>

    /**
     * Same order id and model as getP2PCard, but read from the temporary path.
     */
    @GET("api/account/V2/p2p/card/temporary/{orderId}")
    fun getTempP2PCard(@Path("orderId") orderId: Long): Single<P2PCardModel>

    /**
     * This returns Completable with no body type, unlike the neighbouring card calls. The caller only
     * learns completion or failure.
     */
    @GET("api/account/V2/p2p/card/check-limit")
    fun getP2PCardLimit(): Completable


    /**
     * Returns every standing order; details for one come from the next call by its Int id.
     */
    @GET("api/transfer/V2/standing-order")
    fun getStandingOrders(): Single<List<StandingOrderModel>>

    /**
     * The path placeholder is {Id} with a capital I, and the annotation must keep matching that
     * exact case.
     */
    @GET("api/transfer/V2/standing-order/{Id}")
    fun getStandingOrderDetails(@Path("Id") id: Int): Single<StandingOrderModel>

    /**
     * Sends the amount and IBAN as query keys and returns a validation model rather than a bare
     * pass or fail.
     */
    @GET("api/transfer/V2/standing-order/check-document")
    fun checkStandingOrederDocument(@Query("amount")amount: Double, @Query("iBan")iban: String): Single<ValidateCountryModel>


    /**
     * The phone number is URL-encoded into the path and the body is parsed into a single String.
     */
    @GET("api/billing/V1/mobile/templates/{phone}/avatar")
    fun getMobileAvatar(@Path("phone") phone: String): Single<String>

    /**
     * Resolves the provider from the phone number alone; the next call pins a given provider id
     * for the same number.
     */
    @GET("api/billing/V1/mobile/topups/{phoneNumber}/provider")
    fun getMobileProviderByPhone(@Path("phoneNumber") phone: String): Single<ProviderModel>

    /**
     * Both values are path segments, so the number and the provider id are both required.
     */
    @GET("api/billing/V1/mobile/topups/{phoneNumber}/provider/{providerId}")
    fun getMobileProviderById(@Path("phoneNumber") phone: String,
                              @Path("providerId") providerId: Int): Single<ProviderModel>

    /**
     * Returns all top-up providers with no phone filter.
     */
    @GET("api/billing/V1/mobile/topups/providers")
    fun getMobileProviders(): Single<List<ProviderModel>>


    /**
     * Returns providers available for receiving remittances.
     */
    @GET("api/remittance/V1/providers/receive")
    fun getReceiveProviders(): Single<List<RemittanceProviderModel>>

    /**
     * Sender and receiver currencies are separate keys, so swapping them asks for the opposite
     * direction.
     */
    @GET("api/remittance/V1/receive/exchange-rate")
    fun getRemittanceExchangeRate(@Query("senderCurrency") senderCurrency: String,
                                  @Query("receiverCurrency") receiverCurrency: String): Single<RateResponse>

    /**
     * A null name leaves out the name key, so the request carries no name filter.
     */
    @GET("api/remittance/V1/providers/countries")
    fun getRemittanceCountries(@Query("name") name: String?): Single<List<RemittanceCountryModel>>

    /**
     * Like getP2PCardLimit, this returns Completable, so the check passes or fails without a payload.
     */
    @GET("api/remittance/V1/send/check-amount")
    fun checkRemittanceAmount(@Query("amount") amount: Double, @Query("currency") currency: String): Completable

    /**
     * All three keys are required, so the provider list is always asked for a specific country,
     * currency and amount.
     */
    @GET("api/remittance/V1/providers/send")
    fun getSendProviders(@Query("CountryId") id: Int,
                         @Query("Currency") currency: String,
                         @Query("Amount") amount: Double): Single<List<RemittanceProviderModel>>

    /**
     * Returns saved remittance templates.
     */
    @GET("api/remittance/V1/templates")
    fun getRemittanceTemplates(): Single<List<RemittanceTemplateModel>>

    /**
     * The pdf path returns a Flowable and its html partner below a Single, both keyed by the same
     * id string.
     */
    @GET("api/remittance/V2/receive/credit-info/{id}/pdf")
    fun getRemittanceRefusalAgreement(@Path("id") id: String): Flowable<ResponseBody>

    @GET("api/remittance/V2/receive/credit-info/{id}/html")
    fun getRemittanceRefusalAgreementHtml(@Path("id") id: String): Single<ResponseBody>

    /**
     * Sends the name as a query key and returns a response model for it.
     */
    @GET("api/remittance/V1/send/translate-name")
    fun translateName(@Query("name") name: String): Single<TranslateNameResponse>


    /**
     * Overloads getCountries() further down; this form needs a Name filter and uses a different
     * path.
     */
    @GET("api/transfer/V2/to-someone/countries")
    fun getCountries(@Query("Name") name: String): Single<List<CountryModel>>

    /**
     * Filters foreign banks by a required name key.
     */
    @GET("api/transfer/V2/to-someone/foreign-banks")
    fun getBanks(@Query("name") name: String): Single<List<BankModel>>

    /**
     * The no-argument overload returns all countries from a separate path, so choosing the
     * overload chooses the endpoint.
     */
    @GET("api/transfer/V2/to-someone/AllCountries")
    fun getCountries(): Single<List<CountryModel>>

    /**
     * Shares its name with getRegions(taxBeneficiaryId) below, which calls a different service and
     * returns TreasuryCodeModel instead of RegionModel.
     */
    @GET("api/configuration/V1/captions/districts")
    fun getRegions(): Single<List<RegionModel>>

    @GET(" api/transfer/V2/to-someone-by-client-info/template")
    fun getIDPhoneTemplates(): Single<List<IDPhoneTransferTModel>>

    /**
     * Phone and personal number are nullable and left out when null, so a lookup can go by either
     * one; currency and country code are always sent.
     */
    @GET(" api/transfer/V2/to-someone-by-client-info")
    fun getUserByPersonalInfo(@Query("ReceiverCurrency") currency: String,
                              @Query("ReceiverPhoneNumber") phone: String?,
                              @Query("ReceiverPhoneCountryCode") countryCode: String,
                              @Query("ReceiverPersonalNumber") senderPersonalId: String?): Single<IDPhoneTemplateDetailModel>


    /**
     * A null Iban leaves out the key; the next method instead places a card id in the path.
     */
    @GET("api/transaction/V2/blocked-amounts")
    fun getBlockedAmounts(@Query("Iban") cardIId: String?): Single<List<BlockedAmountModel>>

    /**
     * Addresses the blocked amounts by card id in the path, so the value is required and
     * URL-encoded.
     */
    @GET("api/transaction/V2/blocked-amounts/{cardId}")
    fun getBlockedAmountsByCardId(@Path("cardId") cardIId: String): Single<List<BlockedAmountModel>>

    /**
     * Reads the other blocked amounts with an optional accountId key, left out when null.
     */
    @GET("api/transaction/V2/blocked-amounts/other")
    fun getOtherBlockedAmounts(@Query("accountId") cardId: String?): Single<List<OtherBlockedAmountModel>>


    /**
     * Dates are Long values written as digits, and the account is identified by a numeric
     * AccountId; the body is streamed.
     */
    @GET("api/transaction/V2/statements/export/pdf")
    @Streaming
    fun getStatementPdf(@Query("AccountId") accountId: Long,
                        @Query("StartDate") startDate: Long,
                        @Query("EndDate") endDate: Long): Flowable<ResponseBody>

    /**
     * The page key picks which banner collection is returned.
     */
    @GET("api/banner/V1/banner/banner-collection")
    fun getOffersDashboardBanners(@Query("page") pageKey: String): Single<List<DashboardOfferBanner>>


    /**
     * Returns penalty providers in the same ProviderModel shape as the utility and mobile provider
     * lists.
     */
    @GET("api/billing/V1/penalty/providers")
    fun getPenaltyProviders(): Single<List<ProviderModel>>

    /* CREDIT CARD REGISTRATION */

    @GET("api/account/V2/credit-card-request/base64")
    fun getCreditCardDesign(@Query("coverId") id: Int): Single<String>

    /**
     * Returns a String from a path ending in base64, chosen by coverId.
     */
    @GET("api/account/V2/digital-card/base64")
    fun getPriteRixDesign(@Query("coverId") id: Int): Single<String>

    /**
     * The product id is passed as a String here, unlike the Int ids used by most other calls.
     */
    @GET("api/account/v3/credit-card-request/card-products")
    fun creditCard(@Query("productId") product: String): Single<List<CardProductsModel>>

    /**
     * Returns the general terms as one configuration model.
     */
    @GET("api/account/V2/credit-card-request/general-terms")
    fun getNewCreditCardRequestConfiguration(): Single<NewCreditCardConfigModel>

    /**
     * Returns the commission list with no arguments.
     */
    @GET("api/account/V2/credit-card-request/commissions")
    fun getCommissions(): Single<List<CommissionsModelItem>>

    /**
     * Returns the branch list with no arguments.
     */
    @GET("api/account/V2/credit-card-request/branches")
    fun getBranches(): Single<List<GetCreditCardBranchesItem>>

    @GET("api/account/V2/credit-card-request/agreement-sample/pdf")
    fun registrationAgreement(@Query("operationId") id: String): Single<ResponseBody>

    /**
     * Like registrationAgreement, takes the operationId as a query key and returns the buffered
     * body.
     */
    @GET("api/account/v3/credit-card-request/refinance-agreement-sample/pdf ")
    fun registrationLimitTerms(@Query("operationId") id: String): Single<ResponseBody>

    /**
     * Uses the same operationId as the agreement calls above, tying rates and documents to one
     * request.
     */
    @GET("api/account/V2/credit-card-request/effective-rates")
    fun effectiveRates(@Query("operationId") id: String): Single<EffectiveRatesModel>

    /**
     * Returns the credit-info agreement text as a raw body.
     */
    @GET("api/account/V2/credit-card-request/credit-info/agreement/html")
    fun getCreditCardRequestCIAgreement(): Single<ResponseBody>

    /**
     * The revenue-service agreement comes as html here and as a PDF Flowable in the next call.
     */
    @GET("api/account/V2/credit-card-request/revenue-service/agreement/html")
    fun getCreditCardRequestRSAgreementHtml(): Single<ResponseBody>

    @GET("api/account/V2/credit-card-request/revenue-service/agreement/pdf")
    fun getCreditCardRequestRSAgreement(): Flowable<ResponseBody>

    /**
     * Returns the product list from the digital-card path.
     */
    @GET("api/account/V2/digital-card/products")
    fun getPriteRixProducts(): Single<List<PriteRixProductModel>>

    /* DEBIT CARD RENEWAL */

    @GET("api/account/V3/debit-card-renewal/agreement-for-closing-cards/pdf")
    fun getDebitCardRenewalAgreementForClosingCards(): Single<ResponseBody>

    /**
     * Takes the card id as a query key and returns a response model for it.
     */
    @GET("api/account/V3/debit-card-renewal/is-renewal-allowed")
    fun isRenewalAllowed(@Query("cardId") id: String): Single<DebitCardRenewalResponse>

    /**
     * Returns the renewal agreement as a raw body with no arguments.
     */
    @GET("api/account/V3/debit-card-renewal/agreement/pdf")
    fun getDebitCardRenewalAgreement(): Single<ResponseBody>

    /* DEBIT CARD REGISTRATION */

    @GET("api/account/V3/debit-card-request/get-allowed-products")
    fun debitCardGetAllowedProducts(): Single<DebitCardProducts>

    /**
     * Returns the debit card agreement as a buffered raw body.
     */
    @GET("api/account/V3/debit-card-request/agreement/pdf")
    fun getDebitCardAgreement(): Single<ResponseBody>

    /**
     * The list is expanded into one coverIds key per element, for example listOf(1, 2) becomes
     * coverIds=1&coverIds=2.
     */
    @GET("api/account/V3/debit-card-request/base64-list")
    fun getDebitCardDesign(@Query("coverIds") id: List<Int>): Single<List<Base64List>>


    /**
     * Returns the user settings as one response model.
     */
    @GET("api/configuration/V1/user-settings")
    fun getUserSetting(): Single<UserSettingsResponse>

    /**
     * Returns a single model, not a list, for the cashback categories.
     */
    @GET("api/cashback/V1/cashback-category/categories")
    fun getCashbackCategories(): Single<CashbackCategoryModel>

    /**
     * The IBAN is a path segment and is URL-encoded before it is sent.
     */
    @GET("api/cashback/V1/cashback-category/account-details/{iban}")
    fun getCashbackDetailsByIban(@Path("iban") iban: String): Single<CashbackDetailsModel>


    /**
     * Returns all loans; the history, schedule and calculation calls below take a loan id as a
     * String query key.
     */
    @GET("api/loan/V1/loans")
    fun getLoans(): Single<List<LoanModel>>

    /**
     * Returns one history model for the given loan rather than a list.
     */
    @GET("api/loan/V1/loans/history")
    fun getLoanHistory(@Query("loanId") loanId: String): Single<LoanPaymentHistoryModel>

    /**
     * Unlike the loan calls above, the id goes into the path and the PDF is streamed.
     */
    @GET("api/loan/V1/loans/details/{id}/pdf")
    @Streaming
    fun getLoanDetailsPdf(@Path("id") id: String): Flowable<ResponseBody>

    @GET("api/loan/V1/loans/schedule")
    fun getLoanSchedule(@Query("loanId") loanId: String): Single<LoanPaymentScheduleModel>

    /**
     * The body is parsed straight into a Boolean.
     */
    @GET("api/loan/V1/loans/ShowSkippingOffer")
    fun getShowSkippingOffer(): Single<Boolean>

    /**
     * Returns a bare String for the prepayment operation of the given loan.
     */
    @GET("api/loan/V1/payments/prepayment/operation")
    fun getLoanOperation(@Query("loanId") loanId: String): Single<String>

    /**
     * The calculation date is a Long written as digits, alongside the loan id.
     */
    @GET("api/loan/V1/calculation/calculated")
    fun calculateLoan(@Query("loanId") loanId: String, @Query("CalculationDate") calculationDate: Long): Single<LoanCalculatedResultModel>

    /**
     * Takes only the loan id, with no date, unlike calculateLoan.
     */
    @GET("api/loan/V1/calculation/prepayment-calculated")
    fun calculateLoanPrepayment(@Query("loanId") loanId: String): Single<LoanPrepaymentCalculatedResultModel>


    /**
     * Returns the same LoanRequestConfigModel type as getConsumerLoanRequestConfiguration, but
     * from the micro-loan path.
     */
    @GET("api/loan/V1/loan-request-micro/configuration")
    fun getMBLoanRequestConfiguration(): Single<LoanRequestConfigModel>

    @GET("api/loan/V1/loan-request-micro/cities")
    fun getMBLoanCities(): Single<List<MBLoanCityDTO>>

    /**
     * The city id goes into the path, so each branch list is fetched per city.
     */
    @GET("api/loan/V1/loan-request-micro/cities/{cityId}")
    fun getMBLoanBranches(@Path("cityId") cityId: Int): Single<List<MBLoanBranchDTO>>

    @GET("api/loan/V1/loan-request-micro/revenue-service/agreement/html")
    fun getMBLoanRequestRSAgreementHtml(): Single<ResponseBody>

    @GET("api/loan/V1/loan-request-micro/credit-info/agreement/html")
    fun getMBLoanRequestCIAgreementHtml(): Single<ResponseBody>

    @GET("api/loan/V1/loan-request-micro/credit-info/agreement/pdf")
    fun getMBLoanRequestCIAgreement(): Flowable<ResponseBody>

    /**
     * The operation id here is a Long path value, while the identity agreement calls use String
     * operation ids.
     */
    @GET("api/loan/V1/loan-request-micro/liabilities/{operationId}")
    fun getMBLoanRequestLiabilities(@Path("operationId") operationId: Long): Single<List<LoanRequestLiabilitiesModel>>


    /**
     * Returns the current loan offers with no arguments.
     */
    @GET("api/loan/V2/offer-request/offers")
    fun getLoanOffers(): Single<List<LoanOffersModel>>

    @GET("api/loan/V2/offer-request/insurance-products")
    fun getInsuranceProducts(): Single<List<InsuranceProductsModel>>

    /**
     * The agreement and schedule calls share the same requestId key and both return raw bodies as
     * Flowables.
     */
    @GET("api/loan/V2/offer-request/agreement")
    fun getLoanOfferAgreement(@Query("requestId") requestId: String): Flowable<ResponseBody>

    @GET("api/loan/V2/offer-request/schedule")
    fun getLoanOfferSchedule(@Query("requestId") requestId: String): Flowable<ResponseBody>

    /**
     * Sends the chosen day as an Int under firstPaymentDay and returns a response model.
     */
    @GET("api/loan/V2/offer-request/first-payment-date")
    fun getLoanOfferFirstPaymentDate(@Query("firstPaymentDay") arg: Int): Single<LoanOfferFirstPaymentDateResponse>

    /**
     * Consumer-loan counterpart of getMBLoanRequestConfiguration, with the same model type.
     */
    @GET("api/loan/V2/loan-request/configuration")
    fun getConsumerLoanRequestConfiguration(): Single<LoanRequestConfigModel>

    @GET("api/loan/V2/loan-request/revenue-service/agreement/html")
    fun getConsumerLoanRequestRSAgreementHtml(): Single<ResponseBody>

    @GET("api/loan/V2/loan-request/revenue-service/agreement/pdf")
    fun getConsumerLoanRequestRSAgreement(): Flowable<ResponseBody>

    @GET("api/loan/V2/loan-request/credit-info/agreement/html")
    fun getConsumerLoanRequestCIAgreementHtml(): Single<ResponseBody>

    @GET("api/loan/V2/loan-request/credit-info/agreement/pdf")
    fun getConsumerLoanRequestCIAgreement(): Flowable<ResponseBody>

    /**
     * Mirrors getMBLoanRequestLiabilities on the consumer-loan path, with a Long operation id.
     */
    @GET("api/loan/V2/loan-request/liabilities/{operationId}")
    fun getConsumerLoanRequestLiabilities(@Path("operationId") operationId: Long): Single<List<LoanRequestLiabilitiesModel>>

    /**
     * Returns one credit-info check model.
     */
    @GET("api/configuration/V1/credit-info")
    fun getCreditInfo(): Single<CreditInfoCheckModel>

    /**
     * The agreement comes as a Flowable from the get path and as html text from the next call.
     */
    @GET("api/configuration/V1/credit-info/agreement/get")
    fun getCreditInfoAgreement(): Flowable<ResponseBody>

    @GET("api/configuration/V1/credit-info/agreement/html")
    fun getCreditInfoAgreementHtml(): Single<ResponseBody>

    @GET("api/deposit/V1/deposits/accumulative/topup/twofactor-type")
    fun getDepositAccAutoTwoFactorType(): Single<AccDepTwoFactorType>

    /**
     * Returns a bare Double for the given deposit id.
     */
    @GET("api/deposit/V1/deposits/accumulative/{depositId}/percent")
    fun getDepositTranchePercent(@Path("depositId") id: Int): Single<Double>

    /**
     * Returns car providers wrapped in a single response model rather than a list.
     */
    @GET("api/billing/V1/cars/providers")
    fun getCarProviders(): Single<CarProvidersResponse>

    @GET("api/billing/V1/cars")
    fun getCars(): Single<List<CarModel>>

    @GET("api/billing/V1/utility/direct-debit")
    fun getDirectDebits(): Single<List<DirectDebitModel>>

    /**
     * The direct debit id is an Int path value.
     */
    @GET("api/billing/V1/utility/direct-debit/{directDebitId}")
    fun getDirectDebitById(@Path("directDebitId") arg: Int): Single<DirectDebitModel>

    @GET("api/billing/V1/utility/direct-debit/providers")
    fun getDirectDebitProviders(): Single<List<ProviderModel>>

    /**
     * Returns the two-factor type model for direct debits.
     */
    @GET("api/billing/V1/utility/direct-debit/twofactor-type")
    fun getDirectDebitTwoFactorType(): Single<DirectDebitTwoFactorType>


    @GET("api/transfer/V2/in-budget/tax-beneficiary")
    fun getTaxBeneficiary(): Single<List<TreasuryCodeModel>>

    /**
     * Takes a regionId together with the same taxBeneficiaryId that getRegions(taxBeneficiaryId)
     * uses.
     */
    @GET("api/transfer/V2/in-budget/tax-type")
    fun getTaxType(@Query("regionId") regionId: String,
                   @Query("taxBeneficiaryId") taxBeneficiaryId: String): Single<List<TreasuryCodeModel>>

    /**
     * Returns one TreasuryCodeModel for the given code.
     */
    @GET("api/transfer/V2/in-budget/validate-code")
    fun validateCode(@Query("code") code: String): Single<TreasuryCodeModel>

    /**
     * Overloads getRegions() above with a different path and model type; the taxBeneficiaryId
     * argument picks this one.
     */
    @GET("api/transfer/V2/in-budget/regions")
    fun getRegions(@Query("taxBeneficiaryId") taxBeneficiaryId: String): Single<List<TreasuryCodeModel>>


    /**
     * Returns the pension status model.
     */
    @GET("api/configuration/V1/pensions/status")
    fun getPensionStatus(): Single<PensionsStatusDataModel>

    /**
     * The pension agreement comes as a Flowable from the get path and as html text from the next
     * call.
     */
    @GET("api/configuration/V1/pensions/agreement/get")
    fun getPensionsAgreement(): Flowable<ResponseBody>

    @GET("api/configuration/V1/pensions/agreement/html")
    fun getPensionsAgreementHtml(): Single<ResponseBody>

    /**
     * Returns the membership model with no arguments.
     */
    @GET("api/configuration/V1/pensions/is-member")
    fun getIsPensionMember(): Single<PensionMemberDataModel>

    @GET("api/configuration/V1/pensions/amount")
    fun getPensionsAmount(): Single<PensionsAmountDataModel>

    /**
     * The key is a path segment, URL-encoded, and returns the tags for that context.
     */
    @GET("api/billing/V1/tags/context/{key}")
    fun getTagsByContext(@Path("key") key: String): Single<List<TagModel>>

    /**
     * Kotlin callers that omit the argument send the default context string written here.
     */
    @GET("api/faq/V1/faq/context-key/{context}/categories")
    fun getFAQCategories(@Path("context") context: String = "mobile_bank_android"): Single<List<FAQCategoryModel>>

    /**
     * getFAQContent and getRalriVelFAQContent hit the same URL. They differ only in the default
     * context value, and this one also adds categoryId.
     */
    @GET("api/faq/V1/faq")
    fun getFAQContent(@Query("categoryId") category: String, @Query("context") context: String = "mobile_bank_android"): Single<List<FAQContentModel>>

    @GET("api/faq/V1/faq")
    fun getRalriVelFAQContent(@Query("context") context: String = "mobile_bank_android_digipass"): Single<List<FAQContentModel>>

    /**
     * Returns utility templates from the V2 path.
     */
    @GET("api/billing/V2/utility/templates")
    fun getUtilityTemplates(): Single<List<UtilityTemplateModel>>

    /**
     * Returns the clients list with no arguments.
     */
    @GET("api/identity/V1/manage/available-clients")
    fun getClients(): Single<List<ClientModel>>

    /**
     * The Kotlin parameter is named operationId but is sent as validationId.
     */
    @GET("api/currenttask/V1/validation/status")
    fun getValidationStatus(@Query("validationId") operationId: String): Single<ValidationStatusResponse>

    /**
     * The path placeholder {Id} is capitalised and returns a list of signature entries.
     */
    @GET("api/currenttask/V1/validation/SignatureInfo/{Id}")
    fun getValidationSignatureInfo(@Path("Id") id: String): Single<List<ValidationSignatureInfoResponse>>

    /**
     * The Status list is expanded into one Status key per element, and every nullable filter is
     * left out when null.
     */
    @GET("api/currenttask/V1/current-task")
    fun getCurrentTasks(@Query("StartDate") startDate: String?,
                        @Query("EndDate") endDate: String?,
                        @Query("Status") status: List<String>?,
                        @Query("Skip") skip: Int?,
                        @Query("Take") take: Int?,
                        @Query("Keyword") keyword: String?): Single<List<CurrentTaskModel>>


    /**
     * Sends the task id under a capitalised Id key.
     */
    @GET("api/currenttask/V1/current-task/details")
    fun getCurrentTaskDetails(@Query("Id") id: String): Single<CurrentTaskModel>

    /**
     * Returns the bank contact response model.
     */
    @GET("api/widget/V1/PersonalBanking")
    fun getBankContact(): Single<BankContactResponse>

    /**
     * Returns the loyalty cashback response model.
     */
    @GET("api/widget/V1/Loyalty")
    fun getLoyaltyCashback(): Single<LoyaltyCashbackResponse>


    /**
     * The body is parsed straight into a Boolean.
     */
    @GET("api/configuration/V1/push-notifications/advertisement-status")
    fun getAdvPushStatus(): Single<Boolean>
}
