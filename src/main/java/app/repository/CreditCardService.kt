/*
 * Declares the credit-card repository contract. It has reactive calls for accounts, credits, card
 * products, registration documents, OTP and security checks, risk categories and branches. It also
 * has synchronous members that set, look up and clear credit data. Several calls return raw
 * ResponseBody documents rather than parsed models. Completable calls report only success or
 * failure and carry no data.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.ChangeRiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit.RiskCategoryRequest
import ge.lb.mobilebank.data.models.business.credit.RiskyCategoryTwoFactorModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CommissionsModelItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem
import ge.lb.mobilebank.data.models.business.credit_card_registration.LbSecutiryCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfrimRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardOtpCheckModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

interface CreditCardService {
    /**
     * Flowable, so it can emit several account lists over time, unlike the Single credit getters.
     */
    fun getAccounts(): Flowable<List<AccountModel>>
    fun getCredits(): Single<List<CreditModel>>
    fun creditCard(productId: String) : Single<List<CardProductsModel>>
    /**
     * Takes the whole credit list at once, returns nothing and has no reactive error channel.
     */
    fun setCredits(credits: List<CreditModel>)
    fun clearCache()
    /**
     * Both lookups are synchronous and return a nullable model, so callers must handle a number
     * with no match.
     */
    fun findAccountByNumber(accNumber: String): AccountModel?
    fun findCreditByNumber(iban: String): CreditModel?
    fun getCreditDetailsPdf(creditId: Long): Flowable<ResponseBody>
    /**
     * Returns the same agreement model type as getCreditCardRegistrationAgreement, but takes
     * neither operationId nor code.
     */
    fun creditCardRegistrationRequestCheck(): Single<CreditCardRegistrationRsAgreementModel>

    /**
     * HTML comes back as an OkHttp ResponseBody, which the caller reads and must close.
     */
    fun getCreditCardRequestRSAgreementHtml(): Single<ResponseBody>

    fun getOtpCheckResend(operationId: String): Single<NewCreditCardOtpCheckModel>

    fun getCreditCardRequestCIAgreement () : Single<ResponseBody>

    /**
     * Design is returned as a single string for the designId.
     */
    fun getCreditCardDesign (designId : Int) : Single<String>

    fun effectiveRates (operationId: String) : Single<EffectiveRatesModel>

    fun getCommissions () : Single<List<CommissionsModelItem>>

    /**
     * Sends the operationId and returns the check result model shared with the debit
     * card flow.
     */
    fun lbsecurityCheck (operationId : String) : Single<LbSecutiryCheckModel>

    fun getNewCreditCardRequestConfiguration () : Single<NewCreditCardConfigModel>

    /**
     * confirmNewCreditCard, changeRiskCategory and registerCreditCard are Completable, so they
     * return no data beyond success or error.
     */
    fun confirmNewCreditCard (request: NewCreditCardConfrimRequest) : Completable

    fun getBranches () : Single<List<GetCreditCardBranchesItem>>

    fun changeRiskCategory (request: ChangeRiskCategoryRequest) : Completable

    /**
     * Takes a RiskCategoryRequest, while changeRiskCategory takes a different type,
     * ChangeRiskCategoryRequest.
     */
    fun getChangeRiskCategoryTwoFactor (request: RiskCategoryRequest) : Single<RiskyCategoryTwoFactorModel>

    fun registerCreditCard (request: NewCreditCardRegisterRequest) : Completable

    /**
     * operationId and code are passed as strings, so numeric values must be formatted by the
     * caller.
     */
    fun getCreditCardRegistrationAgreement(
        operationId: String,
        code: String
    ): Single<CreditCardRegistrationRsAgreementModel>

    /**
     * operationId is one string, passed through as given.
     */
    fun registrationLimitTerms(operationId: String): Single<ResponseBody>

    /**
     * Has the same String in, ResponseBody out shape as registrationLimitTerms.
     */
    fun registrationAgreement(operationId: String): Single<ResponseBody>
}
