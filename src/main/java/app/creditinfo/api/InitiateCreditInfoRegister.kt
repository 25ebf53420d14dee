/*
 * Starts a registration by handing the initiate model to the service and returning the service's
 * InitiateCreditInfoRegisterResponseModel.
 */
package app.creditinfo.api

import app.repository.CreditInfoService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterModel
import ge.lb.mobilebank.data.models.business.credit_info.InitiateCreditInfoRegisterResponseModel

class InitiateCreditInfoRegister(
    private val configurationRepository: CreditInfoService
) {

    /**
     * Subscription runs on the IO scheduler and the result is delivered on the main thread.
     * SendTwoFactorCreditInfoRegister.sendTwoFactorRegister returns the same response type.
     */
    fun initiateRegister(initiateCreditInfoRegisterModel: InitiateCreditInfoRegisterModel): Single<InitiateCreditInfoRegisterResponseModel> =
        configurationRepository.initiateCreditInfoRegister(initiateCreditInfoRegisterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
