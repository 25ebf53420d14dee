/*
 * Forwards credit-info, push-notification and two-factor calls to the remote providers without
 * changing requests or results. Registration is split across separate calls: initiate, two-factor
 * send and resend, complete, and a status query. Agreements are offered as a streamed file or as a
 * single body, each in a general and a per-product form. Advertising push has separate enable and
 * disable calls plus a status read.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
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
 * Calls that send or change data go through remoteProvider, and reads and document downloads go
 * through remoteGetProvider.
 */
internal class CreditInfoRepositoryImpl(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val publicProvider: PublicRemoteDataProvider
) : CreditInfoService {
    /**
     * The token argument is never used; this method only calls updatePushLanguage on the remote
     * provider.
     */
    override fun updatePushLanguage(token: String): Completable {
        return remoteProvider.updatePushLanguage()
    }
    override fun activateCreditInfo(activateCreditInfoRequest: ActivateCreditInfoRequest): Completable {
        return remoteProvider.activateCreditInfo(activateCreditInfoRequest)
    }
    /**
     * The raw token is wrapped in a RegisterPushTokenRequest before sending; nothing is checked or
     * stored locally.
     */
    override fun registerPushToken(token: String): Completable {
        return remoteProvider.registerPushToken(RegisterPushTokenRequest(token))
    }
    override fun completeCreditInfoRegister(completeCreditInfoRegisterModel: CompleteCreditInfoRegisterModel): Completable {
        return remoteProvider.completeCreditInfoRegister(completeCreditInfoRegisterModel)
    }
    override fun deactivateCreditInfo(): Completable {
        return remoteProvider.deactivateCreditInfo()
    }
    /**
     * disableAdvPush and enableAdvPush are separate calls with no argument, and getAdvPushStatus
     * reads the resulting flag back as a Boolean.
     */
    override fun disableAdvPush(): Completable {
        return remoteProvider.disableAdvPush()
    }
    override fun enableAdvPush(): Completable {
        return remoteProvider.enableAdvPush()
    }
    override fun getAdvPushStatus(): Single<Boolean> {
        return remoteGetProvider.getAdvPushStatus()
    }
    override fun getCreditInfo(): Single<CreditInfoCheckModel> {
        return remoteGetProvider.getCreditInfo()
    }
    /**
     * This returns the agreement as a Flowable body, while the HTML form below comes as a Single.
     */
    override fun getCreditInfoAgreement(): Flowable<ResponseBody> {
        return remoteGetProvider.getCreditInfoAgreement()
    }
    override fun getCreditInfoAgreementHtml(): Single<ResponseBody> {
        return remoteGetProvider.getCreditInfoAgreementHtml()
    }
    /**
     * The productId is sent as given, with no range check here.
     */
    override fun getCreditInfoRegistrationAgreement(productId: Int): Single<ResponseBody> {
        return remoteGetProvider.getCreditInfoRegistrationAgreement(productId)
    }
    /**
     * This is the PDF counterpart of the method above; it takes the same productId but returns a
     * Flowable instead of a Single.
     */
    override fun getCreditInfoRegistrationAgreementPDF(productId: Int): Flowable<ResponseBody> {
        return remoteGetProvider.getCreditInfoRegistrationAgreementPDF(productId)
    }
    override fun getCreditInfoRegistrationStatus(): Single<List<CreditInfoRegisterStatusModel>> {
        return remoteGetProvider.getCreditInfoRegistrationStatus()
    }
    /**
     * This returns the same response model as sendTwoFactorCreditInfoRegister, so both steps of
     * registration report their result in one shape.
     */
    override fun initiateCreditInfoRegister(initiateCreditInfoRegisterModel: InitiateCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel> {
        return remoteProvider.initiateCreditInfoRegister(initiateCreditInfoRegisterModel)
    }
    override fun resendCreditInfoTwoFactorCode(creditInfoTwoFactorResendRequest: CreditInfoTwoFactorResendRequest): Single<CreditInfoTwoFactorSendResponse> {
        return remoteProvider.resendCreditInfoTwoFactorCode(creditInfoTwoFactorResendRequest)
    }
    /**
     * Takes no argument, while the resend variant above needs a CreditInfoTwoFactorResendRequest;
     * both return CreditInfoTwoFactorSendResponse.
     */
    override fun sendCreditInfoTwoFactorCode(): Single<CreditInfoTwoFactorSendResponse> {
        return remoteProvider.sendCreditInfoTwoFactorCode()
    }
    override fun sendTwoFactorCreditInfoRegister(sendTwoFactorCreditInfoRegisterModel: SendTwoFactorCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel> {
        return remoteProvider.sendTwoFactorCreditInfoRegister(sendTwoFactorCreditInfoRegisterModel)
    }
}
