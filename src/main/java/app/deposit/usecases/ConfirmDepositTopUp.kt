/*
 * Confirms a deposit top-up by passing a DepositTopUpConfirmModel to the deposit service, which
 * yields an ApproveResultModel. The call subscribes on the IO scheduler and switches back to the
 * Android main thread for delivery.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for depositTopUp
 * @param depositsRepository the repository
 */

class ConfirmDepositTopUp(private val depositsRepository: DepositService) {
    /**
     * The model is forwarded as is, and this method does no validation or mapping.
     */
    fun confirmDepositTopUp(
        depositTopUpConfirmModel: DepositTopUpConfirmModel
    ): Single<ApproveResultModel> =
        depositsRepository.confirmDepositTopUp(depositTopUpConfirmModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
