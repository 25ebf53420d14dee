/*
 * Reads the list screen's launch extras and its refresh flag; a missing bundle throws, while a
 * missing flag reads as false.
 */
package ge.lb.mobilebank.presentation.main.payment_orders

import android.os.Bundle

internal class PaymentOrdersExtras {
    fun getExtras(activity: PaymentOrdersActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getRefreshDashboard(bundle: Bundle): Boolean {
        return bundle.getBoolean(PaymentOrdersActivity.REFRESH_DASHBOARD, false)
    }
}
