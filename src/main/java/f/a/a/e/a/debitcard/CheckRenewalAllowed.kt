package f.a.a.e.a.debitcard

import app.repository.DebitCardService
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * use case for checking if the debit card allows for renewal
 * @param debitCardRepository the debit card repository
 */
class CheckRenewalAllowed(private val debitCardRepository: DebitCardService) {
    /**
     * The repository call is subscribed on io and the result is observed on the main thread;
     * nothing runs until the returned Single is subscribed.
     */
    fun checkRenewalAllowed(cardId: String): Single<DebitCardRenewalResponse> =
        debitCardRepository.isRenewalAllowed(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
