/*
 * Starts a password reset by passing a ResetPasswordRequest and the requestConfirmation flag to
 * the auth repository. The Single runs on the IO scheduler and emits a UserRegistrationResponse,
 * or an error, on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.ResetPasswordRequest
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPasswordInteractor(private val repository: AuthApi) {

    fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        requestConfirmation: Boolean
    ): Single<UserRegistrationResponse> {
        return repository.resetPassword(resetPasswordRequest, requestConfirmation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
