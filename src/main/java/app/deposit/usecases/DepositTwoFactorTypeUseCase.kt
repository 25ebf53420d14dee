/*
 * Gets the two-factor type for this flow from the deposit service, subscribing on the io scheduler
 * and emitting on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.automatic_payments.AccDepTwoFactorType

class DepositTwoFactorTypeUseCase(private val depositRepository: DepositService) {

    fun getDepositTwoFactorType(): Single<AccDepTwoFactorType> {
        // The repository method is named getAccDepositTwoFactorType while this class exposes
        // getDepositTwoFactorType.
        return depositRepository.getAccDepositTwoFactorType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
