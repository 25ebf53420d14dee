/*
 * Records one login entry: client name, platform icon URL, IP and a Long creation value.
 */
package ge.lb.mobilebank.data.models.business.identity

data class LoginHistoryModel(
    val clientName: String,
    val platformIconUrl: String,
    val ip: String,
    val created: Long
)
