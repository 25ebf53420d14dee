/*
 * Decides which two-factor type a direct debit needs. When local settings report two-factor as
 * disabled it answers at once with a type named "None" and makes no request; otherwise it asks the
 * repository on io and delivers the answer on the main thread.
 */
package app.billing.payments

import app.data.local.LocalDataProvider
import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.billing.DirectDebitTwoFactorType

class DirectDebitTwoFactorUseCase(
    private val billingRepository: BillingApi,
    private val localDataProvider: LocalDataProvider
) {
    fun getDirectDebitTwoFactorType(): Single<DirectDebitTwoFactorType> {
        return if (!localDataProvider.isTwoFactorEnabled()) {
            Single.just(DirectDebitTwoFactorType("None"))
        } else {
            billingRepository.getDirectDebitTwoFactorType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
