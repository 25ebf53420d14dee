/*
 * Asks UserApi to change the profile image to the given image id. The Completable subscribes on
 * the IO scheduler and signals completion on the main thread.
 */
package app.user.interactor

import app.repository.UserApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeProfileImageInteractor(private val manageUserRepository: UserApi) {

    fun changeProfileImage(imageId: String): Completable {
        return manageUserRepository.changeProfileImage(imageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
