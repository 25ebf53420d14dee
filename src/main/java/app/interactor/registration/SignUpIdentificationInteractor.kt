/*
 * Sends a SignUpIdentificationRequest and the requestConfirmation flag to the auth repository's
 * signUpIdentification call. The Completable subscribes on the IO scheduler and reports completion
 * or error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpIdentificationInteractor(private val userRepository: AuthApi) {

    fun signUpIdentification(
        requestConfirmation: Boolean,
        signUpIdentificationRequest: SignUpIdentificationRequest
    ): Completable {
        return userRepository.signUpIdentification(requestConfirmation, signUpIdentificationRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
