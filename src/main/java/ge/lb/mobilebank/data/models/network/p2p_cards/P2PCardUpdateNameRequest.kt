/*
 * Pairs a required Long id with a required friendly-name string, both immutable.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PCardUpdateNameRequest(
    val id: Long,
    val friendlyName: String,
)
