/*
 * Updates a PAN template; when an image path is given, LookupService first turns it into an image
 * id, and otherwise the template call runs alone.
 */
package app.belbevo.usecase

import app.repository.LookupService
import app.repository.P2PCardApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdatePanTemplateRequest

class UpdateP2PPanTemplateUseCase(
    private val fileUploadRepository: LookupService,
    private val belbeVoRepository: P2PCardApi
) {

    fun updatePanTemplate(request: P2PUpdatePanTemplateRequest, imageLocalPath: String?): Completable {
        // Null and the empty string both count as no image, so the lookup step is skipped and the
        // request is sent unchanged.
        return if (imageLocalPath == null || imageLocalPath == "") {
            belbeVoRepository.updateP2PPanTemplate(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // upload the image first, then send the template with the returned image id
            fileUploadRepository.getLookupValue(imageLocalPath)
                .flatMapCompletable { imageId ->
                    request.imageId = imageId
                    // The id is set on the caller's request object itself, so it stays on that
                    // object after the call finishes.
                    belbeVoRepository.updateP2PPanTemplate(request)
                }
                .doOnError { }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

}
