/*
 * Reads back the extras that ReceiveRemittanceInfoActivity.Navigator.start put into the intent,
 * one value per method, using the same keys.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class ReceiveRemittanceInfoExtras {

    fun provideAmount(bundle: Bundle): Double {
        // A missing amount is not an error, because getDouble falls back to 0.0.
        return bundle.getDouble("amount_key")
    }

    fun provideBundle(activity: ReceiveRemittanceInfoActivity): Bundle {
        // Throws if the activity was started without any extras.
        return activity.intent.extras!!
    }

    fun provideCurrency(bundle: Bundle): String {
        // The string and parcelable readers use !!, so a missing key throws NullPointerException
        // rather than yielding null.
        return bundle.getString("remittance_currency")!!
    }

    fun providePaymentId(bundle: Bundle): String {
        return bundle.getString("payment_id_key")!!
    }

    // A missing rate is read back as -1.0 and mapped to null
    fun provideRate(bundle: Bundle): Double? {
        val rate = bundle.getDouble("remittance_rate", -1.0)
        return if (rate == -1.0) null else rate
    }

    fun provideRemittanceCode(bundle: Bundle): String {
        return bundle.getString("remittance_code_key")!!
    }

    fun provideProvider(bundle: Bundle): RemittanceProviderModel {
        return bundle.getParcelable<RemittanceProviderModel>("remittance_provider_key")!!
    }

    fun provideAccount(bundle: Bundle): AccountModel {
        return bundle.getParcelable<AccountModel>("receive_remittance_selected_account_key")!!
    }
}
