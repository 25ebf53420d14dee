/*
 * Submits a send-remittance model to the repository and yields its RemittanceResponse. The
 * subscription runs on the IO scheduler and the response is delivered on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse

class SendRemittance(private val repository: RemittanceApi) {

    /**
     * Errors are not caught here, so a failed send reaches the subscriber as an error.
     */
    fun send(sendRemittance: SendRemittanceModel): Single<RemittanceResponse> =
        repository.sendRemittance(sendRemittance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
