/*
 * Reads back the provider and the selected account that ReceiveRemittanceActivity.start puts into
 * its launch intent. Every getter unwraps with !!, so the extras bundle and both values must be
 * present.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

class ReceiveRemittanceExtras {

    fun provideExtras(activity: ReceiveRemittanceActivity): Bundle = activity.intent.extras!!

    fun getRemittanceProvider(bundle: Bundle): RemittanceProviderModel {
        return bundle.getParcelable("remittance_provider_key")!!
    }

    fun getSelectedAccount(bundle: Bundle): AccountModel {
        return bundle.getParcelable("receive_remittance_selected_account_key")!!
    }
}
