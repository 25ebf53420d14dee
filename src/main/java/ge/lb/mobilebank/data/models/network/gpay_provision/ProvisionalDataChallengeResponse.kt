/*
 * Immutable value of three non-null strings, compared by value as a data class.
 */
package ge.lb.mobilebank.data.models.network.gpay_provision

data class ProvisionalDataChallengeResponse (
    val twoFactorType: String,
    val validationId: String,
    val sessionId: String,
)
