/*
 * Reads the cashback categories and the per-IBAN cashback details. A category is changed through
 * an UpdateCategoryRequest, which completes with no body.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel
import ge.lb.mobilebank.data.models.business.cashback.CashbackDetailsModel
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest
import io.reactivex.Completable
import io.reactivex.Single

interface CashbackApi {
    fun getCashbackCategories(): Single<CashbackCategoryModel>
    fun getCashbackDetailsByIban(iban: String): Single<CashbackDetailsModel>
    fun updateCashbackCategory(updateCategoryRequest: UpdateCategoryRequest): Completable
}
