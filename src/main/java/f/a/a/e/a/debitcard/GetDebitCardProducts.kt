package f.a.a.e.a.debitcard

import app.repository.DebitCardService
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * use case for fetching debit card products
 * @param debitCardRepository the debit card repository
 */
class GetDebitCardProducts(private val debitCardRepository: DebitCardService) {
    /**
     * Fetching runs on the io scheduler and the products are delivered on the main thread, so
     * subscribers can update the UI directly.
     */
    fun getDebitCardProducts(): Single<DebitCardProducts> =
        debitCardRepository.getDebitCardProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
