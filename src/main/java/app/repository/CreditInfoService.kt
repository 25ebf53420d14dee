package app.repository

import ge.lb.mobilebank.data.models.business.credit_info.CompleteCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.credit_info.SendTwoFactorCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.network.credit_info.ActivateCreditInfoRequest
import ge.lb.mobilebank.data.models.network.credit_info.CreditInfoTwoFactorResendRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Repository contract for the credit info feature; every call returns a reactive type, so nothing
 * runs until the result is subscribed.
 */
interface CreditInfoService {
    fun getCreditInfo(): Single<CreditInfoCheckModel>

    fun getCreditInfoRegistrationStatus(): Single<List<CreditInfoRegisterStatusModel>>

    /**
     * Agreement text for a registration already started; productId is the value tied to that
     * registration.
     */
    fun getCreditInfoRegistrationAgreement(productId: Int): Single<ResponseBody>

    /**
     * Same agreement as a PDF, returned through Flowable rather than Single, so callers subscribe
     * differently than for the HTML variant.
     */
    fun getCreditInfoRegistrationAgreementPDF(productId: Int): Flowable<ResponseBody>

    fun getCreditInfoAgreement(): Flowable<ResponseBody>

    fun disableAdvPush(): Completable

    fun enableAdvPush(): Completable

    fun getAdvPushStatus(): Single<Boolean>

    /**
     * Starts registration; the response model is reused by sendTwoFactorCreditInfoRegister, so
     * both steps hand back the same shape.
     */
    fun initiateCreditInfoRegister(creditInfoRegisterModel: InitiateCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel>

    fun sendTwoFactorCreditInfoRegister(sendPushCreditInfoRegisterModel: SendTwoFactorCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel>

    fun getCreditInfoAgreementHtml(): Single<ResponseBody>

    fun sendCreditInfoTwoFactorCode(): Single<CreditInfoTwoFactorSendResponse>

    fun resendCreditInfoTwoFactorCode(model: CreditInfoTwoFactorResendRequest): Single<CreditInfoTwoFactorSendResponse>

    /**
     * Takes the stored push token as a string, tells the bank the push language, and only signals
     * completion or error.
     */
    fun updatePushLanguage(token: String): Completable

    fun activateCreditInfo(model: ActivateCreditInfoRequest): Completable

    fun deactivateCreditInfo(): Completable

    fun completeCreditInfoRegister(creditInfoCompleteRegisterModel: CompleteCreditInfoRegisterModel): Completable

    /**
     * token is a String here, while the agreement calls take an Int productId.
     */
    fun registerPushToken(token: String): Completable
}
