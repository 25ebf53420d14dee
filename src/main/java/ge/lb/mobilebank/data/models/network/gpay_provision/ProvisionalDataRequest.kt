/*
 * Value object of five required strings plus an optional one-time code that may be null.
 */
package ge.lb.mobilebank.data.models.network.gpay_provision

data class ProvisionalDataRequest(
    val deviceId: String,
    val walletProvider: String,
    val walletAccountId: String,
    val validationId: String,
    val sessionId: String,
    val otpCode: String?,
)
