/*
 * Groups the values sent when asking to renew a card, including the card identifiers to close.
 */
package ge.lb.mobilebank.data.models.network.debit_card

data class DebitCardRenewalRegistrationRequest(
    val renewCardId: String,
    val cardProductId: Int,
    val cardCoverId: Int,
    val cardDeliveryBranchId: Int,
    val nameOnCard: String,
    val cardsToClose: List<String>
)
