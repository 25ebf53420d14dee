/*
 * Pairs an operation id with a candidate username in one request model.
 */
package ge.lb.mobilebank.data.models.network.registration

data class CheckUsernameRequest(
    val operationId: String,
    val username: String
)
