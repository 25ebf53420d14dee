/*
 * Holds a single Boolean, hasSecretWord, and no other fields.
 */
package ge.lb.mobilebank.data.models.network.secret_word

data class HasSecretWordResponse(
    val hasSecretWord: Boolean,
)
