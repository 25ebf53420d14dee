/*
 * Pairs a notification type's identifier with its display name.
 */
package ge.lb.mobilebank.data.models.business.notification

data class NotificationTypeModel(
    val id: String,
    val name: String
)
