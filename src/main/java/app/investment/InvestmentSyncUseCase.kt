package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvestmentSyncUseCase(
    private val investmentRepository: InvestmentService
) {
    fun syncInvestments() {
        investmentRepository.fetchInvestments()
            .subscribeOn(Schedulers.io())
            .flatMap {
                saveOrClear(it)
            }
            .onErrorReturn {
                // A failed fetch yields false and leaves the stored investments untouched.
                false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    // An empty result clears the stored investments; otherwise the list replaces them.
    private fun saveOrClear(list: List<InvestmentModel>): Single<Boolean> {
        if (list.isEmpty()) {
            investmentRepository.clearInvestments()
        } else {
            investmentRepository.setInvestments(list)
        }
        // True when the list was stored, false when the store was cleared.
        return Single.just(list.isNotEmpty())
    }
}
