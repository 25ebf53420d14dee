/*
 * Loads accounts through the repository's getAccounts as one list in a Single, doing the work on
 * the IO scheduler and delivering it on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetRemoteAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getRemoteAccounts(): Single<List<AccountModel>> =
        accountRepository.getAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
