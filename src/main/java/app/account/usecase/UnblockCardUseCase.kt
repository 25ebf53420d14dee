/*
 * Unblocks a card by sending its id and an UnblockCardRequestModel to the repository and returns
 * the updated CardModel as a Single; the call runs on the IO scheduler and the result arrives on
 * the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.digital_card.UnblockCardRequestModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnblockCardUseCase(
    private val accountRepository: AccountApi
) {

    fun unblockCard(cardId: String, unblockCardRequestModel: UnblockCardRequestModel): Single<CardModel> =
        accountRepository.unblockAccountCard(cardId, unblockCardRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
