/*
 * Reads the selected account and the optional template back out of the extras that
 * CreateRemittanceActivity.start puts in.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel

class RemittanceArgsReader {
    fun getActivityExtras(activity: CreateRemittanceActivity) = activity.intent.extras!!

    fun getAccount(bundle: Bundle): AccountModel {
        // The account is required: if it is missing the !! throws, while the template may come
        // back null.
        return bundle.getParcelable<AccountModel>("send_remittance_selected_account_key")!!
    }

    fun getTemplate(bundle: Bundle): RemittanceTemplateModel? {
        return bundle.getParcelable("template_key")
    }
}
