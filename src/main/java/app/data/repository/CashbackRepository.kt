package app.data.repository

import app.repository.CashbackApi
import g.a.b_2
import g.a.w
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest

/**
 * Cashback reads use remoteDataProviderGet. Category updates go through remoteDataProvider and
 * complete without a value.
 */
internal class CashbackRepository(
    private val remoteDataProviderGet: RemoteDataProviderGet,
    private val remoteDataProvider: RemoteDataProvider,
) : CashbackApi {
    override fun updateCashbackCategory(updateCategoryRequest: UpdateCategoryRequest): b_2 {
        return remoteDataProvider.cashbackCategoriesUpdate(updateCategoryRequest)
    }

    override fun getCashbackCategories(): w<CashbackCategoryModel> {
        return remoteDataProviderGet.getCashbackCategories()
    }

    /**
     * Cashback details are looked up by account IBAN.
     */
    override fun getCashbackDetailsByIban(iban: String): w<CashbackDetailsModel> {
        return remoteDataProviderGet.getCashbackDetailsByIban(iban)
    }
}
