/*
 * Holds four required, immutable values: a Long order id, a session string, a temporary flag and a
 * URL.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PCardCreateOrderResponse(
    val orderId: Long,
    val sessionId: String,
    val temporary: Boolean,
    val url: String,
)
