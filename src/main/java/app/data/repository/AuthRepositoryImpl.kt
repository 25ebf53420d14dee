/*
 * Connects the app's login, sign-up and password-reset screens to the network and keeps the
 * current session in runtime memory. Most remote calls are plain delegations. Many pick between
 * two endpoints: isReset chooses the reset-password flow over sign-up, and useV1 chooses an older
 * V1 endpoint. storeCredentials turns tokens into a Session. saveSession and clearSessionCache
 * write that session to the runtime provider, and getSession, getSessionStream and clearTokens
 * read it. The local provider supplies the stored language, device ID and saved credentials.
 */
package app.data.repository

import android.os.Build
import app.data.local.LocalDataProvider
import app.repository.AuthApi
import app.runtime.RuntimeDataProvider
import com.auth0.android.jwt.JWT
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.data_providers.remote.UnauthenticatedRemoteDataProvider
import ge.lb.mobilebank.data.models.business.Lang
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
import java.util.Calendar

/**
 * unauthenticatedProvider is used only by authenticate; remoteGetProvider serves document
 * downloads and lookups; remoteProvider serves the other remote calls.
 */
internal class AuthRepositoryImpl(
    private val localDataProvider: LocalDataProvider,
    private val unauthenticatedProvider: UnauthenticatedRemoteDataProvider,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val remoteProvider: RemoteDataProvider
) : AuthApi {
    /**
     * A null session is passed straight through, which is the same call clearSessionCache makes.
     */
    override fun saveSession(session: Session?) {
        runtimeDataProvider.saveSession(session)
    }

    /**
     * Both branches return the same response type, so callers can switch endpoints without
     * changing how they handle the result.
     */
    override fun findPersonUsername(
        findPersonRequest: FindPersonRequest,
        useV1: Boolean
    ): Single<FindPersonUsernameResponse> {
        return if (useV1) {
            remoteProvider.findPersonUsernameV1(findPersonRequest)
        } else {
            remoteProvider.findPersonUsername(findPersonRequest)
        }
    }

    override fun downloadRegistrationDocument(
        isReset: Boolean,
        operationId: String
    ): Flowable<ResponseBody> {
        // The PDF comes back as a Flowable stream of the body; getSignUpDocument returns the text
        // version of the same agreement as a Single.
        return if (isReset) {
            remoteGetProvider.getResetAgreementPdf(operationId)
        } else {
            remoteGetProvider.getSignUpAgreementPdf(operationId)
        }
    }

    override fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        useV1: Boolean
    ): Single<UserRegistrationResponse> {
        return if (useV1) {
            remoteProvider.resetPasswordV1(resetPasswordRequest)
        } else {
            remoteProvider.resetPassword(resetPasswordRequest)
        }
    }

    override fun checkUsername(checkUsernameRequest: CheckUsernameRequest): Completable =
        remoteProvider.checkUsername(checkUsernameRequest)

    override fun confirmRegistration(confirmRegistrationRequest: ConfirmRegistrationRequest): Completable =
        remoteProvider.confirmRegistration(confirmRegistrationRequest)

    /**
     * Both branches go to the reset-password confirmation endpoints, not the one
     * confirmRegistration uses; useV1 only picks between their V1 and newer forms.
     */
    override fun confirmRegistrationSecure(
        confirmRegistrationRequest: ConfirmRegistrationRequest,
        useV1: Boolean
    ): Completable {
        return if (useV1) {
            remoteProvider.confirmResetPasswordV1(confirmRegistrationRequest)
        } else {
            remoteProvider.confirmResetPassword(confirmRegistrationRequest)
        }
    }

    override fun signUpConsent(
        isReset: Boolean,
        userSignUpConsentRequest: UserSignUpConsentRequest
    ): Single<UserRegistrationResponse> {
        return if (isReset) {
            remoteProvider.resetPasswordConsent(userSignUpConsentRequest)
        } else {
            remoteProvider.signUpConsent(userSignUpConsentRequest)
        }
    }

    /**
     * Runs only when a runtime session exists, and uses that session's credentials to clear what
     * the local provider stored. It does not itself remove the runtime session; clearSessionCache
     * or resetRegistrationState do that.
     */
    override fun clearTokens() {
        runtimeDataProvider.getSession()?.let {
            localDataProvider.clearUserCredentials(it.userCredentials)
        }
    }

    override fun findPerson(findPersonRequest: FindPersonRequest): Single<FindPersonResponse> =
        remoteProvider.findPerson(findPersonRequest)

    override fun clearUserData() {
        localDataProvider.clearLocalData()
    }

    override fun getLoyaltyCashback(): Single<LoyaltyCashbackResponse> =
        remoteGetProvider.getLoyaltyCashback()

    override fun getPhoneIndexes(): Single<List<PhoneIndexModel>> =
        remoteGetProvider.getPhoneIndexes()

    override fun getSMSCode(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> =
        remoteProvider.getSMSCode(getSMSCodeRequest)

    override fun getSession(): Session? =
        runtimeDataProvider.getSession()

    /**
     * This is the text counterpart of downloadRegistrationDocument; isReset selects the reset
     * agreement, otherwise the sign-up one, for the same operationId.
     */
    override fun getSignUpDocument(isReset: Boolean, operationId: String): Single<ResponseBody> {
        return if (isReset) {
            remoteGetProvider.getResetAgreementTxt(operationId)
        } else {
            remoteGetProvider.getSignUpAgreementTxt(operationId)
        }
    }

    /**
     * This goes through the runtime provider's resetSession, a different call from the
     * saveSession(null) that clearSessionCache makes.
     */
    override fun resetRegistrationState() {
        runtimeDataProvider.resetSession()
    }

    /**
     * Checks the outcome of the biometric step for the given operation in either the reset or the
     * sign-up flow.
     */
    override fun confirmOperationId(
        isReset: Boolean,
        operationId: OperationIdRequest
    ): Completable {
        return if (isReset) {
            remoteProvider.checkResetBiometricResult(operationId)
        } else {
            remoteProvider.checkBiometricResult(operationId)
        }
    }

    override fun setUpSecretWord(
        isReset: Boolean,
        setUpSecretWordRequest: SetUpSecretWordRequest
    ): Completable {
        return if (isReset) {
            remoteProvider.setResetUpSecretWord(setUpSecretWordRequest)
        } else {
            remoteProvider.setUpSecretWord(setUpSecretWordRequest)
        }
    }

    override fun startVerificationSession(
        isReset: Boolean,
        startVerificationSessionRequest: StartVerificationSessionRequest
    ): Completable {
        return if (isReset) {
            remoteProvider.resetBiometricSessionStart(startVerificationSessionRequest)
        } else {
            remoteProvider.biometricSessionStart(startVerificationSessionRequest)
        }
    }

    /**
     * The JWT constructor only decodes the token, so a malformed access token throws here and no
     * session is saved. The resulting Session is stored in the runtime provider only; nothing is
     * written to the local provider in this method.
     */
    override fun storeCredentials(accessToken: String, refreshToken: String, expiresIn: Long) {
        val jwt = JWT(accessToken)
        // Each profile field is read from a claim as a string; an absent claim gives null and
        // becomes an empty string, so the model never holds nulls.
        val newUserCredentialsModel = UserCredentialsModel(
            firstNameKa = jwt.getClaim("first_name_ka").asString() ?: "",
            lastNameKa = jwt.getClaim("last_name_ka").asString() ?: "",
            firstNameEn = jwt.getClaim("first_name_en").asString() ?: "",
            lastNameEn = jwt.getClaim("last_name_en").asString() ?: "",
            name = jwt.getClaim("name").asString() ?: "",
            picture = jwt.getClaim("picture").asString() ?: "",
            easyLoginMethod = jwt.getClaim("easy_login_method").asString() ?: "",
            sub = jwt.getClaim("sub").asString() ?: "",
            personalNumber = jwt.getClaim("personal_number").asString() ?: "",
            email = jwt.getClaim("email").asString() ?: "",
            emailVerified = jwt.getClaim("email_verified").asString() ?: "",
            phoneNumber = jwt.getClaim("phone_number").asString() ?: "",
            phoneNumberVerified = jwt.getClaim("phone_number_verified").asString() ?: "",
            birthdate = jwt.getClaim("birthdate").asString() ?: "",
            address = jwt.getClaim("address").asString() ?: "",
            isResident = jwt.getClaim("is_resident").asString() ?: ""
        )

        runtimeDataProvider.saveSession(
            Session(
                accessToken,
                refreshToken,
                Calendar.getInstance().apply {
                    timeInMillis = expiresIn
                },
                newUserCredentialsModel
            )
        )
    }

    /**
     * Unlike setUpSecretWord, which completes without a value, skipping returns a response body.
     */
    override fun skipSecretWord(
        isReset: Boolean,
        operationId: OperationIdRequest
    ): Single<SkipSecretWordResponse> {
        return if (isReset) {
            remoteProvider.skipResetSecretWord(operationId)
        } else {
            remoteProvider.skipSecretWord(operationId)
        }
    }

    /**
     * Same request and response types as getSMSCode, but it goes to the operation code endpoint;
     * operationSendPush below uses the push variant.
     */
    override fun operationSendCode(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> {
        return remoteProvider.operationSendCode(getSMSCodeRequest)
    }

    override fun operationSendPush(getSMSCodeRequest: GetSMSCodeRequest): Single<GetSMSCodeResponse> {
        return remoteProvider.operationSendPush(getSMSCodeRequest)
    }

    /**
     * Exposes the runtime provider's session stream unchanged, so subscribers see whatever
     * sessions saveSession and storeCredentials write.
     */
    override fun getSessionStream(): Flowable<Session> {
        return runtimeDataProvider.getSessionStream()
    }

    override fun signUpIdentification(
        isReset: Boolean,
        signUpIdentificationRequest: SignUpIdentificationRequest
    ): Completable {
        return if (isReset) {
            remoteProvider.resetPasswordIdentification(signUpIdentificationRequest)
        } else {
            remoteProvider.signUpIdentification(signUpIdentificationRequest)
        }
    }

    /**
     * Writes a null session through the same runtime call as saveSession(null).
     */
    override fun clearSessionCache() {
        runtimeDataProvider.saveSession(null)
    }

    override fun authenticate(authenticationRequest: AuthenticationRequest): Single<AuthenticationResponse> {
        // Any stored language other than English is sent exactly as the local provider returns it.
        var language = localDataProvider.getLanguageType()
        // English is sent under the server's own code for it
        if (language == Lang.ENGLISH.type) {
            language = Lang.ENGLISH.server
        }
        // The device fields come from this side rather than the request: the ID from the local
        // provider, a fixed type "2", and the model as brand and model joined by a space (brand X
        // and model Y give "X Y").
        return unauthenticatedProvider.authentication(
            username = authenticationRequest.username,
            password = authenticationRequest.password,
            refreshToken = authenticationRequest.refreshToken,
            secret = authenticationRequest.secret,
            clientId = authenticationRequest.clientId,
            scope = authenticationRequest.scope,
            grantType = authenticationRequest.grantType,
            method = authenticationRequest.method,
            action = authenticationRequest.action,
            deviceId = localDataProvider.getDeviceId(),
            deviceType = "2",
            deviceModel = "${Build.BRAND} ${Build.MODEL}",
            signedData = authenticationRequest.signedData,
            savedUsername = authenticationRequest.savedUsername,
            language = language
        )
    }

    /**
     * This reads the locally stored credentials, whereas getSession returns the in-memory session
     * built by storeCredentials.
     */
    override fun getCredentials(): UserCredentialsModel? {
        return localDataProvider.getUserCredentials()
    }

    override fun userRegistration(userRegistrationRequest: UserRegistrationRequest): Completable {
        return remoteProvider.userRegistration(userRegistrationRequest)
    }
}
