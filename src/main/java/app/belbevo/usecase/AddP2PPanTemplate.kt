/*
 * Saves a P2P PAN template through P2PCardApi. When an image string is present, the image is first
 * sent to LookupService.getLookupValue, and the value it emits becomes the request's imageId
 * before the save runs. A null or empty string skips the upload and saves the request directly.
 * Both branches subscribe on the io scheduler and deliver on the Android main thread.
 */
package app.belbevo.usecase

import app.repository.LookupService
import app.repository.P2PCardApi
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PAddPanTemplateRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddP2PPanTemplate(
        private val fileUploadRepository: LookupService,
        private val belbeVoRepository: P2PCardApi
) {
    fun addP2PPanTemplate(
        request: P2PAddPanTemplateRequest,
        base64EncodedImageContent: String?
    ): Single<P2PPanTemplateModel> =
        if (base64EncodedImageContent != null && base64EncodedImageContent != "") {
            // Upload the image first, then attach its id to the template request
            fileUploadRepository.getLookupValue(base64EncodedImageContent)
                .flatMap {
                    // This changes the caller's own request object, so that instance keeps the
                    // image id after the call.
                    request.imageId = it
                    belbeVoRepository.addP2PPanTemplate(request)
                }
                .doOnError { }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            belbeVoRepository.addP2PPanTemplate(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
}
