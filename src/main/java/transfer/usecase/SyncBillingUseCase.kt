package transfer.usecase

import app.repository.BillingApi
import app.repository.TransferApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyncBillingUseCase(
    private val transferRepository: TransferApi,
    private val billingRepository: BillingApi,
) {
    // Emits true when both the standing orders and the direct debits came back empty
    fun syncStandingOrders(): Single<Boolean> {
        // Set inside the first flatMap, before the second result is read, so the final map sees
        // the standing-order outcome.
        var wasEmpty: Boolean = true
        return transferRepository.loadStandingOrders()
            .onErrorReturn {
                // A failed load counts as empty and is cached as an empty list.
                listOf()
            }
            .flatMap {
                wasEmpty = it.isEmpty()

                transferRepository.cacheStandingOrders(it)

                billingRepository.loadDirectDebits()
            }
            .onErrorReturn {
                // Also catches errors thrown while caching standing orders, not only direct-debit
                // failures.
                listOf()
            }
            .map {
                billingRepository.cacheDirectDebits(it)
                wasEmpty && it.isEmpty()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
