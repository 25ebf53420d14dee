/*
 * Streams direct debits from the repository as a Flowable; subscription happens on the io
 * scheduler and each emitted list is delivered to the caller on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel

class DirectDebitsUseCase(
    private val billingRepository: BillingApi
) {
    fun getDirectDebits(): Flowable<List<DirectDebitModel>> {
        return billingRepository.getDirectDebits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
