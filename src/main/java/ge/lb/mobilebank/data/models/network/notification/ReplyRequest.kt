/*
 * Bundles a reply's body, its parentId and its attachments.
 */
package ge.lb.mobilebank.data.models.network.notification

data class ReplyRequest(
    val body: String,
    val parentId: String,
    val attachments: List<AttachmentModel>
)
