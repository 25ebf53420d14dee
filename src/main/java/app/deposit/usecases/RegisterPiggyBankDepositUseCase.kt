/*
 * Registers a new piggy bank deposit through the deposit service and returns the response model.
 * The request is subscribed on the io scheduler and observed on the main thread, so the caller can
 * update the UI directly.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel

class RegisterPiggyBankDepositUseCase(private val depositsRepository: DepositService) {

    fun registerPiggyBankDeposit(
        registerPiggyBankDepositModel: RegisterPiggyBankDepositModel
    ): Single<RegisterPiggyBankResponseModel> {
        // The repository method called here is openPiggyBankDeposit, not a register method. It
        // takes the same model type that UpdatePiggyBankDepositUseCase sends.
        return depositsRepository.openPiggyBankDeposit(registerPiggyBankDepositModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
