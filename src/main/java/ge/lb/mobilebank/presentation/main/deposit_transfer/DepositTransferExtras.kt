/*
 * Reads back the deposit id that DepositTransferActivity.start puts in the launch intent.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer

import android.os.Bundle

class DepositTransferExtras {

    fun getActivityExtras(activity: DepositTransferActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getDepositId(bundle: Bundle): Int =
        bundle.getInt("deposit_id")
}
