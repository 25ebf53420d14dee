/*
 * Reads the details screen's launch extras and its current task id, throwing if either is absent.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details

import android.os.Bundle

internal class PaymentOrderDetailsExtras {
    fun getExtras(activity: PaymentOrderDetailsActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getCurrentTaskId(bundle: Bundle): String {
        return bundle.getString("current_task_id_param")!!
    }
}
