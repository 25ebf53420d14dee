/*
 * Forwards a car payments confirmation request to the billing repository, subscribing on the IO
 * scheduler and delivering completion or error on the Android main thread; nothing is retried or
 * mapped.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.billing.ConfirmCarPaymentsRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmCarPayments(private val billingRepository: BillingApi) {

    fun confirmCarPayments(request: ConfirmCarPaymentsRequest): Completable {
        return billingRepository.confirmCarPayments(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
