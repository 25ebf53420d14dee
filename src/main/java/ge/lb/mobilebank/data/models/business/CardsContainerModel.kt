/*
 * Groups a list of cards under one IBAN.
 */
package ge.lb.mobilebank.data.models.business

data class CardsContainerModel(
    val iban: String,
    val cards: List<CardModel>
)
