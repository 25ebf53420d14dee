/*
 * Pairs an operation id with a code; validationId defaults to null.
 */
package ge.lb.mobilebank.data.models.business.identity

data class ApproveOperationRequest(
    val id: String,
    val code: String,
    val validationId: String? = null
)
