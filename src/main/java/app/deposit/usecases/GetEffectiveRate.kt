/*
 * Calculates an effective rate for a prospective deposit. It passes a RegisterOpenDepositModel to
 * the deposit service's calculateDepositInterest and emits the resulting Double on the main
 * thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for getting effective interest rate
 * @param depositRepository the repository
 */

class GetEffectiveRate(private val depositRepository: DepositService) {
    /**
     * The same model type is also what RegisterOpenDeposit sends when the deposit is registered.
     */
    fun getEffectiveRate(openDeposit: RegisterOpenDepositModel): Single<Double> =
        depositRepository.calculateDepositInterest(openDeposit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
