/*
 * Reads the info id from the launching intent's extras under the key
 * CreditInfoRegisterInfoActivity.start writes; readExtras requires extras to be present.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info

import android.os.Bundle

class InfoArgumentsReader {

    fun readExtras(activity: CreditInfoRegisterInfoActivity) = activity.intent.extras!!

    fun readInfoId(bundle: Bundle) = bundle.getInt("tp_info_id_key")


}
