/*
 * Extension properties that read the maintenance response back from the activity's intent extras;
 * extras throws when the intent carries none.
 */
package ge.lb.mobilebank.presentation.maintenance

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

class MaintenanceExtras{
    val MaintenanceActivity.extras: Bundle get() = intent.extras!!

    inline val Bundle.response: MaintenanceResponse?
        get() = getParcelable("KEY_MAINTENANCE_MAINTENANCE_RESPONSE")
}
