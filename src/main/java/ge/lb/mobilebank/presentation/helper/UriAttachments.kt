/*
 * Builds an AttachmentViewModel for a content URI from the content resolver's MIME type, display
 * name and size.
 */
package ge.lb.mobilebank.presentation.helper

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel

object UriAttachments {
fun fromUri(context: Context, uri: Uri): AttachmentViewModel {
    // There's no need to filter, sort, or select fields, since we want
    // all fields for one document.
    val mimeType = context.contentResolver.getType(uri)

    val cursor =
        context.contentResolver.query(uri, null, null, null, null, null)
    var name = "noName"
    var bytes = 0L
    // With no cursor or no rows, the name stays noName and the size stays 0; a null size column
    // also yields 0.
    cursor?.use {
        if (it.moveToFirst()) {
            name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            val s: String = if (it.isNull(sizeIndex)) "0" else it.getString(sizeIndex)
            bytes = s.toLong()
        }
    }

    // Takes the text after the last dot, so report.final.pdf gives pdf; a name without a dot gets
    // noExtensionInName.
    val name2=name.substringAfterLast(".", "noExtensionInName")

    // The size is passed in kilobytes, so 2048 bytes becomes 2.0.
    return  AttachmentViewModel(
        name,
        bytes / 1024f, null, null,
        mimeType = mimeType,
        extension = name2,
        uri = uri
    )
}
}
