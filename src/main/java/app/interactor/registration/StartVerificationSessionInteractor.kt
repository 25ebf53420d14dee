/*
 * Starts a verification session by passing a StartVerificationSessionRequest and the
 * requestConfirmation flag to the auth repository. The Completable subscribes on the IO scheduler
 * and reports completion or error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.StartVerificationSessionRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StartVerificationSessionInteractor(private val userRepository: AuthApi) {

    fun startVerificationSession(
        requestConfirmation: Boolean,
        startVerificationSessionRequest: StartVerificationSessionRequest
    ): Completable {
        return userRepository.startVerificationSession(requestConfirmation, startVerificationSessionRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
