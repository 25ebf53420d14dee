/*
 * Reads back the extras written by PayUtilityActivity.Launcher.start. A missing extras bundle or
 * order id list throws, a missing trusted flag gives false, and a missing account gives null.
 */
package ge.lb.mobilebank.presentation.main.utility.pay

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class PayUtilityArgs {
    fun getActivityBundle(activity: PayUtilityActivity) = activity.intent.extras!!
    fun getOrderIds(bundle: Bundle): List<Int> = bundle.getIntegerArrayList("utility_orders")!!
    fun getFromAccount(bundle: Bundle): TransferAccountModel? = bundle.getTransferAccount("from")
    fun isProviderTrusted(bundle: Bundle): Boolean = bundle.getBoolean("utility_provider_trusted")
}
