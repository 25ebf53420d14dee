/*
 * Requires an amount, a currency and two card ids as strings; when omitted, receiverName defaults
 * to null and autoSendOTP to false.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PTransferRequest(
    val amount: Double,
    val currency: String,
    val fromCardId: String,
    val toCardId: String,
    var receiverName: String? = null,
    val autoSendOTP: Boolean = false
)
