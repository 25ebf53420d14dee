/*
 * Submits a UserRegistrationRequest to the auth repository's userRegistration call. The
 * Completable runs on the IO scheduler and signals completion or error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserRegistrationInteractor(private val repository: AuthApi) {

    fun registerUser(userRegistrationRequest: UserRegistrationRequest): Completable {
        return repository.userRegistration(userRegistrationRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
