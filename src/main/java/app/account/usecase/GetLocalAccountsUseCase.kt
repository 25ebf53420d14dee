/*
 * Streams account lists from the repository's getAccountsStream; the work runs on the IO scheduler
 * and every emitted list arrives on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetLocalAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getLocalAccounts(): Flowable<List<AccountModel>> =
        accountRepository.getAccountsStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
