/*
 * Confirms a car payment order; twoFactorCode is optional, and validationId can be reassigned.
 */
package ge.lb.mobilebank.data.models.network.billing

data class ConfirmCarPaymentsRequest(val orderId: String, val twoFactorCode: String? = null, var validationId: String?)
