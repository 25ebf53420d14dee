/*
 * Asks the repository to check an amount in a currency, reporting only completion or error. The
 * call is subscribed on the IO scheduler and its outcome is delivered on the Android main thread.
 */
package app.remittance.usecase

import app.repository.RemittanceApi

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckRemittanceAmount(private val repository: RemittanceApi) {

    fun checkAmount(amount: Double, currency: String): Completable =
        repository.checkRemittanceAmount(amount, currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
