/*
 * Submits a username check to the auth repository. The Completable subscribes on the IO scheduler
 * and signals completion or an error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.CheckUsernameRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckUsernameInteractor(private val repository: AuthApi) {

    fun checkUsername(checkUsernameRequest: CheckUsernameRequest): Completable {
        return repository.checkUsername(checkUsernameRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
