/*
 * Holds an id, approver handle, integer sendLimit and validationId, all non-null.
 */
package ge.lb.mobilebank.data.models.network.registration

data class GetSMSCodeResponse(
    val id: String,
    val approverHandle: String,
    val sendLimit: Int,
    val validationId: String
)
