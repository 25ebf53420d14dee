/*
 * Carries one attachment's display data: name, size, optional ids, MIME type, extension and Uri.
 */
package ge.lb.mobilebank.data.models.business.notification

import android.net.Uri

data class AttachmentViewModel(
    val name:String,
    val size:Float,
    val id:String?,
    val notificationId:String?,
    val mimeType: String?,
    val extension:String?,
    val uri: Uri?,
)
