/*
 * Blocks a card through the account repository, running the call on the IO scheduler and
 * delivering the returned CardModel or error on the Android main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.CardModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlockCardUseCase(
    private val accountRepository: AccountApi
) {

    fun blockCard(cardId: String): Single<CardModel> =
        accountRepository.blockAccountCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
