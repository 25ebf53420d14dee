/*
 * Reads back the intent extras written by ConfirmReceiveRemittanceActivity.start, using the same
 * keys. Required values are unwrapped with !!, so a missing extra throws.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class ReceiveRemittanceArgs {

    fun getExtras(activity: ConfirmReceiveRemittanceActivity) =
        activity.intent.extras!!

    fun getSelectedAccount(bundle: Bundle) =
        bundle.getParcelable<AccountModel>("receive_remittance_selected_account_key")!!

    fun getRemittanceProvider(bundle: Bundle) =
        bundle.getParcelable<RemittanceProviderModel>("remittance_provider_key")!!

    fun getRemittanceCode(bundle: Bundle) =
        bundle.getString("remittance_code_key")!!

    /**
     * A missing or null extra yields the -1.0 default and becomes null, so a stored rate of
     * exactly -1.0 also reads as null.
     */
    fun getRemittanceRate(bundle: Bundle): Double? {
        val rate = bundle.getDouble("remittance_rate", -1.0)
        return if (rate != -1.0) rate else null
    }

    fun getPaymentId(bundle: Bundle) =
        bundle.getString("payment_id_key")!!

    fun getRemittanceCurrency(bundle: Bundle) =
        bundle.getString("remittance_currency")!!

    /**
     * Unlike the other getters here, a missing amount does not throw; it yields 0.0.
     */
    fun getAmount(bundle: Bundle) =
        bundle.getDouble("amount_key")

    fun isCreditInfoConfirmed(bundle: Bundle) =
        bundle.getBoolean("credit_info_disagree_confirmed")
}
