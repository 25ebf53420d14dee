/*
 * Deletes one direct debit by id through the repository; the work is subscribed on the io
 * scheduler and completion or failure is observed on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteDirectDebitUseCase(
    private val billingRepository: BillingApi
) {
    fun deleteDirectDebit(directDebitId: Int): Completable {
        return billingRepository.deleteDirectDebit(directDebitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
