/*
 * Requests provisional data for one card from the account repository and returns the response as a
 * Single.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataRequest
import ge.lb.mobilebank.data.models.network.gpay_provision.ProvisionalDataResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetProvisionalDataUseCase(
    private val accountRepository: AccountApi
) {

    /**
     * The cardId and request body go to the repository unchanged; the call runs on the IO
     * scheduler, and its response or error reaches subscribers on the main thread.
     */
    fun getProvisionalData(
        cardId: String,
        provisionalDataRequest: ProvisionalDataRequest
    ): Single<ProvisionalDataResponse> =
        accountRepository.requestProvisionalData(cardId, provisionalDataRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
