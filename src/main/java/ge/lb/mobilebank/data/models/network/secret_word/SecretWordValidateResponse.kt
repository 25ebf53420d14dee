/*
 * Returns an operationId, a requiresApprove flag, and approval types given both as one string and
 * as an ApproveType list.
 */
package ge.lb.mobilebank.data.models.network.secret_word

import ge.lb.mobilebank.data.models.business.identity.ApproveType

data class SecretWordValidateResponse(
    val operationId: String,
    val requiresApprove: Boolean,
    val approveType: String,
    val approveTypes: List<ApproveType>,
)
