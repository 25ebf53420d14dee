/*
 * Loads the list of commission items from the credit card service. It subscribes on the io
 * scheduler and emits the list or its error on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.CommissionsModelItem

class CommissionsFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadCommissions(): Single<List<CommissionsModelItem>>{
        return creditRepository.getCommissions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
