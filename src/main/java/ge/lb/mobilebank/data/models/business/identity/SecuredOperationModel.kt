/*
 * Describes an operation by its id, whether it needs approval, and which ApproveType applies.
 */
package ge.lb.mobilebank.data.models.business.identity

data class SecuredOperationModel(
    val operationId: String,
    val requiresApprove: Boolean,
    val approveType: ApproveType
)
