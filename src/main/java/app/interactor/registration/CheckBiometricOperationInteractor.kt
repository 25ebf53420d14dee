/*
 * Asks the auth repository to confirm an operation, wrapping the given id in an OperationIdRequest
 * and passing requestConfirmation through unchanged. The Completable runs on the IO scheduler and
 * reports completion or error on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.OperationIdRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckBiometricOperationInteractor(private val userRepository: AuthApi) {

    fun checkBiometricOperation(
        requestConfirmation: Boolean,
        operationId: String
    ): Completable {
        return userRepository.confirmOperationId(
            requestConfirmation,
            OperationIdRequest(operationId)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
