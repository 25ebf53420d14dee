/*
 * Submits a receive-remittance model to the repository and returns its RemittanceResponse. The
 * call is subscribed on the IO scheduler and the response is observed on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.business.remittance.ReceiveRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse

class ReceiveRemittance(private val repository: RemittanceApi) {

    /**
     * Nothing is sent until a caller subscribes, and errors are passed through unchanged.
     */
    fun receive(receiveRemittance: ReceiveRemittanceModel): Single<RemittanceResponse> =
        repository.receiveRemittance(receiveRemittance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
