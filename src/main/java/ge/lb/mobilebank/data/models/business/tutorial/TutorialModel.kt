package ge.lb.mobilebank.data.models.business.tutorial

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tutorial page: its title, its description and its image's drawable id.
 */
@Parcelize
data class TutorialModel(
    val title: String,
    val textDes: String,
    val resId: Int
) : Parcelable
