/*
 * Looks up the transfer limit for a currency pair, subscribing on the IO scheduler and emitting
 * the limit model on the Android main thread.
 */
package transfer.usecase

import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transfer.CurrencyLimitModel

class CurrencyLimitUseCase(private val transferRepository: TransferApi) {

    /**
     * The buy currency goes first and the sell currency second; swapping them asks for the
     * opposite pair.
     */
    fun loadTransferLimit(buyCurrency: String, sellCurrency: String): Single<CurrencyLimitModel> {
        return transferRepository.getTransferLimit(buyCurrency, sellCurrency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
