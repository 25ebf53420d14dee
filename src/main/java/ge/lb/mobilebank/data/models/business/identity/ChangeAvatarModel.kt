/*
 * Holds the single avatar string used by an avatar change.
 */
package ge.lb.mobilebank.data.models.business.identity

data class ChangeAvatarModel(
    val avatar: String
)
