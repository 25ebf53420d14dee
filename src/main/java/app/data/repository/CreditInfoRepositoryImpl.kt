package app.data.repository

import g.a.b_2
import g.a.f_2
import g.a.w
import app.repository.CreditInfoService
import ge.lb.mobilebank.data.data_providers.remote.PublicRemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.credit_info.CompleteCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoTwoFactorSendResponse
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.credit_info.SendTwoFactorCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.network.credit_info.ActivateCreditInfoRequest
import ge.lb.mobilebank.data.models.network.credit_info.CreditInfoTwoFactorResendRequest
import ge.lb.mobilebank.data.models.network.push.RegisterPushTokenRequest
import okhttp3.ResponseBody

/**
 * Passes each credit-info and push-setting call to the matching remote provider without any
 * changes.
 */
internal class CreditInfoRepositoryImpl(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val publicProvider: PublicRemoteDataProvider
) : CreditInfoService {
    /**
     * The lang argument is never used; this method only calls updatePushLanguage on the remote
     * provider.
     */
    override fun confirmCreditInfoTwoFactor(lang: String): b_2 {
        return remoteProvider.updatePushLanguage()
    }
    override fun activateCreditInfo(activateCreditInfoRequest: ActivateCreditInfoRequest): b_2 {
        return remoteProvider.activateCreditInfo(activateCreditInfoRequest)
    }
    /**
     * Registers token as a push token through RegisterPushTokenRequest; it makes no credit-info
     * call.
     */
    override fun cancelCreditInfoRegister(token: String): b_2 {
        return remoteProvider.registerPushToken(RegisterPushTokenRequest(token))
    }
    override fun completeCreditInfoRegister(completeCreditInfoRegisterModel: CompleteCreditInfoRegisterModel): b_2 {
        return remoteProvider.completeCreditInfoRegister(completeCreditInfoRegisterModel)
    }
    override fun deactivateCreditInfo(): b_2 {
        return remoteProvider.deactivateCreditInfo()
    }
    override fun disableAdvPush(): b_2 {
        return remoteProvider.disableAdvPush()
    }
    override fun enableAdvPush(): b_2 {
        return remoteProvider.enableAdvPush()
    }
    override fun getAdvPushStatus(): w<Boolean> {
        return remoteGetProvider.getAdvPushStatus()
    }
    override fun getCreditInfo(): w<CreditInfoCheckModel> {
        return remoteGetProvider.getCreditInfo()
    }
    /**
     * Returns a stream-typed PDF body, while the HTML variant below returns a single-value type.
     */
    override fun getCreditInfoAgreement(): f_2<ResponseBody> {
        return remoteGetProvider.getCreditInfoAgreement()
    }
    override fun getCreditInfoAgreementHtml(): w<ResponseBody> {
        return remoteGetProvider.getCreditInfoAgreementHtml()
    }
    /**
     * The index is sent as given, with no range check here.
     */
    override fun getCreditInfoRegistrationAgreement(index: Int): w<ResponseBody> {
        return remoteGetProvider.getCreditInfoRegistrationAgreement(index)
    }
    override fun getCreditInfoRegistrationAgreementPDF(index: Int): f_2<ResponseBody> {
        return remoteGetProvider.getCreditInfoRegistrationAgreementPDF(index)
    }
    override fun getCreditInfoRegistrationStatus(): w<List<CreditInfoRegisterStatusModel>> {
        return remoteGetProvider.getCreditInfoRegistrationStatus()
    }
    override fun initiateCreditInfoRegister(initiateCreditInfoRegisterModel: InitiateCreditInfoRegisterModel): w<InitiateCreditInfoRegisterResponseModel> {
        return remoteProvider.initiateCreditInfoRegister(initiateCreditInfoRegisterModel)
    }
    override fun resendCreditInfoTwoFactorCode(creditInfoTwoFactorResendRequest: CreditInfoTwoFactorResendRequest): w<CreditInfoTwoFactorSendResponse> {
        return remoteProvider.resendCreditInfoTwoFactorCode(creditInfoTwoFactorResendRequest)
    }
    override fun sendCreditInfoTwoFactorCode(): w<CreditInfoTwoFactorSendResponse> {
        return remoteProvider.sendCreditInfoTwoFactorCode()
    }
    override fun sendTwoFactorCreditInfoRegister(sendTwoFactorCreditInfoRegisterModel: SendTwoFactorCreditInfoRegisterModel): w<InitiateCreditInfoRegisterResponseModel> {
        return remoteProvider.sendTwoFactorCreditInfoRegister(sendTwoFactorCreditInfoRegisterModel)
    }
}
