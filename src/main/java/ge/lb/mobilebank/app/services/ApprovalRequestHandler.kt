/*
 * Handles an approval-request push: it looks up the pending request by the id in the push data
 * through the app's Twilio client, then broadcasts it inside the app when the app is resumed, or
 * shows a system notification otherwise. All inputs come from fields set at construction, and a
 * failed lookup ends handling with nothing shown.
 */
package ge.lb.mobilebank.app.services

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.authy.commonandroid.external.TwilioException
import com.google.firebase.messaging.RemoteMessage
import com.twilio.auth.external.ApprovalRequest
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.main.MainConstants

class ApprovalRequestHandler(
    private val context: Context,
    private val remoteMessage: RemoteMessage
) : PushHandler {

    private val app = context.applicationContext as App
    private val twilioAuth = app.twilioAuth
    private val data = remoteMessage.data

    /**
     * Returns null when the Twilio calls throw TwilioException, which lets handle stop quietly;
     * the id is null when the push lacks the approval_request_uuid key.
     */
    private fun getApprovalRequest(
        requestId: String?
    ) : ApprovalRequest? {
        return twilioAuth.run {
            try {
                isDeviceRegistered
                getRequest(requestId)
            } catch (ex: TwilioException) {
                null
            }
        }
    }

    private fun broadcastApprovalRequest(approvalRequest: ApprovalRequest,
                                         title: String?,
                                         message: String?) {
        // Sent through LocalBroadcastManager, so only receivers in this process registered for
        // twilioReceiverAction get the event.
        val intent = Intent(MainConstants.twilioReceiverAction)
        intent.putExtra(
            MainConstants.twilioReceiverExtra,
            ApprovalRequestEvent(approvalRequest, title, message)
        )
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun handle() {
        val request = getApprovalRequest(data["approval_request_uuid"]) ?: return

        val title = data["twi_body"]
        val action = data["twi_action"]

        // A resumed app gets the event in-process; otherwise the notification uses a fixed string
        // from resources and none of the push's own text.
        if (app.isResumed) {
            broadcastApprovalRequest(request, action, title)
        } else {
            RalriVelNotifier.showApprovalNotification(
                context = context,
                title = null,
                message = context.getString(R.string.digital_pass_push_text),
                approvalRequest = request
            )
        }
    }
}
