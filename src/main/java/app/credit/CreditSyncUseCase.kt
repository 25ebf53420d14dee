package app.credit

import app.repository.CreditCardService
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreditSyncUseCase(
        private val creditRepository: CreditCardService
) {

    /**
     * Any fetch error makes the Single emit false without touching the stored data, so it never
     * fails on network errors.
     */
    fun syncRemovedItems(): Single<Boolean> {
        return creditRepository.getCredits()
                .subscribeOn(Schedulers.io())
                .flatMap { handleSyncResult(this, it) }
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Clears the stored data on an empty result, otherwise stores it; emits whether anything was stored
    private fun handleSyncResult(syncUseCase: CreditSyncUseCase, list: List<CreditModel>): Single<Boolean>{
        // An empty list clears the stored data and gives false; a non-empty list is stored and
        // gives true.
        return list.isEmpty().let {
            if (it) syncUseCase.creditRepository.clearCache()
            else syncUseCase.creditRepository.setCredits(list)
            // The repository update runs before the Single is built, so it happens synchronously
            // during flatMap on the IO thread.
            Single.just(!it)
        }
    }
}
