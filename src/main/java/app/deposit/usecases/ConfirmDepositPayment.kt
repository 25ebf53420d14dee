/*
 * Confirms a deposit payment by forwarding a PaymentConfirmRequest to the deposit service. The
 * result is a PaymentModel, the same type RegisterOpenDeposit emits, and it is subscribed on IO
 * and observed on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for confirm payment
 * @param depositRepository the repository
 */

class ConfirmDepositPayment(private val depositRepository: DepositService) {
    /**
     * Errors from the repository reach the subscriber on the main thread as well, so UI code can
     * handle both outcomes directly.
     */
    fun confirmDepositPayment(request: PaymentConfirmRequest): Single<PaymentModel> =
        depositRepository.confirmDepositPayment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
