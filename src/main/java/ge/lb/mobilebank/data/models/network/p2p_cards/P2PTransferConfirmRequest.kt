/*
 * Requires a payment id and a two-factor code; validationId is nullable and can be set later.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PTransferConfirmRequest(
    val paymentId: String,
    val twoFactorCode: String,
    var validationId: String?,
)
