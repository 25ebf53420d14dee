/*
 * Sends a cashback category update through the cashback API as a Completable, with the work on the
 * io scheduler and completion or error observed on the Android main thread.
 */
package app.cashback.interactor

import app.repository.CashbackApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.cashback.UpdateCategoryRequest

class UpdateCashbackCategoryInteractor(
    private val cashbackRepository: CashbackApi
) {
    fun updateCategory(updateCategoryRequest: UpdateCategoryRequest): Completable =
        cashbackRepository.updateCashbackCategory(updateCategoryRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
