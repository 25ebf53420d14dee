/*
 * Removes several mobile templates in one repository call, passing the id list as given; the call
 * runs on io and completes on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteMobileTemplatesUseCase(
    private val billingRepository: BillingApi
) {
    fun deleteMobileTemplates(list: List<Int>): Completable {
        return billingRepository.deleteMobileTemplates(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
