/*
 * Wraps one required Long id in an immutable data class.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PCardDeleteRequest(
    val id: Long,
)
