/*
 * Sends a deposit top-up registration to the deposit service and returns its approval result. The
 * call runs on the io scheduler, and the result or error is observed on the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpRegisterModel

class DepositTopUpRegisterUseCase(private val depositsRepository: DepositService) {

    fun registerDepositTopUp(depositTopUpRegisterModel: DepositTopUpRegisterModel): Single<ApproveResultModel> {
        // The model is forwarded as given; any validation happens in the repository or its
        // backend.
        return depositsRepository.registerDepositTopUp(depositTopUpRegisterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
