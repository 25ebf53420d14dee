/*
 * Sits between callers and RemoteDataProvider for contact-info work: approving operations and
 * contact data, managing and confirming contact details, asking for verification, sending codes
 * and operations, starting a verification session and fetching a PDF. Each method passes its
 * request object to the provider unchanged and returns the provider's stream, adding at most
 * thread scheduling. No state is kept between calls.
 */
package ge.lb.omnichannelmobilemodule.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.StartPhoneVerificationSessionRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyEmailAddressRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyPhoneNumberRequest
import okhttp3.ResponseBody

// Requests run on a background scheduler and deliver their results on the main thread,
// except downloadPdf, which is returned as is.
class ContactInfoRepository(private val remoteDataProvider: RemoteDataProvider) {

    /**
     * Takes the same request type as approveUserContactInfo, but this call emits an
     * ApproveOperationResponse, while that one only reports completion or error.
     */
    fun approveOperation(approveUserContactInfoRequest: ApproveUserContactInfoRequest): Single<ApproveOperationResponse> {
        return remoteDataProvider.approveOperation(approveUserContactInfoRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Completable: subscribers get only onComplete or onError on the main thread, with no response
     * value to read.
     */
    fun approveUserContactInfo(approveUserContactInfoRequest: ApproveUserContactInfoRequest): Completable {
        return remoteDataProvider.approveUserContactInfo(approveUserContactInfoRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The UserContactInfoResponse arrives on the main thread, so a subscriber can update views
     * directly.
     */
    fun manageUserContactInfo(userContactInfoRequest: UserContactInfoRequest): Single<UserContactInfoResponse> {
        return remoteDataProvider.manageUserContactInfo(userContactInfoRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Takes the approval request type, yet returns the same UserContactInfoResponse as the manage
     * and verification-request calls.
     */
    fun confirmEmail(approveUserContactInfoRequest: ApproveUserContactInfoRequest): Single<UserContactInfoResponse> {
        return remoteDataProvider.confirmEmail(approveUserContactInfoRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * With no subscribeOn or observeOn here, the threads that produce and deliver the PDF body
     * come from the provider or from schedulers the caller adds. A subscriber that touches views
     * must switch to the main thread itself.
     */
    fun downloadPdf(): Flowable<ResponseBody> {
        return remoteDataProvider.downloadPdf()
    }

    fun requestEmailAddressVerification(verifyEmailAddressRequest: VerifyEmailAddressRequest): Single<UserContactInfoResponse> {
        return remoteDataProvider.requestEmailAddressVerification(verifyEmailAddressRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun requestPhoneNumberVerification(verifyPhoneNumberRequest: VerifyPhoneNumberRequest): Single<UserContactInfoResponse> {
        return remoteDataProvider.requestPhoneNumberVerification(verifyPhoneNumberRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Shares SendOperationRequest with sendOperation; only the provider call differs.
     */
    fun sendEmailAddressVerificationCode(sendOperationRequest: SendOperationRequest): Single<SendOperationResponse> {
        return remoteDataProvider.sendEmailAddressVerificationCode(sendOperationRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun sendOperation(sendOperationRequest: SendOperationRequest): Single<SendOperationResponse> {
        return remoteDataProvider.sendOperation(sendOperationRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun startVerificationSession(startVerificationSessionRequest: StartPhoneVerificationSessionRequest): Completable {
        return remoteDataProvider.startVerificationSession(startVerificationSessionRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
