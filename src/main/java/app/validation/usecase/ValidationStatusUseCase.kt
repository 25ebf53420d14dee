/*
 * Fetches a validation status in two ways: by validation id alone, or by an operation id together
 * with a validation id. Both methods share one chain. The request is subscribed on io, a success
 * waits 5000 ms, and the result is then observed on the Android main thread.
 */
package app.validation.usecase

import app.repository.ValidationApi
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ValidationStatusUseCase(private val validationRepository: ValidationApi) {

    // The status result is held back for five seconds before it is delivered
    fun getStatus(validationId: String): Single<ValidationStatusResponse> {
        return validationRepository
            .getValidationStatus(validationId)
            .subscribeOn(Schedulers.io())
            .delay(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same five-second delay as getStatus. The result depends on both ids, which go to
     * the API in this order.
     */
    fun getOperationStatus(operationId: String, validationId: String): Single<ValidationStatusResponse> {
        return validationRepository
            .getOperationValidationStatus(operationId, validationId)
            .subscribeOn(Schedulers.io())
            .delay(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
