/*
 * Wraps a list of string ids in one request object.
 */
package ge.lb.mobilebank.data.models.network.notification

data class InboxNotificationsRequest(
    val ids: List<String>
)
