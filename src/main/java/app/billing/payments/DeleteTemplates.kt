/*
 * Passes the given template ids to the repository's delete call unchanged, with no check for an
 * empty list, and reports completion on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteTemplates(private val billingRepository: BillingApi) {

    fun deleteTemplates(list: List<Int>): Completable =
        billingRepository.deleteTemplates(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
