/*
 * Bundles payment id and two-factor code; only validationId may be null.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class ConfirmSendRemittanceRequest(
    val paymentId: String,
    val twoFactorCode: String,
    val validationId: String?,
)
