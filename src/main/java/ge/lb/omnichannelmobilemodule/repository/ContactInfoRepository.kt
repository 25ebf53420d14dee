package ge.lb.omnichannelmobilemodule.repository

import g.a.b_2
import g.a.f_2
import g.a.w
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.StartVerificationSessionRequest2
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyEmailAddressRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyPhoneNumberRequest
import okhttp3.ResponseBody

// Requests run on a background scheduler and deliver their results on the main thread,
// except downloadPdf, which is returned as is.
class ContactInfoRepository(private val remoteDataProvider: RemoteDataProvider) {

    /**
     * Same request type as approveUserContactInfo, but this call returns a response body.
     */
    fun approveOperation(approveUserContactInfoRequest: ApproveUserContactInfoRequest): w<ApproveOperationResponse> {
        return remoteDataProvider.approveOperation(approveUserContactInfoRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    /**
     * Completes without a value, so only success or failure reaches the caller.
     */
    fun approveUserContactInfo(approveUserContactInfoRequest: ApproveUserContactInfoRequest): b_2 {
        return remoteDataProvider.approveUserContactInfo(approveUserContactInfoRequest)
            .o(g.a.h0.a.c())
            .j(g.a.z.b.a.a())
    }

    fun manageUserContactInfo(userContactInfoRequest: UserContactInfoRequest): w<UserContactInfoResponse> {
        return remoteDataProvider.manageUserContactInfo(userContactInfoRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    fun confirmEmail(approveUserContactInfoRequest: ApproveUserContactInfoRequest): w<UserContactInfoResponse> {
        return remoteDataProvider.confirmEmail(approveUserContactInfoRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    /**
     * No schedulers are applied here, so the caller must choose the threads for this stream.
     */
    fun downloadPdf(): f_2<ResponseBody> {
        return remoteDataProvider.downloadPdf()
    }

    fun requestEmailAddressVerification(verifyEmailAddressRequest: VerifyEmailAddressRequest): w<UserContactInfoResponse> {
        return remoteDataProvider.requestEmailAddressVerification(verifyEmailAddressRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    fun requestPhoneNumberVerification(verifyPhoneNumberRequest: VerifyPhoneNumberRequest): w<UserContactInfoResponse> {
        return remoteDataProvider.requestPhoneNumberVerification(verifyPhoneNumberRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    fun sendEmailAddressVerificationCode(sendOperationRequest: SendOperationRequest): w<SendOperationResponse> {
        return remoteDataProvider.sendEmailAddressVerificationCode(sendOperationRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    fun sendOperation(sendOperationRequest: SendOperationRequest): w<SendOperationResponse> {
        return remoteDataProvider.sendOperation(sendOperationRequest)
            .z(g.a.h0.a.c())
            .r(g.a.z.b.a.a())
    }

    /**
     * Completes without a value; callers learn only whether the session started.
     */
    fun startVerificationSession(startVerificationSessionRequest: StartVerificationSessionRequest2): b_2 {
        return remoteDataProvider.startVerificationSession(startVerificationSessionRequest)
            .o(g.a.h0.a.c())
            .j(g.a.z.b.a.a())
    }
}
