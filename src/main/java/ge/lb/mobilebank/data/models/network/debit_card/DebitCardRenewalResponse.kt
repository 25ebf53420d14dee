/*
 * Describes the offered renewal product, the cards that may be closed, and whether renewal is
 * allowed.
 */
package ge.lb.mobilebank.data.models.network.debit_card

data class DebitCardRenewalResponse(
    val newCardProduct: Product,
    val availableCardsToClose: List<String>,
    val numberOfCardsToClose: Int,
    val isRenewalAllowed: Boolean
)
