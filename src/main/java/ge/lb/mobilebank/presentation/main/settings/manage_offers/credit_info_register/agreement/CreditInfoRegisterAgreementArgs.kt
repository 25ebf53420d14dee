/*
 * Pulls an integer id and a two-factor type string from the agreement activity's launch extras,
 * each stored under a fixed key.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement

import android.os.Bundle

class CreditInfoRegisterAgreementArgs {
    fun getActivityExtras(activity: CreditInfoRegisterAgreementActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getTpInfoId(bundle: Bundle): Int {
        return bundle.getInt("tp_info_id_key")
    }

    fun getTwoFactorType(bundle: Bundle): String {
        // A missing key yields the text "null" rather than null.
        return bundle.getString("credit_info_register_two_factor_type_key").toString()
    }
}
