/*
 * Carries an operation id together with a parent step id, both non-null.
 */
package ge.lb.mobilebank.data.models.network.registration

data class CheckUsernameResponse(
    val operationId: String,
    val parentStepId: String
)
