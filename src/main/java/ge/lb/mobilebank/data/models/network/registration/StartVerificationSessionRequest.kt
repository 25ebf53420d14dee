/*
 * Pairs an operation identifier with a session identifier, both non-null strings.
 */
package ge.lb.mobilebank.data.models.network.registration

data class StartVerificationSessionRequest(
    val operationId: String,
    val sessionId: String,
)
