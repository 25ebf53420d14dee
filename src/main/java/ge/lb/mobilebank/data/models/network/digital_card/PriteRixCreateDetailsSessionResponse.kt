/*
 * Response carrying a session id, a base URL and a separate full URL.
 */
package ge.lb.mobilebank.data.models.network.digital_card

data class PriteRixCreateDetailsSessionResponse(
    val sessionId: String,
    val baseUrl: String,
    val url: String
)
