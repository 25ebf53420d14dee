/*
 * Reads back the extras that BudgetTemplateDetailActivity's start methods put, under the same
 * string keys; absent flags read as false.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel

class IntentExtras {

    /**
     * Throws if the activity has no extras at all; both start methods always add at least one.
     */
    fun getExtras(detailsActivity: BudgetTemplateDetailActivity): Bundle {
        return detailsActivity.intent.extras!!
    }


    fun isForMyself(bundle: Bundle): Boolean {
        return bundle.getBoolean(
            "is_for_myself", false
        )
    }
    fun isFromTransactionAction(bundle: Bundle): Boolean {
        return bundle.getBoolean(
            "from_transaction_action", false
        )
    }

    fun getTransactionDetailsModel(bundle: Bundle): TransactionDetailsModel? {
        return bundle.getParcelable("transaction_details_model")
    }
}
