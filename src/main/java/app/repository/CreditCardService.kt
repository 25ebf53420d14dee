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
import g.a.b_2
import g.a.f_2
import g.a.w
import okhttp3.ResponseBody

/**
 * Mixes network calls with a local cache: setCredits, clearCache and the find methods are
 * synchronous and return no reactive type.
 */
interface CreditCardService {
    fun getAccounts(): f_2<List<AccountModel>>
    fun getCredits(): w<List<CreditModel>>
    fun creditCard(creditNum: String) : w<List<CardProductsModel>>
    /**
     * Replaces the cached credits that findCreditByNumber searches.
     */
    fun setCredits(credits: List<CreditModel>)
    fun clearCache()
    /**
     * Returns null when no cached account matches, so the cache must be filled first for a lookup
     * to succeed.
     */
    fun findAccountByNumber(accNumber: String): AccountModel?
    fun findCreditByNumber(card: String): CreditModel?
    fun getCreditDetailsPdf(date: Long): f_2<ResponseBody>
    /**
     * Checks whether a credit card request may start and returns the agreement model that
     * getCreditCardRegistrationAgreement also returns.
     */
    fun creditCardRegistrationRequestCheck(): w<CreditCardRegistrationRsAgreementModel>

    fun getCreditCardRequestRSAgreementHtml(): w<ResponseBody>

    fun getOtpCheckResend(channel: String): w<NewCreditCardOtpCheckModel>

    fun getCreditCardRequestCIAgreement () : w<ResponseBody>

    /**
     * Design is returned as a single string for the product code.
     */
    fun getCreditCardDesign (code : Int) : w<String>

    fun effectiveRates (productId: String) : w<EffectiveRatesModel>

    fun getCommissions () : w<List<CommissionsModelItem>>

    /**
     * Sends the entered security code and returns the check result model shared with the debit
     * card flow.
     */
    fun lbsecurityCheck (pass : String) : w<LbSecutiryCheckModel>

    fun getNewCreditCardRequestConfiguration () : w<NewCreditCardConfigModel>

    fun confirmNewCreditCard (request: NewCreditCardConfrimRequest) : b_2

    fun getBranches () : w<List<GetCreditCardBranchesItem>>

    fun changeRiskCategory (request: ChangeRiskCategoryRequest) : b_2

    fun getChangeRiskCategoryTwoFactor (request: RiskCategoryRequest) : w<RiskyCategoryTwoFactorModel>

    fun registerCreditCard (request: NewCreditCardRegisterRequest) : b_2

    /**
     * campaignId and period are passed as strings, so numeric values must be formatted by the
     * caller.
     */
    fun getCreditCardRegistrationAgreement(
        campaignId: String,
        period: String
    ): w<CreditCardRegistrationRsAgreementModel>

    /**
     * selectedFields is one string; the caller builds it from the chosen options.
     */
    fun registrationLimitTerms(selectedFields: String): w<ResponseBody>

    fun registrationAgreement(selectedFields: String): w<ResponseBody>
}
