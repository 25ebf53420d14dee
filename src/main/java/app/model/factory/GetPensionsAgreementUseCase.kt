/*
 * Fetches the pensions agreement as a raw okhttp ResponseBody, left unparsed for the subscriber,
 * with the request on io and delivery on the main thread.
 */
package app.model.factory

import app.repository.PensionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody

class GetPensionsAgreementUseCase(private val pensionsRepository: PensionApi) {

    fun getPensionsAgreement(): Single<ResponseBody> {
        return pensionsRepository.getPensionsAgreementHtml()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
