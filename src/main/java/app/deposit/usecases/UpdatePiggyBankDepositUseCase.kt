/*
 * Sends changes to a piggy bank deposit through the deposit service, using the same request and
 * response models as registration. The work runs on the io scheduler and the result is emitted on
 * the main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankDepositModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterPiggyBankResponseModel

class UpdatePiggyBankDepositUseCase(private val depositsRepository: DepositService) {

    fun updatePiggyBankDeposit(
        registerPiggyBankDepositModel: RegisterPiggyBankDepositModel
    ): Single<RegisterPiggyBankResponseModel> {
        // The model is forwarded unchanged, and the response has the same type that
        // openPiggyBankDeposit returns.
        return depositsRepository.updatePiggyBankDeposit(registerPiggyBankDepositModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
