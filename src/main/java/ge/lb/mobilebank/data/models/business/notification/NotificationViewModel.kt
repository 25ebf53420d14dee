/*
 * Pairs a notification with two mutable checked flags kept beside it.
 */
package ge.lb.mobilebank.data.models.business.notification

data class NotificationViewModel(
    val notification: NotificationModel,
    var isChecked: Boolean = false,
    var isCheckedByCode: Boolean = false
)
