/*
 * Pairs the secretWord with a second entry, confirmSecretWord, both plain strings.
 */
package ge.lb.mobilebank.data.models.network.secret_word

data class SecretWordValidateRequest(
    val secretWord: String,
    val confirmSecretWord: String,
)
