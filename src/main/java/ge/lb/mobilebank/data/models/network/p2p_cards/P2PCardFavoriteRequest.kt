package ge.lb.mobilebank.data.models.network.p2p_cards

/**
 * Holds one required Long id; equality, copy and toString come from the data class.
 */
data class P2PCardFavoriteRequest(
    val id: Long,
)
