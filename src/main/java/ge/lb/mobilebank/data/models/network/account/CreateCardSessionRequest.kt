/*
 * Request body holding only a card id for a card session call.
 */
package ge.lb.mobilebank.data.models.network.account

data class CreateCardSessionRequest(
    val cardId: String
)
