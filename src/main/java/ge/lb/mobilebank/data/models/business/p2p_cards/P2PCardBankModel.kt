/*
 * Immutable value pairing a numeric id with a name, with generated equals and hashCode.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

data class P2PCardBankModel(
    val id: Long,
    val name: String
)
