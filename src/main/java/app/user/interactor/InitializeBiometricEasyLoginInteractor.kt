/*
 * Starts biometric easy login by sending the request to UserApi, which answers with an
 * OperationIdResponse. The call runs on the IO scheduler and the response reaches subscribers on
 * the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializeBiometricRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InitializeBiometricEasyLoginInteractor(private val manageUserRepository: UserApi) {

    fun initializeBiometricEasyLogin(easyLoginInitializeBiometricRequest: EasyLoginInitializeBiometricRequest): Single<OperationIdResponse> {
        return manageUserRepository.initializeBiometricEasyLogin(easyLoginInitializeBiometricRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
