/*
 * Holds one field, the secretWord string, and nothing else.
 */
package ge.lb.mobilebank.data.models.network.secret_word

data class SecretWordViewResponse(
    val secretWord: String,
)
