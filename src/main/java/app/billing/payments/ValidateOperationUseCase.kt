/*
 * Sends an operation id and the otp value to the repository through its cancelBilling call,
 * running on io and reporting completion or error on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidateOperationUseCase(
    private val billingRepository: BillingApi
) {
    fun validateOperation(operationId: String, otp: String): Completable {
        return billingRepository.cancelBilling(operationId, otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
