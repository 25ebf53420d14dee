/*
 * Passes an EnableDeviceTrustRequest to UserApi and returns its ApprovableResponse. The request is
 * made on the IO scheduler, and the response or error is delivered on the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.user.EnableDeviceTrustRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnableDeviceTrustInteractor(private val manageUserRepository: UserApi) {

    fun enableDeviceTrust(enableDeviceTrustRequest: EnableDeviceTrustRequest): Single<ApprovableResponse> {
        return manageUserRepository.enableDeviceTrust(enableDeviceTrustRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
