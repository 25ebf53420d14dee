/*
 * Wraps two credit card service calls: the products for a product id, and a card design looked up
 * by a numeric id and emitted as one String. Each call subscribes on the io scheduler and delivers
 * its result or error on the Android main thread.
 */
package app.credit

import app.repository.CreditCardService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel

class CreditCardProductsFetcher(
        private val creditRepository: CreditCardService
) {

    fun loadCreditCardProducts(productId: String): Single<List<CardProductsModel>>{
        return creditRepository.creditCard(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadCreditCardDesign(designId: Int): Single<String>{
        return creditRepository.getCreditCardDesign(designId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
