/*
 * Reads the transfer screen's arguments from an activity's intent extras by fixed keys.
 */
package ge.lb.mobilebank.presentation.main.transfer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class TransferArgumentsReader {
    fun getIntentExtras(activity: TransferActivity): Bundle {
        // Throws NullPointerException when the intent carries no extras.
        return activity.intent.extras!!
    }

    fun getFilterString(bundle: Bundle): String {
        // Throws when "filter" is absent, whereas a missing description falls back to an empty
        // string.
        return bundle.getString("filter")!!
    }

    fun getDescription(bundle: Bundle): String {
        return bundle.getString("description", "")
    }

    fun getToAccount(bundle: Bundle): TransferAccountModel? {
        return bundle.getTransferAccount("to")
    }

    fun getFromAccount(bundle: Bundle): TransferAccountModel? {
        return bundle.getTransferAccount("from")
    }

    fun isFromTransactionAction(bundle: Bundle): Boolean {
        return bundle.getBoolean("from_transaction_action", false)
    }

    fun getInitialAmount(bundle: Bundle): Double? {
        val amount = bundle.getDouble("INITIAL_AMOUNT", -1.0)
        // -1.0 marks an absent amount, so a stored amount of exactly -1.0 also reads as null.
        if (amount == -1.0) {
            return null
        }

        return amount
    }
}
