/*
 * Asks the deposit service whether cashback already exists for an account number and currency
 * pair. The request is subscribed on the RxJava IO scheduler, and its list result or error is
 * delivered on the Android main thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for checkCashbackExists
 * @param depositRepository the repository
 */

class CheckCashbackExists(private val depositRepository: DepositService) {
    /**
     * Both strings go to the repository unchanged and in the same order. Any operators a caller
     * chains after this run on the main thread.
     */
    fun checkCashbackExists(
        accountNumberToAddCashback: String,
        accountCurrencyToAddCashback: String
    ): Single<List<CashbackExistsModel>> =
        depositRepository.checkCashbackExists(
            accountNumberToAddCashback,
            accountCurrencyToAddCashback
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
