/*
 * Implements UserApi, splitting calls between locally stored values and remote identity requests.
 * Login attempts, remaining attempts and the session timeout are read and written synchronously
 * through localDataProvider. Profile changes, device trust, login history, operation approval and
 * easy login setup go to the two remote providers. Several settings writes go through
 * changeUserSettings with a UserSettingModel, using Gson to serialize structured values to JSON so
 * the server receives them as a string setting value.
 */
package app.data.repository

import com.google.gson.Gson
import app.data.local.LocalDataProvider
import app.repository.UserApi
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.OrderingModel
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ChangeAvatarModel
import ge.lb.mobilebank.data.models.business.identity.ChangePasswordModel
import ge.lb.mobilebank.data.models.business.identity.ChangeUsernameModel
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.data.models.business.identity.PensionSettingModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingModel
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginRemoveRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import ge.lb.mobilebank.data.models.network.user.EnableDeviceTrustRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.data.models.network.user.UserSettingsResponse

class IdentityRepositoryImpl(
    private val remoteDataProvider: RemoteDataProvider,
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val localDataProvider: LocalDataProvider
) : UserApi {

    /**
     * Stored locally and synchronously; nothing is sent to the server.
     */
    override fun setLoginAttempts(attempts: Int) {
        localDataProvider.setLoginAttempts(attempts)
    }

    /**
     * Sends a single settings write with a fixed key and the string value "true", so the push ads
     * offer counts as introduced.
     */
    override fun markPushAddsIntroduced(): Completable {

        return remoteDataProvider
            .changeUserSettings(UserSettingModel(settingKey = "wasPushAddsIntroduced", settingValue = "true"))
    }

    /**
     * The whole body is serialized to one JSON string and sent without a settingKey, so the key is
     * whatever UserSettingModel defaults to. This differs from markPushAddsIntroduced and
     * changeOrdering, which name their key.
     */
    override fun updateUserSettings(userSettings: UserSettingBodyModel): Completable {
        return remoteDataProvider
            .changeUserSettings(UserSettingModel(settingValue = Gson().toJson(userSettings)))
    }

    /**
     * Returns an ApprovableResponse instead of a Completable, as changeUsername, enableDeviceTrust
     * and validateEasyLogin also do.
     */
    override fun changePassword(changePasswordModel: ChangePasswordModel): Single<ApprovableResponse> {
        return remoteDataProvider.changePassword(changePasswordModel)
    }

    override fun changeUsername(changeUsernameModel: ChangeUsernameModel): Single<ApprovableResponse> {
        return remoteDataProvider.changeUsername(changeUsernameModel)
    }

    /**
     * The path string goes into the avatar field unchanged; no file is read or encoded here.
     */
    override fun changeProfileImage(imagePath: String): Completable {
        return remoteDataProvider.changeAvatar(ChangeAvatarModel(avatar = imagePath))
    }

    /**
     * Kept locally, and the value is passed through with no range check.
     */
    override fun setSessionTimeout(timeout: Int) {
        localDataProvider.setSessionTimeout(timeout)
    }

    override fun enableDeviceTrust(enableDeviceTrustRequest: EnableDeviceTrustRequest): Single<ApprovableResponse> {
        return remoteDataProvider.enableDeviceTrust(enableDeviceTrustRequest)
    }

    /**
     * Read synchronously from localDataProvider, the same provider setLoginAttempts writes to.
     */
    override fun getRemainingAttempts(): Int {
        return localDataProvider.getRemainingAttempts()
    }

    /**
     * The flag is wrapped in a PensionSettingModel and sent through changePensionIntroduce.
     */
    override fun setPushEnabled(enabled: Boolean): Completable {
        return remoteDataProvider.changePensionIntroduce(
            PensionSettingModel(enabled)
        )
    }

    override fun getClients(): Single<List<ClientModel>> {
        return remoteDataProviderGet.getClients()
    }

    /**
     * Date range and clientId may be null and are passed on as given; paging is by take and
     * skip.
     */
    override fun getLoginHistory(
        startDate: String?, endDate: String?, clientId: String?, take: Int, skip: Int
    ): Single<List<LoginHistoryModel>> {
        return remoteDataProviderGet.getLoginHistory(startDate, endDate, clientId, take, skip)
    }

    override fun getUserSetting(): Single<UserSettingsResponse> {
        return remoteDataProviderGet.getUserSetting()
    }

    /**
     * Completes with no body. viewSecretWord sends the same request type to the ForResponse
     * variant when a result must come back.
     */
    override fun approveOperation(approveOperationRequest: ApproveOperationRequest): Completable {
        return remoteDataProvider.identityOperationApprove(approveOperationRequest)
    }

    /**
     * A new Gson instance serializes the ordering model to a JSON string stored under the
     * "orderings" key. This is the same changeUserSettings path markPushAddsIntroduced uses for
     * its single flag.
     */
    override fun changeOrdering(orderingModel: OrderingModel): Completable {
        return remoteDataProvider
            .changeUserSettings(
                UserSettingModel(
                    settingKey = "orderings",
                    settingValue = Gson().toJson(orderingModel)
                )
            )
    }

    /**
     * Both easy login initializers return an OperationIdResponse, and neither stores anything
     * locally here.
     */
    override fun initializeBiometricEasyLogin(easyLoginInitializeBiometricRequest: EasyLoginInitializeBiometricRequest): Single<OperationIdResponse> {
        return remoteDataProvider.initializeBiometricEasyLogin(easyLoginInitializeBiometricRequest)
    }

    override fun initializePincodeEasyLogin(easyLoginInitializePincodeRequest: EasyLoginInitializePincodeRequest): Single<OperationIdResponse> {
        return remoteDataProvider.initializePincodeEasyLogin(easyLoginInitializePincodeRequest)
    }

    /**
     * Uses identityOperationApproveForResponse rather than identityOperationApprove, so the
     * approval yields a SecretWordViewResponse instead of just completing.
     */
    override fun viewSecretWord(approveOperationRequest: ApproveOperationRequest): Single<SecretWordViewResponse> {
        return remoteDataProvider.identityOperationApproveForResponse(approveOperationRequest)
    }

    override fun removeEasyLogin(easyLoginRemoveRequest: EasyLoginRemoveRequest): Completable {
        return remoteDataProvider.removeEasyLogin(easyLoginRemoveRequest)
    }

    override fun validateEasyLogin(easyLoginValidateRequest: EasyLoginValidateRequest): Single<ApprovableResponse> {
        return remoteDataProvider.validateEasyLogin(easyLoginValidateRequest)
    }

}
