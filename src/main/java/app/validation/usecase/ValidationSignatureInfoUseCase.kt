/*
 * Fetches signature information for a validation id as a list. The request is subscribed on the io
 * scheduler and observed on the main thread.
 */
package app.validation.usecase

import app.repository.ValidationApi
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidationSignatureInfoUseCase(
    private val validationRepository: ValidationApi
) {

    /**
     * A success may carry an empty list. This method does not filter or check the list.
     */
    fun getSignatureInfo(id: String): Single<List<ValidationSignatureInfoResponse>> {
        return validationRepository
            .getValidationSignatureInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }
}
