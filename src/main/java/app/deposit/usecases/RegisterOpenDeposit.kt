/*
 * Registers the opening of a deposit by sending a RegisterOpenDepositModel to the service's
 * createOpenDepositPayment. It emits a PaymentModel, subscribing on IO and observing on the main
 * thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for registering deposit
 * @param depositRepository the repository
 */
class RegisterOpenDeposit(private val depositRepository: DepositService) {
    /**
     * The PaymentModel type matches what ConfirmDepositPayment emits.
     */
    fun registerOpenDeposit(request: RegisterOpenDepositModel): Single<PaymentModel> =
        depositRepository.createOpenDepositPayment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
