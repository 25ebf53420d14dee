/*
 * Carries one offer banner whose link and image may be null; @Parcelize generates its Parcelable
 * implementation.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardOfferBanner(
    val bannerDetailsId: Int,
    val bannerExpressionId: Int,
    val bannerLink: String?,
    val imageBase64: String?,
    val status: Boolean
) : Parcelable
