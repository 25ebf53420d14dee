/*
 * Queries the deposit service for the open-account limit and returns the raw OkHttp ResponseBody
 * without parsing it. The work runs on the IO scheduler and the body is emitted on the main
 * thread.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Use case for checkOpenAccountLimit
 * @param depositRepository the repository
 */

class CheckOpenAccountLimit(private val depositRepository: DepositService) {
    /**
     * Reading and interpreting the body is left to the subscriber.
     */
    fun checkOpenAccountLimit(): Single<ResponseBody> =
        depositRepository.checkOpenAccountLimit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
