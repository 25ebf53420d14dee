/*
 * Exposes the LoanApi contract for loans, loan requests, loan offers and mortgages by forwarding
 * each call unchanged to one of three injected providers. Stored loan state goes through
 * runtimeDataProvider, most fetches of documents, lists and configuration go through
 * remoteDataProviderGet, and submissions, OTP and SMS steps and security checks go through
 * remoteDataProvider. No method adds mapping, threading, retry or error handling, so each caller
 * receives exactly the provider's stream or value. Keeping the stored loan list current is the
 * caller's job: getLoans fetches remotely, saveLoans stores a list, and observeLoans and
 * getLoanById read only from the runtime provider.
 */
package app.data.repository

import app.repository.LoanApi
import app.runtime.RuntimeDataProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.RegionModel
import ge.lb.mobilebank.data.models.business.RenameLoanByIdModel
import ge.lb.mobilebank.data.models.business.ResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentScheduleModel
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckOtpModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLBSecurityResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestResendOtpModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanCityDTO
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.data.models.business.pre_approved_loan.InsuranceProductsModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferDisburseRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferFirstPaymentDateResponse
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferSMSResponse
import ge.lb.mobilebank.data.models.network.loan.MortgageResendSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import ge.lb.mobilebank.data.models.network.loan.NetworkConsumerLoanRequest
import ge.lb.mobilebank.data.models.network.loan.NetworkMBLoanRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Holds no state beyond the three providers, and every method is a single delegation, so any
 * change in behaviour has to be made in a provider or in the callers.
 */
class LoanRepositoryImpl(
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider
) : LoanApi {
    /**
     * Served by the read provider, while submitLoanAction, by contrast, calls loanPrepayment on
     * the write provider with an operation id.
     */
    override fun calculateLoanPrepayment(loanId: String): Single<LoanPrepaymentCalculatedResultModel> {
        return remoteDataProviderGet.calculateLoanPrepayment(loanId)
    }

    /**
     * The operationId goes straight to loanPrepayment, so this method drives only the prepayment
     * operation regardless of its generic name.
     */
    override fun submitLoanAction(operationId: String): Single<ResultModel> {
        return remoteDataProvider.loanPrepayment(operationId)
    }

    /**
     * The fetched list is not written to runtimeDataProvider here, so observeLoans and getLoanById
     * see nothing new until a caller passes it to saveLoans.
     */
    override fun getLoans(): Single<List<LoanModel>> {
        return remoteDataProviderGet.getLoans()
    }

    override fun consumerLoanRequest(networkLoanRequestModel: NetworkConsumerLoanRequest): Completable {
        return remoteDataProvider.consumerLoanRequest(networkLoanRequestModel)
    }

    /**
     * Although it only returns a status, it is routed through remoteDataProvider like the other
     * consumer request steps, not through the read provider.
     */
    override fun consumerLoanRequestCheck(): Single<LoanRequestCheckResponseModel> {
        return remoteDataProvider.consumerLoanRequestCheck()
    }

    /**
     * Returns the same LoanRequestCheckResponseModel type as the plain check and the OTP resend,
     * so callers can handle each step's result the same way.
     */
    override fun consumerLoanRequestCheckOTP(loanRequestCheckOtpModel: LoanRequestCheckOtpModel): Single<LoanRequestCheckResponseModel> {
        return remoteDataProvider.consumerLoanRequestCheckOTP(loanRequestCheckOtpModel)
    }

    override fun consumerLoanRequestLBSecurityCheck(requestId: Long): Single<LoanRequestLBSecurityResponseModel> {
        return remoteDataProvider.consumerLoanRequestLBSecurityCheck(requestId)
    }

    override fun consumerLoanRequestResendOTP(loanRequestResendOtpModel: LoanRequestResendOtpModel): Single<LoanRequestCheckResponseModel> {
        return remoteDataProvider.consumerLoanRequestResendOTP(loanRequestResendOtpModel)
    }

    /**
     * The string comes from getLoanOperation on the read provider, keyed by the loanId passed in.
     */
    override fun getLoanNumber(loanId: String): Single<String> {
        return remoteDataProviderGet.getLoanOperation(loanId)
    }

    override fun disburseLoanOffer(loanOfferDisburseRequest: LoanOfferDisburseRequest): Completable {
        return remoteDataProvider.disburseLoanOffer(loanOfferDisburseRequest)
    }

    /**
     * Reads from runtimeDataProvider rather than the network, so what it emits depends on what
     * saveLoans and clearLoans put there.
     */
    override fun observeLoans(): Flowable<List<LoanModel>> {
        return runtimeDataProvider.getLoans()
    }

    /**
     * Agreements come in two forms. The Flowable variants return raw documents, and the Html variants
     * return a Single of markup. Callers must pick the form that matches how they render.
     */
    override fun getConsumerLoanRequestCIAgreement(): Flowable<ResponseBody> {
        return remoteDataProviderGet.getConsumerLoanRequestCIAgreement()
    }

    /**
     * Html counterpart of the Flowable agreement above, served by the same read provider.
     */
    override fun getConsumerLoanRequestCIAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getConsumerLoanRequestCIAgreementHtml()
    }

    override fun getConsumerLoanRequestConfiguration(): Single<LoanRequestConfigModel> {
        return remoteDataProviderGet.getConsumerLoanRequestConfiguration()
    }

    override fun getConsumerLoanRequestLiabilities(requestId: Long): Single<List<LoanRequestLiabilitiesModel>> {
        return remoteDataProviderGet.getConsumerLoanRequestLiabilities(requestId)
    }

    override fun getConsumerLoanRequestRSAgreement(): Flowable<ResponseBody> {
        return remoteDataProviderGet.getConsumerLoanRequestRSAgreement()
    }

    override fun getConsumerLoanRequestRSAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getConsumerLoanRequestRSAgreementHtml()
    }

    override fun getInsuranceProducts(): Single<List<InsuranceProductsModel>> {
        return remoteDataProviderGet.getInsuranceProducts()
    }

    override fun getLoanDetailsPdf(id: String): Flowable<ResponseBody> {
        return remoteDataProviderGet.getLoanDetailsPdf(id)
    }

    override fun getLoanHistory(loanId: String): Single<LoanPaymentHistoryModel> {
        return remoteDataProviderGet.getLoanHistory(loanId)
    }

    /**
     * Offer agreement and offer schedule come back as raw Flowable bodies keyed by a String
     * requestId, whereas getLoanSchedule returns a parsed model keyed by loanId.
     */
    override fun getLoanOfferAgreement(requestId: String): Flowable<ResponseBody> {
        return remoteDataProviderGet.getLoanOfferAgreement(requestId)
    }

    /**
     * firstPaymentDay is forwarded as is. Any range checking happens on the server, not here.
     */
    override fun getLoanOfferFirstPaymentDate(firstPaymentDay: Int): Single<LoanOfferFirstPaymentDateResponse> {
        return remoteDataProviderGet.getLoanOfferFirstPaymentDate(firstPaymentDay)
    }

    override fun getLoanOfferSchedule(requestId: String): Flowable<ResponseBody> {
        return remoteDataProviderGet.getLoanOfferSchedule(requestId)
    }

    override fun getLoanOffers(): Single<List<LoanOffersModel>> {
        return remoteDataProviderGet.getLoanOffers()
    }

    override fun getLoanSchedule(loanId: String): Single<LoanPaymentScheduleModel> {
        return remoteDataProviderGet.getLoanSchedule(loanId)
    }

    /**
     * The Int id is forwarded unchanged; branches are keyed by an Int here, unlike the String loan
     * ids used elsewhere.
     */
    override fun getMBLoanBranches(id: Int): Single<List<MBLoanBranchDTO>> {
        return remoteDataProviderGet.getMBLoanBranches(id)
    }

    override fun getMBLoanCities(): Single<List<MBLoanCityDTO>> {
        return remoteDataProviderGet.getMBLoanCities()
    }

    override fun getMBLoanRequestCIAgreement(): Flowable<ResponseBody> {
        return remoteDataProviderGet.getMBLoanRequestCIAgreement()
    }

    override fun getMBLoanRequestCIAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getMBLoanRequestCIAgreementHtml()
    }

    override fun getMBLoanRequestConfiguration(): Single<LoanRequestConfigModel> {
        return remoteDataProviderGet.getMBLoanRequestConfiguration()
    }

    /**
     * Same result type as getConsumerLoanRequestLiabilities, but a separate provider call for the
     * MB request flow.
     */
    override fun getMBLoanRequestLiabilities(requestId: Long): Single<List<LoanRequestLiabilitiesModel>> {
        return remoteDataProviderGet.getMBLoanRequestLiabilities(requestId)
    }

    /**
     * Only the Html form of the MB RS agreement is offered here, while the MB CI agreement has
     * both a Flowable and an Html form.
     */
    override fun getMBLoanRequestRSAgreementHtml(): Single<ResponseBody> {
        return remoteDataProviderGet.getMBLoanRequestRSAgreementHtml()
    }

    override fun getRegions(): Single<List<RegionModel>> {
        return remoteDataProviderGet.getRegions()
    }

    /**
     * Boolean read from the server; the matching write is updateLoanSkippingResponse, which goes
     * through the other provider.
     */
    override fun getShowSkippingOffer(): Single<Boolean> {
        return remoteDataProviderGet.getShowSkippingOffer()
    }

    override fun mbLoanRequest(networkLoanRequestModel: NetworkMBLoanRequest): Completable {
        return remoteDataProvider.mbLoanRequest(networkLoanRequestModel)
    }

    override fun mbLoanRequestLBSecurityCheck(requestId: Long): Single<LoanRequestLBSecurityResponseModel> {
        return remoteDataProvider.mbLoanRequestLBSecurityCheck(requestId)
    }

    /**
     * Named differently from the mb methods, yet it uses the same write provider and the same
     * response type as consumerLoanRequestCheck.
     */
    override fun microBusinessLoanRequestCheck(): Single<LoanRequestCheckResponseModel> {
        return remoteDataProvider.microBusinessLoanRequestCheck()
    }

    /**
     * Calls clearTemporaryData rather than a loan-specific clear, so its effect reaches whatever
     * runtimeDataProvider treats as temporary.
     */
    override fun clearLoans() {
        return runtimeDataProvider.clearTemporaryData()
    }

    /**
     * Synchronous lookup in the runtime provider, unlike the reactive methods around it; a null
     * from the provider is returned as is, so callers must handle a missing loan.
     */
    override fun getLoanById(loanId: String): LoanModel? {
        return runtimeDataProvider.getLoan(loanId)
    }

    /**
     * Registration, SMS sending and disbursement of a loan offer each use their own request type,
     * and only registration and SMS return a response body.
     */
    override fun registerLoanOffer(loanOfferRegisterRequest: LoanOfferRegisterRequest): Single<LoanOfferRegisterResponse> {
        return remoteDataProvider.registerLoanOffer(loanOfferRegisterRequest)
    }

    override fun renameLoanById(renameLoanByIdModel: RenameLoanByIdModel): Completable {
        return remoteDataProvider.renameLoanById(renameLoanByIdModel)
    }

    /**
     * Send and resend of the mortgage SMS share the MortgageSMSResponse type but take different
     * request types.
     */
    override fun resendMortgageSMS(mortgageResendSMSRequest: MortgageResendSMSRequest): Single<MortgageSMSResponse> {
        return remoteDataProvider.resendMortgageSMS(mortgageResendSMSRequest)
    }

    /**
     * Writes the list to the runtime provider that observeLoans and getLoanById read from.
     */
    override fun saveLoans(loans: List<LoanModel>) {
        return runtimeDataProvider.setLoans(loans)
    }

    override fun sendLoanOfferSMS(loanOfferSMSRequest: LoanOfferSMSRequest): Single<LoanOfferSMSResponse> {
        return remoteDataProvider.sendLoanOfferSMS(loanOfferSMSRequest)
    }

    override fun sendMortgage(mortgageRequestModel: MortgageRequestModel): Completable {
        return remoteDataProvider.sendMortgage(mortgageRequestModel)
    }

    override fun sendMortgageSMS(mortgageSMSRequest: MortgageSMSRequest): Single<MortgageSMSResponse> {
        return remoteDataProvider.sendMortgageSMS(mortgageSMSRequest)
    }

    /**
     * The Int answer is forwarded without any mapping or range check.
     */
    override fun updateLoanSkippingResponse(skipLoanAnswer: Int): Completable {
        return remoteDataProvider.updateLoanSkippingResponse(skipLoanAnswer)
    }

    /**
     * The Single<String> result carries whatever identifier the storage endpoint returns for the
     * uploaded part.
     */
    override fun uploadFileToStorage(file: MultipartBody.Part): Single<String> {
        return remoteDataProvider.uploadFileToStorage(file)
    }
}
