/*
 * Parcelable offer entry pairing an id and a resource id with a title and a description.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferItemModel(
    val offerItemId: Int,
    val resId: Int,
    val title: String,
    val description: String
) : Parcelable
