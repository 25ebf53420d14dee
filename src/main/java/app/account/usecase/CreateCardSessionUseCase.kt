/*
 * Sends a card session request to the account repository and returns its response as a Single.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.network.account.CreateCardSessionRequest
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateCardSessionUseCase(
    private val accountRepository: AccountApi
) {

    /**
     * subscribeOn moves the repository call onto the IO pool, and observeOn hands the response or
     * error to subscribers on the main thread so they can update views.
     */
    fun createCardSession(createCardSessionRequest: CreateCardSessionRequest): Single<PriteRixCreateDetailsSessionResponse> =
        accountRepository.createCardSession(createCardSessionRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
