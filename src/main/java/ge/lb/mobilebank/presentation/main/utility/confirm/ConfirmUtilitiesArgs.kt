/*
 * Each accessor pulls one value from the Bundle returned by extras, so callers fetch that bundle
 * first and hand it to the others.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse

// Reads the arguments passed to ConfirmUtilitiesActivity through its intent extras.
class ConfirmUtilitiesArgs {

    /**
     * Throws a NullPointerException when the activity was started without extras.
     */
    fun extras(activity: ConfirmUtilitiesActivity): Bundle =
        activity.intent.extras!!

    fun commission(bundle: Bundle): UtilityCommissionsResponse =
        bundle.getParcelable<UtilityCommissionsResponse>("commission")!!

    fun fromAccount(bundle: Bundle): AccountModel =
        bundle.getParcelable<AccountModel>("from")!!

    /**
     * A missing key reads as false.
     */
    fun templateTrusted(bundle: Bundle): Boolean =
        bundle.getBoolean("template_trusted")

    /**
     * Returns null only when the bundle itself is null; a bundle lacking the key yields 0.
     */
    fun templateId(bundle: Bundle?): Int? =
        bundle?.getInt("template_id")
}
