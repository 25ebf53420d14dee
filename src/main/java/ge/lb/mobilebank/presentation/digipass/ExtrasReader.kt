package ge.lb.mobilebank.presentation.digipass

import android.os.Bundle
import com.twilio.auth.external.ApprovalRequest

/**
 * Reads the launch extras that RalriVelActivity's companion functions write, with the same
 * keys. A missing flag reads as false.
 */
class ExtrasReader {

    fun getIntentExtras(activity: RalriVelActivity) =
        with(activity) {
            // Throws when the activity was started without any extras.
            intent.extras!!
        }

    fun isPinLogin(bundle: Bundle) =
        bundle.getBoolean("pin_login", false)

    fun isApprove(bundle: Bundle) =
        bundle.getBoolean("approve", false)

    fun isFromUnauthorized(bundle: Bundle) =
        bundle.getBoolean("from_unauthorized", false)

    fun isFromForceUpdate(bundle: Bundle) =
        bundle.getBoolean("from_force_update", false)

    /**
     * Returns null when the launch was not an approval.
     */
    fun getApprovalRequest(bundle: Bundle): ApprovalRequest? =
        bundle.getSerializable("approval_request") as ApprovalRequest?
}
