/*
 * Sends a credit-info consent request for a remittance to the repository and reports only
 * completion or error. The call is subscribed on the IO scheduler and its outcome is observed on
 * the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ge.lb.mobilebank.data.models.network.remittance.SendRemittanceCreditInfoConsentRequest

class SendCreditInfoConsent(private val repository: RemittanceApi) {

    fun sendCreditInfoConsent(request: SendRemittanceCreditInfoConsentRequest): Completable =
        repository.sendRemittanceCreditInfoConsent(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
