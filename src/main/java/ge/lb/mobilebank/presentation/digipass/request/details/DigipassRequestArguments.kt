/*
 * Reads each value back under the same key the intent extras were written with.
 */
package ge.lb.mobilebank.presentation.digipass.request.details

import android.os.Bundle
import com.twilio.auth.external.ApprovalRequest

/**
 * Reads the extras written by RalriVelRequestDetailsActivity.createIntent.
 */
class DigipassRequestArguments {

    /**
     * Throws if the activity was started without extras.
     */
    fun getIntentExtras(activity: RalriVelRequestDetailsActivity): Bundle = activity.intent.extras!!

    fun getApprovalRequest(bundle: Bundle): ApprovalRequest = bundle.getSerializable("approval_request") as ApprovalRequest

    /**
     * Returns false when the key is absent.
     */
    fun getApproveFlag(bundle: Bundle): Boolean = bundle.getBoolean("approve")
}
