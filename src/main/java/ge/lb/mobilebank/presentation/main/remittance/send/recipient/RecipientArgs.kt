/*
 * Reads the launch extras of RemittanceRecipientActivity under the same keys its companion start
 * and startEdit write. startEdit sets only the edit flag and the template, so in edit mode the
 * provider, transfer and account getters return null.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel

class RecipientArgs {
    fun getActivityExtras(activity: RemittanceRecipientActivity): Bundle {
        // Throws if the activity was started without any extras.
        return activity.intent.extras!!
    }

    fun isEditMode(bundle: Bundle): Boolean {
        // Returns false when the key is absent.
        return bundle.getBoolean("is_edit_key")
    }

    fun getRemittanceProvider(bundle: Bundle): RemittanceProviderModel? {
        return bundle.getParcelable("remittance_provider_key")
    }

    fun getSendRemittance(bundle: Bundle): SendRemittanceModel? {
        return bundle.getParcelable("send_remittance_key")
    }

    fun getSelectedAccount(bundle: Bundle): AccountModel? {
        return bundle.getParcelable("send_remittance_selected_account_key")
    }

    fun getTemplate(bundle: Bundle): RemittanceTemplateModel? {
        return bundle.getParcelable("template_key")
    }
}
