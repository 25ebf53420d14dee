package ge.lb.mobilebank.data.models.business.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the questions screen gets the chosen category in its bundle; id selects the
 * category's contents.
 */
@Parcelize
data class FAQCategoryModel(
    val id: String,
    val name: String
) : Parcelable
