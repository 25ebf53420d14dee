/*
 * Exposes the account list from the credit card service as a Flowable, so a subscriber can receive
 * more than one list over time. It subscribes on io and observes on the main thread.
 */
package app.credit

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.repository.CreditCardService
import ge.lb.mobilebank.data.models.business.account.AccountModel

class LocalAccountsFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadLocalAccounts(): Flowable<List<AccountModel>>{
        return creditRepository.getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
