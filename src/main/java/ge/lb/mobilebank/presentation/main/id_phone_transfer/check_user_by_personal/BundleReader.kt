/*
 * Reads launch arguments for the check-user screen from a Bundle by fixed keys. Both boolean flags
 * default to false when absent, and the IBAN and template getters return null.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.TemplateModel

class BundleReader {

    fun isFromAutomaticTransactions(bundle: Bundle): Boolean {
        return bundle.getBoolean("from_automatic_transactions", false)
    }

    fun isFromMenu(bundle: Bundle): Boolean {
        return bundle.getBoolean("from_menu", false)
    }

    fun getIban(bundle: Bundle): String? = bundle.getString("account_iban")

    fun getExtrasOrEmpty(activity: ActivityCheckUserByPersonalInfo): Bundle {
        // Falls back to an empty Bundle when the intent has no extras, so the getters above never
        // receive null.
        return activity.intent.extras ?: Bundle()
    }

    fun getTemplateModel(bundle: Bundle): TemplateModel? =
        bundle.getParcelable("template_model")
}
