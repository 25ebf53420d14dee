/*
 * Loads dashboard offer banners for the given page string from the offer repository, subscribing
 * on the IO scheduler and emitting the banner list, or its error, on the Android main thread.
 */
package app.dashboard.banners

import app.repository.DashboardOfferApi
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetDashboardBanners(private val bannersRepository: DashboardOfferApi) {

    fun loadDashboardBanners(page: String): Single<List<DashboardOfferBanner>> {
        return bannersRepository.getOffersDashboardBanners(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
