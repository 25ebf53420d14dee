/*
 * Records one login as a client id, an IP and a creation time kept as text.
 */
package ge.lb.mobilebank.data.models.business.identity

data class UserLoginModel(
    val clientId: String,
    val ip: String,
    val created: String,
)
