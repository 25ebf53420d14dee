/*
 * Pairs a nullable IBAN with a nullable list of Card entries.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class NewCreditCardDesignModelItem(
    val cards: List<Card>?,
    val iban: String?
)
