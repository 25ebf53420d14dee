/*
 * Sends a ConfirmRegistrationRequest to the auth repository and returns its Completable. The
 * request runs on the IO scheduler, and completion or error is observed on the Android main
 * thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.ConfirmRegistrationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmRegistrationInteractor(private val repository: AuthApi) {

    fun confirmRegistration(confirmRegistrationRequest: ConfirmRegistrationRequest): Completable {
        return repository.confirmRegistration(confirmRegistrationRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
