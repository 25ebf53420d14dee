/*
 * Holds a single push token string as the only request field.
 */
package ge.lb.mobilebank.data.models.network.push

data class RegisterPushTokenRequest(
    val token: String
)
