/*
 * Parcelable district name; as a plain class, two instances with equal names are not equal.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DistrictModel(
    val name: String
) : Parcelable
