package f.a.a.e.a.debitcard

import app.repository.DebitCardService
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardConfirmRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * use case for confirming a debit card
 * @param debitCardRepository the debit card repository
 */
class ConfirmDebitCard(private val debitCardRepository: DebitCardService) {
    /**
     * Confirms a debit card request, passing the isRenewal flag and the DebitCardConfirmRequest
     * unchanged to the debit card service. It returns a Completable that is subscribed on IO, so
     * any success or error arrives on the main thread with no value.
     */
    fun confirmDebitCard(isRenewal: Boolean, newDebitCardConfirmRequest: DebitCardConfirmRequest): Completable {
        // The flag is not interpreted here, so it is the repository call that receives the choice
        // between renewal and new card.
        return debitCardRepository.confirmDebitCard(isRenewal, newDebitCardConfirmRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
