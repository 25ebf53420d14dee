/*
 * Holds an operation identifier, a secret word and its confirmation value.
 */
package ge.lb.mobilebank.data.models.network.registration

data class SetUpSecretWordRequest(
    val operationId: String,
    val secretWord: String,
    val confirmSecretWord: String,
)
