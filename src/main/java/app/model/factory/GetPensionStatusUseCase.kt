/*
 * Loads the pensions status model from PensionApi as a Single, with the request on the io
 * scheduler and its result or error on the main thread.
 */
package app.model.factory

import app.repository.PensionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel

class GetPensionStatusUseCase(private val pensionsRepository: PensionApi) {

    fun getPensionStatus(): Single<PensionsStatusDataModel> {
        return pensionsRepository.getPensionStatus()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
