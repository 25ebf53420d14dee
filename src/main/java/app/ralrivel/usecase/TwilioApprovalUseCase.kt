/*
 * Answers an approval request through the Twilio auth client. The blocking approve or deny call is
 * moved onto the io scheduler, and completion is reported on the main thread.
 */
package app.ralrivel.usecase

import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TwilioApprovalUseCase(private val twilioAuth: TwilioAuth) {

    fun submitApproval(approve: Boolean, approvalRequest: ApprovalRequest): Completable {
        return Completable.fromCallable {
            // The flag picks the call: true approves the request and false denies it. Both calls
            // run inside fromCallable, so an exception from either one becomes onError.
            if (approve) {
                twilioAuth.approveRequest(approvalRequest)
            } else {
                twilioAuth.denyRequest(approvalRequest)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
