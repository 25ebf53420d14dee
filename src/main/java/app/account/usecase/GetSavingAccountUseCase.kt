/*
 * Fetches one saving account identified by both iban and currency as a Single; the repository call
 * runs on the IO scheduler and the result is observed on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.SavingAccountModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSavingAccountUseCase(
    private val accountRepository: AccountApi
) {

    fun getSavingAccount(iban: String, currency: String): Single<SavingAccountModel> =
        accountRepository.getSavingAccount(iban, currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
