/*
 * Only paymentId is required; twoFactorType and validationId take defaults when omitted.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class RemittanceResponse(
    val paymentId: String,
    val twoFactorType: String = "",
    val validationId: String? = null,
)
