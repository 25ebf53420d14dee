/*
 * Fetches the current-account details for one iban as a Single, running the repository call on the
 * IO scheduler and emitting the result on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.CurrentAccountModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetCurrentAccountUseCase(
    private val accountRepository: AccountApi
) {

    fun getCurrentAccount(iban: String): Single<CurrentAccountModel> =
        accountRepository.getCurrentAccount(iban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
