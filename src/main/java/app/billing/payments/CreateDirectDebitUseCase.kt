package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.automatic_payments.AddDirectDebitResponseModel

/**
 * Creates a direct debit.
 */
class CreateDirectDebitUseCase(
    private val billingRepository: BillingApi
) {
    /**
     * Takes a Gson object, com.google.gson.JsonObject, that is forwarded as is; its contents are not
     * checked here.
     */
    fun createDirectDebit(createDirectDebit: com.google.gson.JsonObject): Single<AddDirectDebitResponseModel> {
        return billingRepository.createDirectDebit(createDirectDebit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
