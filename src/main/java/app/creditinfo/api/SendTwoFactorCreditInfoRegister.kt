/*
 * Submits the two-factor registration model to the service and returns an
 * InitiateCreditInfoRegisterResponseModel, the same type that
 * InitiateCreditInfoRegister.initiateRegister returns.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel
import ge.lb.mobilebank.data.models.business.credit_info.SendTwoFactorCreditInfoRegisterModel

class SendTwoFactorCreditInfoRegister(
    private val configurationRepository: CreditInfoService
) {

    /**
     * The repository method is invoked when this function runs. The Single it returns then
     * subscribes on the IO scheduler and emits its result on the Android main thread.
     */
    fun sendTwoFactorRegister(sendTwoFactorCreditInfoRegisterModel: SendTwoFactorCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel> =
        configurationRepository.sendTwoFactorCreditInfoRegister(sendTwoFactorCreditInfoRegisterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
