/*
 * Confirms a payment by id; twoFactorCode defaults to null, and validationId can be reassigned.
 */
package ge.lb.mobilebank.data.models.network.billing

data class PaymentConfirmRequest(val paymentId: String, val twoFactorCode: String? = null, var validationId: String?)
