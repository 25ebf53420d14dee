/*
 * Lists the calls the presenter makes on the screen: fill the grid, then hand back the chosen
 * image.
 */
package ge.lb.mobilebank.presentation.main.settings.gallery

import app.feature.base.BaseView

interface GalleryView : BaseView {
    fun loadImageUrls()
    fun returnImageId(imageId: String)
}
