/*
 * Confirms receipt of a remittance by wrapping the payment id in a RemittanceResponse for the
 * repository. The call is subscribed on the IO scheduler and the confirmation arrives on the
 * Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse

class ConfirmReceiveRemittance(private val repository: RemittanceApi) {

    /**
     * Nothing runs until a caller subscribes, and repository errors reach the subscriber
     * unchanged.
     */
    fun confirmReceive(paymentId: String): Single<ConfirmRemittanceResponse> =
        repository.confirmReceiveRemittance(RemittanceResponse(paymentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
