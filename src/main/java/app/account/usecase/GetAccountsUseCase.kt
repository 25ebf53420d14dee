/*
 * Exposes the repository's account Flowable, which can emit many lists over time; each list is
 * produced on the IO scheduler and delivered on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getAccounts(): Flowable<List<AccountModel>> =
        accountRepository.getAccountsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
