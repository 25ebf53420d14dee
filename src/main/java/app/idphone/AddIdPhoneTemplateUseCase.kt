/*
 * Adds an ID/phone transfer template, optionally first resolving an image value through the lookup
 * service and writing it into the request. Both paths run on io and emit on the main thread, and a
 * failed lookup ends the chain before any add call is made.
 */
package app.idphone

import app.repository.IdPhoneTransferService
import app.repository.LookupService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest

class AddIdPhoneTemplateUseCase(
    private val fileUploadRepository: LookupService,
    private val idPhoneTransferRepository: IdPhoneTransferService
) {
    fun addTemplate(
        request: AddIDPhoneTemplateRequest,
        imageId: String?
    ): Single<IDPhoneTransferTModel> {
        // Null, empty or whitespace-only ids skip the lookup, so an id of "  " goes straight to
        // the add call.
        return if (imageId.isNullOrBlank()) {
            idPhoneTransferRepository.addIdPhoneTemplate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // Upload first, then add the template with the returned image id
            fileUploadRepository.getLookupValue(imageId)
                .flatMap { image -> attachImageIdAndAdd(request, image) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun attachImageIdAndAdd(
        request: AddIDPhoneTemplateRequest,
        imageId: String
    ): Single<IDPhoneTransferTModel> {
        // Changes the caller's request object in place, so the caller sees the looked-up imageId
        // afterwards.
        request.imageId = imageId
        return idPhoneTransferRepository.addIdPhoneTemplate(request)
    }
}
