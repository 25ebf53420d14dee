package ge.lb.mobilebank.data.models.network.debit_card

/**
 * Pairs an id with a Base64-encoded image; id is what registration sends back.
 */
data class Base64List(
    val id: Int,
    val cover: String // Base64 image string
)
