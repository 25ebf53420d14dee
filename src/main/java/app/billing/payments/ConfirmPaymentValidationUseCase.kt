/*
 * Submits a payment id with its two-factor code and validation id through payUtilityBill; the
 * Completable runs on the io scheduler and signals completion or error on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmPaymentValidationUseCase(
    private val billingRepository: BillingApi
) {
    fun confirmPaymentValidation(paymentId: String, twoFactorCode: String, validationId: String): Completable {
        return billingRepository.payUtilityBill(paymentId, twoFactorCode, validationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
