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
        var standingOrdersLoaded = false
        return transferRepository.loadStandingOrders()
            .flatMap {
                standingOrdersLoaded = true
                wasEmpty = it.isEmpty()

                transferRepository.cacheStandingOrders(it)

                billingRepository.loadDirectDebits()
            }
            .onErrorResumeNext { error ->
                // Also catches errors thrown while caching standing orders, not only direct-debit
                // failures. A failed standing-order load is passed on as an error.
                if (standingOrdersLoaded) Single.just(listOf()) else Single.error(error)
            }
            .map {
                billingRepository.cacheDirectDebits(it)
                wasEmpty && it.isEmpty()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
