/*
 * Sends an approve-signature request for a validation through the validation API. The subscription
 * happens on the io scheduler, and completion or error is delivered on the Android main thread.
 */
package app.validation.usecase

import app.repository.ValidationApi
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApproveValidationSignatureUseCase(
    private val validationRepository: ValidationApi
) {

    /**
     * The request object is passed through unchanged. The API method runs at call time, and only
     * the subscription moves to io.
     */
    fun approveSignature(approveValidationSignatureRequest: ApproveValidationSignatureRequest): Completable {
        return validationRepository
            .approveValidationSignature(approveValidationSignatureRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
