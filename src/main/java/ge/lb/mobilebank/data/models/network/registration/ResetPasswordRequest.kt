/*
 * Pairs an operation identifier and password with a nullable username.
 */
package ge.lb.mobilebank.data.models.network.registration

data class ResetPasswordRequest(
    val operationId: String,
    val password: String,
    val username: String?,
)
