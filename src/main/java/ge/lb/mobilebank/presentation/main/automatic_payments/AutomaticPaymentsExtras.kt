/*
 * Reads the two intent flags set by AutomaticPaymentsActivity.start. A missing intent or missing
 * extras becomes an empty bundle, so both flags fall back to false.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments

import android.os.Bundle

class AutomaticPaymentsExtras {
    fun extractBundle(activity: AutomaticPaymentsActivity): Bundle =
            activity.intent?.extras ?: Bundle()
    
    fun readRefreshDashboard(bundle: Bundle): Boolean {
        return bundle.getBoolean("refresh_dashboard", false)
    }
    
    fun readStandingOrder(bundle: Bundle): Boolean {
        return bundle.getBoolean("standing_order", false)
    }
}
