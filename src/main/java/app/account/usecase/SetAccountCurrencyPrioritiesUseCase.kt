/*
 * Sends the currency priorities request unchanged to the repository as a Completable, which
 * reports only success or error; the call runs on the IO scheduler and completion arrives on the
 * main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.network.account.AccountCurrencyPrioritiesRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetAccountCurrencyPrioritiesUseCase(
    private val accountRepository: AccountApi
) {

    fun setAccountCurrencyPriorities(
        accountCurrencyPrioritiesRequest: AccountCurrencyPrioritiesRequest
    ): Completable =
        accountRepository.setAccountCurrencyPriorities(accountCurrencyPrioritiesRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
