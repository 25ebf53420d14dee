/*
 * Signals whether an operation needs approval, with a nullable approval type and operation id.
 */
package ge.lb.mobilebank.data.models.network.base

data class ApprovableResponse(
    var requiresApprove: Boolean,
    var approveType: String?,
    var operationId: String?
)
