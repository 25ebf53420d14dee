/*
 * The presenter uses these callbacks to show error text, the swipe spinner, the sorted requests
 * with their day headers, and the fallback state.
 */
package ge.lb.mobilebank.presentation.digipass.requests

import app.feature.base.BaseView
import com.twilio.auth.external.ApprovalRequest

interface RalriVelRequestsView : BaseView {

    fun showError(errorText: String)

    fun showRefreshing(refreshing: Boolean)

    fun showApprovalRequests(requests: List<ApprovalRequest>, headers: Map<String, String>)

    fun showEmptyState()
}
