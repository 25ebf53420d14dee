/*
 * Skips the secret word step by wrapping the operation id in an OperationIdRequest and sending it
 * with requestConfirmation. The Single runs on the IO scheduler and emits the
 * SkipSecretWordResponse on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.OperationIdRequest
import ge.lb.mobilebank.data.models.network.registration.SkipSecretWordResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SkipSecretWordInteractor(private val userRepository: AuthApi) {

    fun skipSecretWord(
        requestConfirmation: Boolean,
        operationId: String
    ): Single<SkipSecretWordResponse> {
        return userRepository.skipSecretWord(
            requestConfirmation,
            OperationIdRequest(operationId)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
