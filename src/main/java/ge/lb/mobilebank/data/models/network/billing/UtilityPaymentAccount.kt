/*
 * Pairs an account's IBAN with its numeric id.
 */
package ge.lb.mobilebank.data.models.network.billing

data class UtilityPaymentAccount(
    val iban: String,
    val id: Int,
)
