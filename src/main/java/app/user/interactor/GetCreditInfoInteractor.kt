/*
 * Reads a CreditInfoCheckModel from CreditInfoService on the IO scheduler and emits it on the main
 * thread. The lint suppression only concerns ignored Rx results and does not change behavior.
 */
package app.user.interactor

import android.annotation.SuppressLint
import app.repository.CreditInfoService
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetCreditInfoInteractor(private val configurationRepository: CreditInfoService) {

    @SuppressLint("CheckResult")
    fun getCreditInfo(): Single<CreditInfoCheckModel> {
        return configurationRepository.getCreditInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
