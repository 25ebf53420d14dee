/*
 * Requests a billing code for the given payments id and emits the send-code response on the
 * Android main thread; the repository call is subscribed on the IO scheduler.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendBillingCode(private val billingRepository: BillingApi)  {
    fun sendBillingCode(paymentsId: String): Single<SendCodeResponse> = billingRepository.sendBillingCode(paymentsId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
}
