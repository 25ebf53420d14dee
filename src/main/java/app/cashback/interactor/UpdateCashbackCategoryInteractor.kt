package app.cashback.interactor

import app.repository.CashbackApi
import g.a.Completable
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest

/**
 * Sends a cashback category change and reports only completion or failure.
 */
class UpdateCashbackCategoryInteractor(
    private val cashbackRepository: CashbackApi
) {
    /**
     * Runs the request off the main thread and signals completion on the main thread.
     */
    fun updateCategory(updateCategoryRequest: UpdateCategoryRequest): Completable =
        cashbackRepository.updateCashbackCategory(updateCategoryRequest)
            .o(Schedulers.c())
            .j(AndroidSchedulers.mainThread())
}
