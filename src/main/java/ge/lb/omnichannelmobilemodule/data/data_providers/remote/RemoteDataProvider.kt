/*
 * Retrofit interface for the module's calls to the bank's identity API, each returning an RxJava
 * type that runs the request when subscribed. Several calls share body types: SendOperationRequest
 * carries an operation id under the JSON key "id", and the approve, operation-approve and
 * email-confirm calls all take ApproveUserContactInfoRequest.
 */
package ge.lb.omnichannelmobilemodule.data.data_providers.remote

import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.StartPhoneVerificationSessionRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyEmailAddressRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyPhoneNumberRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * The module's calls to the bank's API. Paths the main app's RemoteDataProvider* also declare
 * (operation send/approve, manage approve, phone meta data) are taken from there.
 */
interface RemoteDataProvider {

    @GET("api/identity/V1/helper/phone-meta-data")
    fun getPhoneIndexes(): Single<List<PhoneIndexResponse>>

    @POST("api/identity/V3/manage/contact-info")
    fun manageUserContactInfo(@Body body: UserContactInfoRequest): Single<UserContactInfoResponse>

    /**
     * Completable, so the call only reports success or failure and no reply body is read.
     */
    @POST("api/identity/V3/manage/approve")
    fun approveUserContactInfo(@Body body: ApproveUserContactInfoRequest): Completable

    @POST("api/identity/V1/operation/send")
    fun sendOperation(@Body body: SendOperationRequest): Single<SendOperationResponse>

    /**
     * Takes the same body type as approveUserContactInfo and confirmEmail but returns an
     * ApproveOperationResponse.
     */
    @POST("api/identity/V1/operation/approve")
    fun approveOperation(@Body body: ApproveUserContactInfoRequest): Single<ApproveOperationResponse>

    /**
     * Phone and email verify both reply with UserContactInfoResponse, the same type
     * manageUserContactInfo returns.
     */
    @POST("api/identity/V3/manage/contact-info/phone/verify")
    fun requestPhoneNumberVerification(@Body body: VerifyPhoneNumberRequest): Single<UserContactInfoResponse>

    /**
     * The body pairs the operation's resultId with the authToken, and no reply body is read.
     */
    @POST("api/identity/V3/manage/contact-info/phone/session-started")
    fun startVerificationSession(@Body body: StartPhoneVerificationSessionRequest): Completable

    @POST("api/identity/V3/manage/contact-info/email/verify")
    fun requestEmailAddressVerification(@Body body: VerifyEmailAddressRequest): Single<UserContactInfoResponse>

    /**
     * Reuses SendOperationRequest, so the operation id goes out under the JSON key "id".
     */
    @POST("api/identity/V3/manage/contact-info/email/send-code")
    fun sendEmailAddressVerificationCode(@Body body: SendOperationRequest): Single<SendOperationResponse>

    @POST("api/identity/V3/manage/contact-info/email/confirm")
    fun confirmEmail(@Body body: ApproveUserContactInfoRequest): Single<UserContactInfoResponse>

    @GET("api/identity/V3/manage/contact-info/email/agreement/pdf")
    @Streaming
    fun downloadPdf(): Flowable<ResponseBody>
}
