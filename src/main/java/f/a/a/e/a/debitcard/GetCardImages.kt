package f.a.a.e.a.debitcard

import app.repository.DebitCardService
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * use case for fetching debit card images
 * @param debitCardRepository the debit card repository
 */
class GetCardImages(private val debitCardRepository: DebitCardService) {
    /**
     * The id list is passed through unchanged; loading runs on io and the image list is emitted on
     * the main thread.
     */
    fun getCardImages(cardIds: List<Int>): Single<List<Base64List>> =
        debitCardRepository.getDebitCardImages(cardIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
