/*
 * Passes a send-confirmation request to the repository and returns its confirmation response. The
 * call is subscribed on the IO scheduler and the result is emitted on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.ConfirmSendRemittanceRequest

class ConfirmSendRemittance(private val repository: RemittanceApi) {

    /**
     * The request is forwarded as given, with no checks here.
     */
    fun confirmSend(request: ConfirmSendRemittanceRequest): Single<ConfirmRemittanceResponse> =
        repository.confirmSendRemittance(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
