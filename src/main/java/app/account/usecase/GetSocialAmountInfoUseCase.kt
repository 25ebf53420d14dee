/*
 * Fetches the social amount info, which takes no arguments, as a Single; the repository call runs
 * on the IO scheduler and the result is delivered on the main thread.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSocialAmountInfoUseCase(
    private val accountRepository: AccountApi
) {

    fun getSocialAmountInfo(): Single<SocialAmountInfoModel> =
        accountRepository.getSocialAmountInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
