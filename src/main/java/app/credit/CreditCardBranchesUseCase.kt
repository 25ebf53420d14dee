/*
 * Fetches the credit card branch list from the repository, subscribing on the IO scheduler and
 * delivering the list on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.GetCreditCardBranchesItem

class CreditCardBranchesUseCase (private val creditRepository: CreditCardService)  {
    /**
     * Nothing about the list is changed here; an error from the repository reaches the subscriber
     * as it is.
     */
    fun loadBranches(): Single<List<GetCreditCardBranchesItem>> {
        return creditRepository.getBranches()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
