/*
 * Reads a template details screen's inputs from its activity's intent extras, each under its own
 * fixed key. The parcelable and string getters return null when their key is absent.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel

class TemplateDetailsArguments {

    fun getTemplate(extras: Bundle) = extras.getParcelable<TemplateModel>("template_key")

    /**
     * Defaults to false when the key is missing, as does isFromTransactionAction.
     */
    fun isAutomaticPayment(extras: Bundle) = extras.getBoolean("automatic_payment", false)

    fun getActivityExtras(detailsActivity: AccountTemplateDetailsActivity) =
        detailsActivity.intent.extras!!

    fun getIban(extras: Bundle) = extras.getString("iban_key")

    fun getReceiverInfo(extras: Bundle) = extras.getParcelable<ReceiverAccountInfoModel>("receiver_info")

    fun isFromTransactionAction(extras: Bundle) = extras.getBoolean("from_transaction_action", false)
}
