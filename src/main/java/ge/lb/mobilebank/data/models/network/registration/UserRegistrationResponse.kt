/*
 * Holds an operation identifier, an approval type and an approval-required flag.
 */
package ge.lb.mobilebank.data.models.network.registration

data class UserRegistrationResponse(
    val operationId: String,
    val approveType: String,
    val requiresApprove: Boolean,
)
