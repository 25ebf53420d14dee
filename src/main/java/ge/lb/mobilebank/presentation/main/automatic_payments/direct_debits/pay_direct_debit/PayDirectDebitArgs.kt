/*
 * Reads back the launch extras written by PayDirectDebitActivity.start; the extras bundle and the
 * order id list must be present, while the source account may be absent.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class PayDirectDebitArgs {

    fun getIntentExtras(activity: PayDirectDebitActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getOrderIds(bundle: Bundle): List<Int> {
        return bundle.getIntegerArrayList(
            "direct_debit_orders",
        )!!
    }

    fun getSourceAccount(bundle: Bundle): TransferAccountModel? {
        return bundle.getTransferAccount("direct_debit_from")
    }
}
