/*
 * Declares the loan operations as RxJava calls. Single carries one reply, Completable carries only
 * success or failure, and Flowable carries document bodies and loan observation. Consumer, MB and
 * mortgage requests each have their own check, configuration, agreement and submit calls, and
 * these mirror one another in shape. Pre-approved offers use String request ids, while the
 * security checks and liabilities take Long ids.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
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

interface LoanApi {
    /**
     * Typed as a Flowable of ResponseBody, so the caller reads the document from the emitted body,
     * and an error on the stream is the only failure signal.
     */
    fun getLoanDetailsPdf(loanId: String): Flowable<ResponseBody>
    /**
     * Both mortgage SMS calls return MortgageSMSResponse, so one handler can process the first
     * send and any resend.
     */
    fun resendMortgageSMS(request: MortgageResendSMSRequest): Single<MortgageSMSResponse>
    fun sendMortgageSMS(request: MortgageSMSRequest): Single<MortgageSMSResponse>
    /**
     * Takes no arguments, unlike the security checks that need a requestId, and shares its
     * response type with the consumer check calls.
     */
    fun microBusinessLoanRequestCheck(): Single<LoanRequestCheckResponseModel>
    /**
     * The requestId is passed through as given. The consumer and MB checks share the same parameter
     * and response shapes, differing only by loan kind.
     */
    fun consumerLoanRequestLBSecurityCheck(requestId: Long): Single<LoanRequestLBSecurityResponseModel>
    fun mbLoanRequestLBSecurityCheck(requestId: Long): Single<LoanRequestLBSecurityResponseModel>
    /**
     * The initial check, the OTP check and the OTP resend all return
     * LoanRequestCheckResponseModel, so the same result handling applies to each step.
     */
    fun consumerLoanRequestCheck(): Single<LoanRequestCheckResponseModel>
    fun consumerLoanRequestCheckOTP(request: LoanRequestCheckOtpModel): Single<LoanRequestCheckResponseModel>
    fun consumerLoanRequestResendOTP(request: LoanRequestResendOtpModel): Single<LoanRequestCheckResponseModel>
    fun getMBLoanRequestConfiguration(): Single<LoanRequestConfigModel>
    fun getConsumerLoanRequestConfiguration(): Single<LoanRequestConfigModel>
    /**
     * Each agreement comes as a Flowable for the document and a Single for its Html form, but the
     * MB RS agreement exists only in its Html form.
     */
    fun getMBLoanRequestCIAgreement(): Flowable<ResponseBody>
    fun getMBLoanRequestCIAgreementHtml(): Single<ResponseBody>
    fun getConsumerLoanRequestCIAgreement(): Flowable<ResponseBody>
    fun getConsumerLoanRequestCIAgreementHtml(): Single<ResponseBody>
    fun getMBLoanRequestRSAgreementHtml(): Single<ResponseBody>
    fun getConsumerLoanRequestRSAgreement(): Flowable<ResponseBody>
    fun getConsumerLoanRequestRSAgreementHtml(): Single<ResponseBody>
    /**
     * Same requestId convention as the liabilities call below. The list may come back empty.
     */
    fun getMBLoanRequestLiabilities(requestId: Long): Single<List<LoanRequestLiabilitiesModel>>
    fun getConsumerLoanRequestLiabilities(requestId: Long): Single<List<LoanRequestLiabilitiesModel>>
    /**
     * Both submit calls return Completable, so the caller gets no body back, only completion or an
     * error.
     */
    fun consumerLoanRequest(data: NetworkConsumerLoanRequest): Completable
    fun mbLoanRequest(data: NetworkMBLoanRequest): Completable
    fun getShowSkippingOffer(): Single<Boolean>
    fun getMBLoanCities(): Single<List<MBLoanCityDTO>>
    /**
     * Branches are fetched per city through an Int id, while getMBLoanCities takes no filter.
     */
    fun getMBLoanBranches(cityId: Int): Single<List<MBLoanBranchDTO>>
    fun sendMortgage(sendMortgageModel: MortgageRequestModel): Completable
    fun getInsuranceProducts(): Single<List<InsuranceProductsModel>>
    /**
     * saveLoans, getLoanById and clearLoans have no Rx wrapper, so they block the calling thread
     * for as long as their work takes.
     */
    fun saveLoans(loans: List<LoanModel>)
    fun getLoans(): Single<List<LoanModel>>
    /**
     * getLoans yields one list and ends, while observeLoans is a Flowable that may keep emitting
     * lists for as long as it is subscribed.
     */
    fun observeLoans(): Flowable<List<LoanModel>>
    /**
     * The result is nullable, so callers must handle an absent loan.
     */
    fun getLoanById(loanId: String): LoanModel?
    fun clearLoans()
    fun calculateLoanPrepayment(loanId: String): Single<LoanPrepaymentCalculatedResultModel>
    /**
     * The operationId is passed through as given, so the caller owns its format.
     */
    fun submitLoanAction(operationId: String): Single<ResultModel>
    fun getLoanHistory(loanId: String): Single<LoanPaymentHistoryModel>
    fun getLoanSchedule(loanId: String): Single<LoanPaymentScheduleModel>
    fun getLoanNumber(loanId: String): Single<String>
    fun renameLoanById(renameLoanByIdModel: RenameLoanByIdModel): Completable
    fun getRegions(): Single<List<RegionModel>>
    fun uploadFileToStorage(file: MultipartBody.Part): Single<String>
    fun getLoanOfferSchedule(requestId: String): Flowable<ResponseBody>
    fun getLoanOfferAgreement(requestId: String): Flowable<ResponseBody>
    /**
     * Registration returns its own response type, while the SMS step takes a separate
     * LoanOfferSMSRequest and returns LoanOfferSMSResponse.
     */
    fun registerLoanOffer(loanOfferRegisterRequest: LoanOfferRegisterRequest): Single<LoanOfferRegisterResponse>
    fun sendLoanOfferSMS(loanSMSOfferRequest: LoanOfferSMSRequest): Single<LoanOfferSMSResponse>
    /**
     * firstPaymentDay is an Int, while the offer schedule and agreement calls take String ids.
     */
    fun getLoanOfferFirstPaymentDate(firstPaymentDay: Int): Single<LoanOfferFirstPaymentDateResponse>
    fun getLoanOffers(): Single<List<LoanOffersModel>>
    fun disburseLoanOffer(request: LoanOfferDisburseRequest): Completable
    /**
     * The skipping answer is sent as an Int, while getShowSkippingOffer reads a Boolean, so the
     * two calls do not use the same value shape.
     */
    fun updateLoanSkippingResponse(skipLoanAnswer: Int): Completable
}
