/*
 * Pairs a file name with its file id, made Parcelable by @Parcelize.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadModel(
    val name: String,
    val fileId: String
) : Parcelable
