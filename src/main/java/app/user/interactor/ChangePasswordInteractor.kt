/*
 * Packs the current, new and repeated password into a ChangePasswordModel and sends it through
 * UserApi. The call runs on the IO scheduler and returns an ApprovableResponse on the main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.ChangePasswordModel
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordInteractor(private val manageUserRepository: UserApi) {

    /**
     * The three strings go into ChangePasswordModel by position, so swapping arguments here
     * changes which field the server receives.
     */
    fun changePassword(currentPassword: String, newPassword: String, repeatPassword: String): Single<ApprovableResponse> {
        return manageUserRepository.changePassword(ChangePasswordModel(currentPassword, newPassword, repeatPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
