/*
 * Renames an accumulation service by forwarding an AccumulationServiceRenameRequest to the deposit
 * service. The reply is a RegisterPiggyBankResponseModel, delivered on the main thread after the
 * work runs on IO.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel
import ge.lb.mobilebank.data.models.network.deposit.AccumulationServiceRenameRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds only the deposit service and keeps no state between calls.
 */
class RenameAccumulationService(private val depositsRepository: DepositService) {
    /**
     * The request object is passed unchanged, and the reply is returned unmapped.
     */
    fun renameAccumulationService(
        accumulationServiceRenameRequest: AccumulationServiceRenameRequest
    ): Single<RegisterPiggyBankResponseModel> = depositsRepository.renameAccumulationService(
        accumulationServiceRenameRequest
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
