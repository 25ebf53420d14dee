/*
 * Pulls the confirmation screen's inputs out of its launching intent: fetch the extras bundle
 * once, then pass it to each getter, which reads one fixed key.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel

class ConfirmSendRemittanceArgs {

    /**
     * Throws NullPointerException if the activity was started without extras.
     */
    fun getIntentExtras(confirmSendRemittanceActivity: ConfirmSendRemittanceActivity): Bundle = confirmSendRemittanceActivity.intent.extras!!

    fun getSendRemittance(bundle: Bundle): SendRemittanceModel {
        // Every getter uses !!, so an absent key throws instead of returning null.
        return bundle.getParcelable("send_remittance_key")!!
    }

    fun getPaymentId(bundle: Bundle): String {
        return bundle.getString("payment_id_key")!!
    }

    fun getSelectedAccount(bundle: Bundle): AccountModel {
        return bundle.getParcelable("send_remittance_selected_account_key")!!
    }

    fun getServiceName(bundle: Bundle): String {
        return bundle.getString("service_name_key")!!
    }

    fun getTwoFactorType(bundle: Bundle): String {
        return bundle.getString("two_factor_type")!!
    }

}
