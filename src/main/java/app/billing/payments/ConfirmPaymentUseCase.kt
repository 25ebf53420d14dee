/*
 * Sends a PaymentConfirmRequest through the repository's finalizePenaltyPayment call, running it
 * on the io scheduler and reporting completion or error on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest

class ConfirmPaymentUseCase(
    private val billingRepository: BillingApi
) {
    fun confirmPayment(request: PaymentConfirmRequest): Completable {
        return billingRepository.finalizePenaltyPayment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
