/*
 * Exposes cashback operations by handing each call to one of two remote providers. Reads (the
 * category list and the details for one IBAN) go through remoteDataProviderGet, and the category
 * update goes through remoteDataProvider. Nothing is cached or transformed, so results and errors
 * reach callers exactly as the providers emit them.
 */
package app.data.repository

import app.repository.CashbackApi
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest

internal class CashbackRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider,
) : CashbackApi {
    /**
     * Completes with no payload, so a caller that needs the updated categories must call
     * getCashbackCategories again.
     */
    override fun updateCashbackCategory(updateCategoryRequest: UpdateCategoryRequest): Completable {
        return remoteDataProvider.cashbackCategoriesUpdate(updateCategoryRequest)
    }

    override fun getCashbackCategories(): Single<CashbackCategoryModel> {
        return remoteDataProviderGet.getCashbackCategories()
    }

    override fun getCashbackDetailsByIban(iban: String): Single<CashbackDetailsModel> {
        return remoteDataProviderGet.getCashbackDetailsByIban(iban)
    }
}
