/*
 * Reads the transaction id, date and income flag passed to TransactionDetailsActivity.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.os.Bundle

class TransactionDetailsExtras {

    fun getExtras(activity: TransactionDetailsActivity): Bundle {
        // Throws if the activity was started without extras; getTransactionId likewise throws on a
        // missing id, while a missing date gives 0 and a missing income flag false.
        return activity.intent.extras!!
    }

    fun getTransactionId(bundle: Bundle): String {
        return bundle.getString("transaction_id")!!
    }

    fun getTransactionDate(bundle: Bundle): Long {
        return bundle.getLong("transaction_date")
    }

    fun getTransactionIsIncome(bundle: Bundle): Boolean {
        return bundle.getBoolean("transaction_is_income")
    }
}
