/*
 * Parcelable id and name pair for an operation, generated by @Parcelize.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperationModel(
    val id: Int,
    val name: String
) : Parcelable
