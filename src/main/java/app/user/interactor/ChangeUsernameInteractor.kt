/*
 * Bundles the new username and the password into a ChangeUsernameModel and sends it via UserApi,
 * returning an ApprovableResponse. The call runs on the IO scheduler and its result is observed on
 * the Android main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.ChangeUsernameModel
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeUsernameInteractor(private val manageUserRepository: UserApi) {

    fun changeUsername(username: String, password: String): Single<ApprovableResponse> {
        return manageUserRepository.changeUsername(ChangeUsernameModel(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
