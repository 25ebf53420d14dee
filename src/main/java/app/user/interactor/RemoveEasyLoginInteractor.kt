/*
 * Sends an EasyLoginRemoveRequest to UserApi to remove easy login and returns a Completable that
 * subscribes on the IO scheduler and completes on the main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.network.user.EasyLoginRemoveRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoveEasyLoginInteractor(private val manageUserRepository: UserApi) {

    fun removeEasyLogin(easyLoginRemoveRequest: EasyLoginRemoveRequest): Completable {
        return manageUserRepository.removeEasyLogin(easyLoginRemoveRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
