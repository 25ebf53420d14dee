/*
 * Builds a PrimaryAccountRequest from the iban and position and sends it as a Completable, with
 * the call on the IO scheduler and completion or error delivered on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.network.account.PrimaryAccountRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetPrimaryAccountUseCase(
    private val accountRepository: AccountApi
) {

    fun setPrimaryAccount(iban: String, position: Int): Completable =
        accountRepository.primaryAccount(PrimaryAccountRequest(iban, position))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
