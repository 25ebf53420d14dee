/*
 * Request body setting one account's hidden flag, identified by IBAN and id.
 */
package ge.lb.mobilebank.data.models.network.account

data class HiddenAccountRequest(
    val iban: String,
    val accountId: Int,
    val hidden: Boolean
)
