/*
 * Fetches the debit-account details for one iban as a Single, running the repository call on the
 * IO scheduler and emitting the result on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.DebitAccountModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetDebitAccountUseCase(
    private val accountRepository: AccountApi
) {

    fun getDebitAccount(iban: String): Single<DebitAccountModel> =
        accountRepository.getDebitAccount(iban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
