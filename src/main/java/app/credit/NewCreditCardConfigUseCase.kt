/*
 * Loads the configuration for a new credit card request from the repository on the IO scheduler
 * and delivers it on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

class NewCreditCardConfigUseCase (private val creditRepository: CreditCardService)  {
    /**
     * The model comes back exactly as the repository returns it.
     */
    fun loadNewCardConfig(): Single<NewCreditCardConfigModel> {
        return creditRepository.getNewCreditCardRequestConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
