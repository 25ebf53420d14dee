/*
 * Groups the current password with a new password and its confirmation.
 */
package ge.lb.mobilebank.data.models.business.identity

data class ChangePasswordModel(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
