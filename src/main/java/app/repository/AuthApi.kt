/*
 * Groups sign-in, registration, password reset and session handling behind one interface. Reactive
 * members cover authentication, the registration steps, code requests, person lookup and document
 * downloads. The session and credential members are plain synchronous getters, setters and clear
 * methods. getSessionStream is a Flowable that can emit Session values over time. getSession and
 * getCredentials return nullable values, so callers must handle the case where nothing is held,
 * and saveSession also accepts null.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import ge.lb.mobilebank.data.models.network.registration.CheckUsernameRequest
import ge.lb.mobilebank.data.models.network.registration.ConfirmRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonResponse
import ge.lb.mobilebank.data.models.network.registration.FindPersonUsernameResponse
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeRequest
import ge.lb.mobilebank.data.models.network.registration.GetSMSCodeResponse
import ge.lb.mobilebank.data.models.network.registration.OperationIdRequest
import ge.lb.mobilebank.data.models.network.registration.ResetPasswordRequest
import ge.lb.mobilebank.data.models.network.registration.SetUpSecretWordRequest
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import ge.lb.mobilebank.data.models.network.registration.SkipSecretWordResponse
import ge.lb.mobilebank.data.models.network.registration.StartVerificationSessionRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import ge.lb.mobilebank.data.models.network.registration.UserSignUpConsentRequest
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Sign-in, sign-up and session storage; the isReset flag sends sign-up steps down the
 * password-reset path.
 */
interface AuthApi {
    fun authenticate(authenticationRequest: AuthenticationRequest): Single<AuthenticationResponse>
    fun getLoyaltyCashback(): Single<LoyaltyCashbackResponse>
    fun userRegistration(request: UserRegistrationRequest): Completable
    fun confirmRegistration(request: ConfirmRegistrationRequest): Completable
    /**
     * The sign-up steps share an operation and are meant to be called in order with the same
     * isReset value.
     */
    fun signUpConsent(isReset: Boolean, request: UserSignUpConsentRequest): Single<UserRegistrationResponse>
    /**
     * This step completes with no data. In this group, only signUpConsent and skipSecretWord
     * return a response body.
     */
    fun signUpIdentification(isReset: Boolean, request: SignUpIdentificationRequest): Completable
    fun confirmOperationId(isReset: Boolean, request: OperationIdRequest): Completable
    fun setUpSecretWord(isReset: Boolean, request: SetUpSecretWordRequest): Completable
    /**
     * Takes the same OperationIdRequest as confirmOperationId, but returns a
     * SkipSecretWordResponse instead of completing empty.
     */
    fun skipSecretWord(isReset: Boolean, request: OperationIdRequest): Single<SkipSecretWordResponse>
    fun startVerificationSession(isReset: Boolean, request: StartVerificationSessionRequest): Completable
    /**
     * Here useV1 comes after the request, unlike the sign-up step methods, so mind
     * argument order.
     */
    fun confirmRegistrationSecure(request: ConfirmRegistrationRequest, useV1: Boolean): Completable
    fun checkUsername(request: CheckUsernameRequest): Completable
    /**
     * resetPassword and findPersonUsername also take the request first and useV1 last, so their
     * arguments line up with confirmRegistrationSecure.
     */
    fun resetPassword(request: ResetPasswordRequest, useV1: Boolean): Single<UserRegistrationResponse>
    fun getPhoneIndexes(): Single<List<PhoneIndexModel>>
    /**
     * getSMSCode, operationSendCode and operationSendPush all take a GetSMSCodeRequest and return
     * a GetSMSCodeResponse, so one request model serves all three.
     */
    fun getSMSCode(request: GetSMSCodeRequest): Single<GetSMSCodeResponse>
    fun findPerson(request: FindPersonRequest): Single<FindPersonResponse>
    /**
     * Here the document for an operationUid comes as one ResponseBody in a Single, while
     * downloadRegistrationDocument exposes it as a Flowable. Either body holds an open stream that
     * must be closed after reading.
     */
    fun getSignUpDocument(isReset: Boolean, operationUid: String): Single<ResponseBody>
    fun downloadRegistrationDocument(isReset: Boolean, operationUid: String): Flowable<ResponseBody>
    fun findPersonUsername(request: FindPersonRequest, useV1: Boolean): Single<FindPersonUsernameResponse>
    fun operationSendCode(request: GetSMSCodeRequest): Single<GetSMSCodeResponse>
    fun operationSendPush(request: GetSMSCodeRequest): Single<GetSMSCodeResponse>
    /**
     * The return type is nullable, so callers must handle an absent session before using it.
     */
    fun getSession(): Session?
    fun getCredentials(): UserCredentialsModel?
    fun saveSession(session: Session?)
    /**
     * Stores accessToken, refreshToken and expiresIn; these are what getCredentials later returns.
     */
    fun storeCredentials(accessToken: String, refreshToken: String, expiresIn: Long)
    /**
     * RxJava 2 does not allow null items, so this stream carries a non-null Session even though
     * getSession may return null.
     */
    fun getSessionStream(): Flowable<Session>

    /**
     * Each clear method returns Unit with no Rx wrapper, so the caller gets no completion or error
     * signal beyond the call returning.
     */
    fun clearSessionCache()
    fun clearTokens()
    fun clearUserData()
    fun resetRegistrationState()
}
