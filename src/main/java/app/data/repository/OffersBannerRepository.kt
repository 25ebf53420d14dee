/*
 * Fetches the dashboard offer banners for a page string from RemoteDataProviderGet and returns
 * that Single unchanged, with no caching or transformation.
 */
package app.data.repository

import app.repository.DashboardOfferApi

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner

import io.reactivex.Single

class OffersBannerRepository(
    private val remoteGetProvider: RemoteDataProviderGet
) : DashboardOfferApi {
    override fun getOffersDashboardBanners(page: String): Single<List<DashboardOfferBanner>> =
        remoteGetProvider.getOffersDashboardBanners(page)
}
