package app.idphone

import app.repository.IdPhoneTransferService
import app.repository.LookupService
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

class SubmitIdPhoneTransferUseCase(
    private val fileUploadRepository: LookupService,
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun submitTransfer(request: IDPhoneTransferTModel, imageId: String?): Completable {
        // A null, empty or whitespace image id skips the lookup and sends the request unchanged.
        return if (imageId.isNullOrBlank()) {
            idPhoneTransferRepository.editIdPhoneTemplate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // Upload first, then submit with the returned image id
            fileUploadRepository.getLookupValue(imageId)
                .flatMapCompletable { image -> attachImageIdAndSubmit(request, image) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Sets the looked-up value on the request in place, so the caller's object is changed before
     * the edit call.
     */
    private fun attachImageIdAndSubmit(
        request: IDPhoneTransferTModel,
        imageId: String
    ): CompletableSource {
        // Must happen before the call, because the request is sent with the image id it holds at
        // that point.
        request.imageId = imageId
        return idPhoneTransferRepository.editIdPhoneTemplate(request)
    }
}
