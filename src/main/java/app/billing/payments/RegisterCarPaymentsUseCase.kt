/*
 * Registers payments for one car by packing its id and the chosen balance entries into a request
 * for the repository; the call runs on io and the response arrives on the main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.CarBalanceModel
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsRequest
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse

class RegisterCarPaymentsUseCase(
    private val billingRepository: BillingApi
) {
    fun registerCarPayments(carId: Int, paymentData: List<CarBalanceModel>): Single<RegisterCarPaymentsResponse> {
        // The request constructor takes the payment list first and the car id second, the reverse
        // of this method's parameter order.
        return billingRepository.registerCarPayments(
            RegisterCarPaymentsRequest(
                paymentData,
                carId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
