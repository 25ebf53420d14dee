/*
 * Declares account and security operations: password, username and settings changes, push and
 * profile updates, login history, the client list, device trust, easy login setup and removal, and
 * operation approval. Several changes return ApprovableResponse, and approveOperation and
 * viewSecretWord both take ApproveOperationRequest. setSessionTimeout, getRemainingAttempts and
 * setLoginAttempts have no Rx wrapper, so they run synchronously.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.OrderingModel
import ge.lb.mobilebank.data.models.business.identity.ApproveOperationRequest
import ge.lb.mobilebank.data.models.business.identity.ChangePasswordModel
import ge.lb.mobilebank.data.models.business.identity.ChangeUsernameModel
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordViewResponse
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginRemoveRequest
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import ge.lb.mobilebank.data.models.network.user.EnableDeviceTrustRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.data.models.network.user.UserSettingsResponse

interface UserApi {
    /**
     * Takes minutes as an Int and returns Unit, with no Rx wrapper.
     */
    fun setSessionTimeout(timeoutInMinuteMin: Int)
    fun changePassword(changePasswordModel: ChangePasswordModel): Single<ApprovableResponse>
    /**
     * Push enabling goes through Completable, unlike the session timeout setter just above.
     */
    fun setPushEnabled(enable: Boolean): Completable
    fun changeUsername(changeUsernameModel: ChangeUsernameModel): Single<ApprovableResponse>
    /**
     * Returns an Int directly rather than wrapped in Single, so it blocks the caller until the
     * value is ready.
     */
    fun getRemainingAttempts(): Int
    fun getUserSetting(): Single<UserSettingsResponse>
    fun updateUserSettings(userSetting: UserSettingBodyModel): Completable
    fun changeProfileImage(imageId: String): Completable
    /**
     * Dates are passed as strings and pages as take/skip, so the caller formats both.
     */
    fun getLoginHistory(startDate: String?, endDate: String?, clientId: String?, take: Int, skip: Int): Single<List<LoginHistoryModel>>
    fun getClients(): Single<List<ClientModel>>
    fun markPushAddsIntroduced(): Completable
    fun changeOrdering(reOrderModel: OrderingModel): Completable
    fun setLoginAttempts(loginAttempts: Int)
    fun enableDeviceTrust(enableDeviceTrustRequest: EnableDeviceTrustRequest): Single<ApprovableResponse>
    /**
     * Removal returns Completable, while validation returns ApprovableResponse.
     */
    fun removeEasyLogin(removeEasyLoginRequest: EasyLoginRemoveRequest): Completable
    fun validateEasyLogin(easyLoginValidateRequest: EasyLoginValidateRequest): Single<ApprovableResponse>

    fun approveOperation(approveActionRequest: ApproveOperationRequest): Completable
    /**
     * The two easy-login setup calls each take their own request type, but both return
     * OperationIdResponse.
     */
    fun initializeBiometricEasyLogin(easyLoginInitializeBiometricRequest: EasyLoginInitializeBiometricRequest): Single<OperationIdResponse>
    fun initializePincodeEasyLogin(easyLoginInitializePincodeRequest: EasyLoginInitializePincodeRequest): Single<OperationIdResponse>
    /**
     * Shares its request type with approveOperation but returns SecretWordViewResponse instead of
     * only completion.
     */
    fun viewSecretWord(viewSecretWordRequest: ApproveOperationRequest): Single<SecretWordViewResponse>
}
