/*
 * Relays events to the view: the first attach asks for the image URLs, and a selection is handed
 * back as the result.
 */
package ge.lb.mobilebank.presentation.main.settings.gallery

import app.feature.base.BasePresenter

class GalleryPresenter : BasePresenter<GalleryView>() {

    fun onImageSelected(imageId: String) {
        view?.returnImageId(imageId)
    }

    override fun onFirstAttach() {
        view?.loadImageUrls()
    }
}
