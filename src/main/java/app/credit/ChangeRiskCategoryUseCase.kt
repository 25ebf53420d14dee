/*
 * Sends a risk category change request through the credit card service as a Completable. The call
 * runs on the io scheduler, and completion or error is delivered on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit.ChangeRiskCategoryRequest

class ChangeRiskCategoryUseCase(
        private val creditRepository: CreditCardService
) {

    fun changeRiskCategory(changeRiskCategoryModel: ChangeRiskCategoryRequest): Completable {
        return creditRepository.changeRiskCategory(changeRiskCategoryModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
