package app.belbevo.usecase

import app.repository.LookupService
import app.repository.P2PCardApi
import g.a.b_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PUpdatePanTemplateRequest

/**
 * Use case that updates a card template, uploading an image first when one is given.
 */
class UpdateP2PPanTemplateUseCase(
    private val fileUploadRepository: LookupService,
    private val belbeVoRepository: P2PCardApi
) {

    /**
     * Both a null path and an empty path skip the upload entirely.
     */
    fun updatePanTemplate(request: P2PUpdatePanTemplateRequest, imageLocalPath: String?): b_2 {
        return if (imageLocalPath == null || imageLocalPath == "") {
            belbeVoRepository.updateP2PPanTemplate(request)
                .o(g.a.h0.a.c())
                .j(a.a())
        } else {
            // upload the image first, then send the template with the returned image id
            fileUploadRepository.getLookupValue(imageLocalPath)
                .k { imageId ->
                    request.imageId = imageId
                    belbeVoRepository.updateP2PPanTemplate(request)
                }
                .f { }
                .o(g.a.h0.a.c())
                .j(a.a())
        }
    }

}
