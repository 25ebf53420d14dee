/*
 * Holds an add-card result: message, numeric response code, status and optional code.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

data class P2PAddCardResult(
    val Message: String,
    val ResponseCode: Int,
    val Status: String,
    val Code: String?
)
