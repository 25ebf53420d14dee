package ge.lb.mobilebank.presentation.digipass.request.details

import app.feature.base.BaseView
import com.twilio.auth.external.ApprovalRequestStatus

interface DigipassRequestDetailsView : BaseView {
    fun hideActions()
    fun showDetails(details: Map<String, String>)
    fun showStatus(status: ApprovalRequestStatus)
    fun showError(errorText: String)
    fun showGenericError()
    /**
     * Both in milliseconds: the request's whole lifetime and what is left of it.
     */
    fun showTimeLeft(totalTime: Long, timeLeft: Long)
    fun showApprovedMessage()
    fun isAuthorized(): Boolean
    fun showInvalidOperationError()
}
