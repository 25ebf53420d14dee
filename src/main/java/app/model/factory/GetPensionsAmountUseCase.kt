/*
 * Fetches the pensions amount model from PensionApi, subscribing on the io scheduler and emitting
 * the amount or error on the Android main thread.
 */
package app.model.factory

import app.repository.PensionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel

class GetPensionsAmountUseCase(private val pensionsRepository: PensionApi) {

    fun getPensionsAmount(): Single<PensionsAmountDataModel> {
        return pensionsRepository.getPensionAmount()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
