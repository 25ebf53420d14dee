/*
 * Reads the info id from the launching intent's extras under the key
 * CreditInfoRegisterDetailsActivity.start writes; readExtras requires the intent to carry extras.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details

import android.os.Bundle

class DetailsArgumentsReader {

    fun readExtras(activity: CreditInfoRegisterDetailsActivity) = activity.intent.extras!!

    fun readInfoId(bundle: Bundle) = bundle.getInt("tp_info_id_key")

}
