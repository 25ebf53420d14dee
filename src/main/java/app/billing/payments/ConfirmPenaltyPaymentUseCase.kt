/*
 * Packs a payment id and optional two-factor code and validation id into a PaymentConfirmRequest
 * and sends it with confirmPenaltyPayment, on io with the outcome observed on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest

class ConfirmPenaltyPaymentUseCase(
    private val billingRepository: BillingApi
) {
    /**
     * Either code may be null; both are placed into the request unchanged.
     */
    fun confirmPenaltyPayment(paymentId: String, twoFactorCode: String?, validationId: String?): Completable {
        return billingRepository.confirmPenaltyPayment(PaymentConfirmRequest(paymentId, twoFactorCode, validationId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
