/*
 * Holds a file name and its content as one string.
 */
package ge.lb.mobilebank.data.models.network.notification

data class Base64AttachmentModel(
    val name: String,
    val content: String
)
