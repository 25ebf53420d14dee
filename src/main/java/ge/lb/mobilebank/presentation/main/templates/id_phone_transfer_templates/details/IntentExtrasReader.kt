/*
 * Holds the extra keys that IDPhoneTransferTDetailsActivity.start writes and reads each one back
 * from a Bundle. Missing keys give defaults: false for the automatic payment flag and null for the
 * details and the string values.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel

class IntentExtrasReader {

    companion object {
        const val TEMPLATE_DETAILS_KEY = "template_details_key"
        const val IS_AUTOMATIC_PAYMENT = "is_automatic_payment"
        const val MOBILE_KEY = "mobile"
        const val COUNTRY_CODE_KEY = "country_code"
        const val ID_KEY = "id"
    }

    fun getTemplateDetails(bundle: Bundle): IDPhoneTemplateDetailModel? {
        return bundle.getParcelable(TEMPLATE_DETAILS_KEY)
    }

    fun isAutomaticPayment(bundle: Bundle): Boolean {
        return bundle.getBoolean(IS_AUTOMATIC_PAYMENT, false)
    }

    fun getMobile(bundle: Bundle): String? {
        return bundle.getString(MOBILE_KEY, null)
    }

    fun getCountryCode(bundle: Bundle): String? {
        return bundle.getString(COUNTRY_CODE_KEY, null)
    }

    fun getId(bundle: Bundle): String? {
        return bundle.getString(ID_KEY, null)
    }

    /**
     * Throws when the activity was started without any extras, because extras is then null and the
     * !! fails.
     */
    fun getIntentExtras(detailsActivity: IDPhoneTransferTDetailsActivity) : Bundle = detailsActivity.intent.extras!!

}
