/*
 * Request fields for sending a code; senderAmount may be null, and validationId defaults to null
 * so callers can leave it out.
 */
package ge.lb.mobilebank.data.models.network.automatic_payments

data class StandingOrderSendCodeReqModel(
    val contextId: String,
    val senderCurrency: String,
    val senderAmount: Double?,
    val receiver: String,
    val validationId: String? = null,
)
