/*
 * Implements CreditCardService for credit products and new credit card applications by forwarding
 * every call to one of three injected providers. In-memory work, such as the credit list flow,
 * lookups by IBAN, storing credits and clearing the cache, goes to runtimeDataProvider. Read-only
 * requests, such as rates, branches, commissions, designs and agreement documents, go to
 * remoteDataProviderGet. Submissions, such as OTP checks, registration, confirmation and risk
 * category changes, go to remoteDataProvider. The class adds no caching, mapping or error handling
 * of its own, so each returned stream carries the provider's results and errors unchanged.
 */
package app.data.repository

import app.runtime.RuntimeDataProvider
import app.repository.CreditCardService
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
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
import ge.lb.mobilebank.data.models.network.registrationnewcreditcard.NewCreditCardRegistrationCheckRequest
import okhttp3.ResponseBody

class CreditRepositoryImpl(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : CreditCardService {


    /**
     * Served from runtimeDataProvider.getCredits rather than a remote call, with the elements
     * typed as AccountModel. Because it is a Flowable, a subscriber may see more than one
     * emission.
     */
    override fun getAccounts(): Flowable<List<AccountModel>> {
        return runtimeDataProvider.getCredits()
    }

    /**
     * Fetched through remoteDataProviderGet. This method does not write the result into
     * runtimeDataProvider, so a caller that wants later in-memory lookups to see it must pass the
     * list to setCredits.
     */
    override fun getCredits(): Single<List<CreditModel>> {
        return remoteDataProviderGet.getCredits()
    }

    override fun getCreditCardRegistrationAgreement(
        operationId: String,
        code: String
    ): Single<CreditCardRegistrationRsAgreementModel> {
        // The request constructor takes code first and operationId second, the reverse of this
        // method's parameter order. Swapping them here would send the OTP code in place of the
        // operation id.
        return remoteDataProvider.getOtpCheck(NewCreditCardRegistrationCheckRequest(code, operationId))
    }

    override fun changeRiskCategory(changeRiskCategoryModel: ChangeRiskCategoryRequest): Completable {
        return remoteDataProvider.changeRiskCategory(changeRiskCategoryModel)
    }

    override fun confirmNewCreditCard(newCreditCardConfirmRequest: NewCreditCardConfrimRequest): Completable {
        return remoteDataProvider.confirmNewCreditCard(newCreditCardConfirmRequest)
    }

    override fun creditCard(productId: String): Single<List<CardProductsModel>> {
        return remoteDataProviderGet.creditCard(productId)
    }

    override fun creditCardRegistrationRequestCheck(): Single<CreditCardRegistrationRsAgreementModel> {
        return remoteDataProvider.creditCardRegistrationRequestCheck()
    }

    /**
     * Delegates to runtimeDataProvider.invalidate. That is the provider getAccounts,
     * findCreditByNumber and findAccountByNumber read, so whatever it drops affects those lookups
     * and not the remote calls.
     */
    override fun clearCache() {
        runtimeDataProvider.invalidate()
    }

    override fun effectiveRates(operationId: String): Single<EffectiveRatesModel> {
        return remoteDataProviderGet.effectiveRates(operationId)
    }

    override fun getBranches(): Single<List<GetCreditCardBranchesItem>> {
        return remoteDataProviderGet.getBranches()
    }

    override fun getChangeRiskCategoryTwoFactor(request: RiskCategoryRequest): Single<RiskyCategoryTwoFactorModel> {
        return remoteDataProvider.getChangeRiskCategoryTwoFactor(request)
    }

    override fun getCommissions(): Single<List<CommissionsModelItem>> {
        return remoteDataProviderGet.getCommissions()
    }

    override fun getCreditCardDesign(designId: Int): Single<String> {
        return remoteDataProviderGet.getCreditCardDesign(designId)
    }

    /**
     * Returns the raw OkHttp body, so the subscriber must read and close it, as with the other
     * ResponseBody results here.
     */
    override fun getCreditCardRequestCIAgreement(): Single<ResponseBody> {
        return remoteDataProviderGet.getCreditCardRequestCIAgreement()
    }

    override fun getCreditCardRequestRSAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getCreditCardRequestRSAgreementHtml()
    }

    /**
     * Unlike the other document downloads, this one is a Flowable keyed by the numeric creditId.
     */
    override fun getCreditDetailsPdf(creditId: Long): Flowable<ResponseBody> {
        return remoteDataProviderGet.getCreditDetailsPdf(creditId)
    }

    override fun getNewCreditCardRequestConfiguration(): Single<NewCreditCardConfigModel> {
        return remoteDataProviderGet.getNewCreditCardRequestConfiguration()
    }

    override fun getOtpCheckResend(operationId: String): Single<NewCreditCardOtpCheckModel> {
        return remoteDataProvider.getOtpCheckResend(operationId)
    }

    /**
     * A synchronous in-memory lookup with no network call. It yields null when runtimeDataProvider
     * holds no credit for this IBAN.
     */
    override fun findCreditByNumber(iban: String): CreditModel? {
        return runtimeDataProvider.getCredit(iban)
    }

    override fun lbsecurityCheck(operationId: String): Single<LbSecutiryCheckModel> {
        return remoteDataProvider.lbsecurityCheck(operationId)
    }

    override fun registerCreditCard(newCreditCardRegister: NewCreditCardRegisterRequest): Completable {
        return remoteDataProvider.registerCreditCard(newCreditCardRegister)
    }

    override fun registrationAgreement(operationId: String): Single<ResponseBody> {
        return remoteDataProviderGet.registrationAgreement(operationId)
    }

    override fun registrationLimitTerms(operationId: String): Single<ResponseBody> {
        return remoteDataProviderGet.registrationLimitTerms(operationId)
    }

    override fun setCredits(credits: List<CreditModel>) {
        runtimeDataProvider.setCredits(credits)
    }

    /**
     * The same in-memory lookup as findCreditByNumber, but for accounts. It yields null when
     * nothing matches the IBAN.
     */
    override fun findAccountByNumber(iban: String): AccountModel? {
        return runtimeDataProvider.getAccount(iban)
    }

}
