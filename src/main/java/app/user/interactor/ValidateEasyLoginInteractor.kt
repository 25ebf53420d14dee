/*
 * Validates easy login by sending the request to UserApi and returning the ApprovableResponse it
 * yields. The request runs on the IO scheduler and the response is delivered on the Android main
 * thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.user.EasyLoginValidateRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidateEasyLoginInteractor(private val manageUserRepository: UserApi) {

    fun validateEasyLogin(easyLoginValidateRequest: EasyLoginValidateRequest): Single<ApprovableResponse> {
        return manageUserRepository.validateEasyLogin(easyLoginValidateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
