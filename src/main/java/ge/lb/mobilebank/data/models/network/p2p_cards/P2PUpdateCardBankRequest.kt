/*
 * Request body pairing a card id with a bank id to change that card's bank.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PUpdateCardBankRequest(
    val p2PCardId: Long,
    val bankId: Long,
)
