/*
 * Fetches cashback categories from the cashback API, subscribing on the io scheduler and
 * delivering the single result or its error on the Android main thread.
 */
package app.cashback.interactor

import app.repository.CashbackApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel

class CashbackCategoriesInteractor(
    private val cashbackRepository: CashbackApi
)
{
    fun getCashbackCategories() : Single<CashbackCategoryModel> =
        cashbackRepository.getCashbackCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
