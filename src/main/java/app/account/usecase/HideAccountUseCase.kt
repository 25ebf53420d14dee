package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.network.account.HiddenAccountRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HideAccountUseCase(
    private val accountRepository: AccountApi
) {

    /**
     * Completes once the repository call finishes; it runs on io and the completion is delivered
     * on the main thread.
     */
    fun hideAccount(request: HiddenAccountRequest): Completable =
        accountRepository.hiddenAccount(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
