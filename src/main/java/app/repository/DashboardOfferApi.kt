/*
 * Fetches dashboard offer banners for one page, whose index is passed as a String rather than a
 * number.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import io.reactivex.Single

interface DashboardOfferApi {
    fun getOffersDashboardBanners(pageIndex: String): Single<List<DashboardOfferBanner>>
}
