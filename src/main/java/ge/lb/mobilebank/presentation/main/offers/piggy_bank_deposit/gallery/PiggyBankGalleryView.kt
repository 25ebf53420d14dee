/*
 * Lets the gallery presenter show images with one preselected and return the chosen image.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery

import app.feature.base.BaseView

interface PiggyBankGalleryView : BaseView {

    fun showImages(imageToSelect: String, imageUrlList: List<String>)

    fun finishWithImage(imageId: String)
}
