/*
 * Needs an operation identifier and integer method; the secret word and card fields default to
 * null.
 */
package ge.lb.mobilebank.data.models.network.registration

data class SignUpIdentificationRequest(
    val operationId: String,
    val identificationMethod: Int,
    val secretWord: String? = null,
    val cardPrefix: String? = null,
    val cardSuffix: String? = null,
    val cardMonth: Int? = null,
    val cardYear: Int? = null
)
