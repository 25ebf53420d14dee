/*
 * Confirms a password reset by passing a ConfirmRegistrationRequest and the requestConfirmation
 * flag to the repository's confirmRegistrationSecure call. The work runs on the IO scheduler, and
 * completion or error is delivered on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.ConfirmRegistrationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmResetPasswordInteractor(private val repository: AuthApi) {

    fun confirmResetPassword(
        confirmRegistrationRequest: ConfirmRegistrationRequest,
        requestConfirmation: Boolean
    ): Completable {
        return repository.confirmRegistrationSecure(
            confirmRegistrationRequest,
            requestConfirmation
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
