/*
 * Request body naming a product and a cover by Int id, with an iban that may be null.
 */
package ge.lb.mobilebank.data.models.network.digital_card

data class OrderPriteRixRequest(val productId: Int, val coverId: Int, val iban: String?)
