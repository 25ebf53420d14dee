/*
 * Pairs the requested username with the password that goes with the change.
 */
package ge.lb.mobilebank.data.models.business.identity

data class ChangeUsernameModel(
    val username: String,
    val password: String
)
