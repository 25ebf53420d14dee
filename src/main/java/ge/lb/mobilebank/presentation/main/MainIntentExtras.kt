/*
 * Each getter reads one key from the main screen's launch bundle and falls back to the bundle's
 * default when the key is missing: false, null, or the home item id.
 */
package ge.lb.mobilebank.presentation.main

import android.os.Bundle
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel

/**
 * Reads the extras written by MainActivity.start.
 */
class MainIntentExtras {

    /**
     * An activity started without extras yields an empty bundle, so the getters still return their
     * defaults.
     */
    fun getIntentExtras(mainActivity: MainActivity): Bundle = mainActivity.intent.extras ?: Bundle()

    fun getMenuItemId(bundle: Bundle): Int = bundle.getInt("menu_item_id", R.id.nav_home)

    fun hasLoginFlag(bundle: Bundle): Boolean = bundle.getBoolean("login")

    fun hasResetPincodeFlag(bundle: Bundle): Boolean = bundle.getBoolean("reset_pincode")

    fun hasSecretWordFlag(bundle: Bundle): Boolean = bundle.getBoolean("from_secret_word")

    // Written as a nullable Int, i.e. a Serializable extra.
    fun getOfferIndex(bundle: Bundle): Int? = bundle.get("offer_index") as? Int

    fun getTransferResult(bundle: Bundle): ApproveResultModel? = bundle.getParcelable("transfer_result_main")
}
