package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for fetching deposit list available for deposit
 * @param depositRepository the repository
 */

class GetDepositEnabledList(private val depositRepository: DepositService) {
    /**
     * No filtering happens here; the list is fetched on io and delivered on the main thread
     * exactly as the repository returns it.
     */
    fun getDepositEnabledList(): Single<List<DepositEnabledModel>> =
        depositRepository.getDepositEnabledList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
