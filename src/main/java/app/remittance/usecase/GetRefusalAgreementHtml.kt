/*
 * Fetches the refusal agreement for an id as a raw OkHttp ResponseBody. The call is subscribed on
 * the IO scheduler and the body is emitted on the main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class GetRefusalAgreementHtml(private val repository: RemittanceApi) {

    /**
     * The subscriber reads the body, and OkHttp requires that a body be closed afterwards.
     */
    fun refusalAgreementHtml(id: String): Single<ResponseBody> =
        repository.getRemittanceRefusalAgreementHtml(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
