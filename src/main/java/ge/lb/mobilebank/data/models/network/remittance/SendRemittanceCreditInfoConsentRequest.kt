/*
 * Sends a payment id with two separate, non-null credit-info consent flags.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class SendRemittanceCreditInfoConsentRequest(
    val paymentId: String,
    val creditInfoAgreed: Boolean,
    val creditInfoDisagreeConfirmed: Boolean,
)
