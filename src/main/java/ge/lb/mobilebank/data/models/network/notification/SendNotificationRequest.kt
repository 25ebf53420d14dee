/*
 * Bundles a typeId, subject, body and attachments into one request.
 */
package ge.lb.mobilebank.data.models.network.notification

data class SendNotificationRequest(
    val typeId: String,
    val subject: String,
    val body: String,
    val attachments: List<AttachmentModel>
)
