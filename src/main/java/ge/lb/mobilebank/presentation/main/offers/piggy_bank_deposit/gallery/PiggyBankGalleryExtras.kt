/*
 * Reads the current image from the gallery intent. Because of toString, a missing string becomes
 * the text "null".
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery

import android.os.Bundle

class PiggyBankGalleryExtras {

    fun getImageUrl(bundle: Bundle) : String =  bundle.getString("GALLERY_IMAGE_ID_PARAM").toString()

    fun getExtras(activity: PiggyBankGalleryActivity) : Bundle =
        activity.intent.extras!!
}
