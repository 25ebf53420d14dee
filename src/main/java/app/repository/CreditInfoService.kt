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
import g.a.b_2
import g.a.f_2
import g.a.w
import okhttp3.ResponseBody

/**
 * Repository contract for the credit info feature; every call returns a reactive type, so nothing
 * runs until the result is subscribed.
 */
interface CreditInfoService {
    fun getCreditInfo(): w<CreditInfoCheckModel>

    fun getCreditInfoRegistrationStatus(): w<List<CreditInfoRegisterStatusModel>>

    /**
     * Agreement text for a registration already started; operationId is the value tied to that
     * registration.
     */
    fun getCreditInfoRegistrationAgreement(operationId: Int): w<ResponseBody>

    /**
     * Same agreement as a PDF, returned through f_2 rather than w, so callers subscribe
     * differently than for the HTML variant.
     */
    fun getCreditInfoRegistrationAgreementPDF(operationId: Int): f_2<ResponseBody>

    fun getCreditInfoAgreement(): f_2<ResponseBody>

    fun disableAdvPush(): b_2

    fun enableAdvPush(): b_2

    fun getAdvPushStatus(): w<Boolean>

    /**
     * Starts registration; the response model is reused by sendTwoFactorCreditInfoRegister, so
     * both steps hand back the same shape.
     */
    fun initiateCreditInfoRegister(creditInfoRegisterModel: InitiateCreditInfoRegisterModel): w<InitiateCreditInfoRegisterResponseModel>

    fun sendTwoFactorCreditInfoRegister(sendPushCreditInfoRegisterModel: SendTwoFactorCreditInfoRegisterModel): w<InitiateCreditInfoRegisterResponseModel>

    fun getCreditInfoAgreementHtml(): w<ResponseBody>

    fun sendCreditInfoTwoFactorCode(): w<CreditInfoTwoFactorSendResponse>

    fun resendCreditInfoTwoFactorCode(model: CreditInfoTwoFactorResendRequest): w<CreditInfoTwoFactorSendResponse>

    /**
     * Takes the raw two-factor answer as a string and only signals completion or error.
     */
    fun confirmCreditInfoTwoFactor(response: String): b_2

    fun activateCreditInfo(model: ActivateCreditInfoRequest): b_2

    fun deactivateCreditInfo(): b_2

    fun completeCreditInfoRegister(creditInfoCompleteRegisterModel: CompleteCreditInfoRegisterModel): b_2

    /**
     * operationId is a String here but an Int in the agreement calls, so callers must convert
     * between the two.
     */
    fun cancelCreditInfoRegister(operationId: String): b_2
}
