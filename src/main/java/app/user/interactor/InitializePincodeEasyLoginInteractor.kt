/*
 * Starts PIN code easy login by sending the given request through UserApi and returns the
 * OperationIdResponse it yields. The work happens on the IO scheduler and results are observed on
 * the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.network.user.EasyLoginInitializePincodeRequest
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InitializePincodeEasyLoginInteractor(private val manageUserRepository: UserApi) {

    fun initializePincodeEasyLogin(easyLoginInitializePincodeRequest: EasyLoginInitializePincodeRequest): Single<OperationIdResponse> {
        return manageUserRepository.initializePincodeEasyLogin(easyLoginInitializePincodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
