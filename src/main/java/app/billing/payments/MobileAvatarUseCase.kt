/*
 * Looks up an avatar string for a phone number through the repository, requesting on the io
 * scheduler and emitting the result on the Android main thread.
 */
package app.billing.payments

import app.repository.BillingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MobileAvatarUseCase(
    private val billingRepository: BillingApi
) {
    fun getMobileAvatar(phone: String): Single<String> {
        return billingRepository.getMobileAvatar(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
