/*
 * Request body marking one account, given by IBAN and id, as primary.
 */
package ge.lb.mobilebank.data.models.network.account

data class PrimaryAccountRequest(
    val iban: String,
    val accountId: Int
)
