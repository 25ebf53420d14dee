package app.cashback.interactor

import app.repository.CashbackApi
import g.a.Single
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.cashback.CashbackCategoryModel

/**
 * Loads the cashback categories model from the cashback repository.
 */
class CashbackCategoriesInteractor(
    private val cashbackRepository: CashbackApi
)
{
    /**
     * Fetches off the main thread and delivers the result on the Android main thread.
     */
    fun getCashbackCategories() : Single<CashbackCategoryModel> =
        cashbackRepository.getCashbackCategories()
            .z(Schedulers.c())
            .r(AndroidSchedulers.mainThread())

}
