/*
 * Sends a direct debit code request to the billing repository and emits the model the repository
 * returns, which has the same type as the request, on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import ge.lb.mobilebank.data.models.business.billing.DirectDebitSendCodeModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendDirectDebitCode(private val billingRepository: BillingApi) {

    fun sendDirectDebitCode(request: DirectDebitSendCodeModel): Single<DirectDebitSendCodeModel> {
        return billingRepository.sendDirectDebitCode(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
