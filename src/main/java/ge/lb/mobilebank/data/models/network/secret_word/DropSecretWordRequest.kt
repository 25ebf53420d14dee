/*
 * Carries only the disclaimerAgreed flag, with no operation id or word.
 */
package ge.lb.mobilebank.data.models.network.secret_word

data class DropSecretWordRequest(
    val disclaimerAgreed: Boolean,
)
