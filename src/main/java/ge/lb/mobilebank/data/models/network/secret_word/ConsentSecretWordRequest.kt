/*
 * Carries an operationId together with the disclaimerAgreed flag, both required.
 */
package ge.lb.mobilebank.data.models.network.secret_word

data class ConsentSecretWordRequest(
    val operationId: String,
    val disclaimerAgreed: Boolean,
)
