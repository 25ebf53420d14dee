/*
 * Loads the user's credits from the repository, subscribing on the IO scheduler and emitting the
 * list on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit.CreditModel

class CreditListUseCase (private val creditRepository: CreditCardService)  {
    /**
     * Errors and an empty list pass through unchanged.
     */
    fun loadCredits(): Single<List<CreditModel>> {
        return creditRepository.getCredits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
