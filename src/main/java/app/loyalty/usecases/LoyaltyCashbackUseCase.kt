/*
 * Gets loyalty cashback data through AuthApi, doing the network call on the io scheduler and
 * delivering the response on the main thread.
 */
package app.loyalty.usecases

import app.repository.AuthApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse

class LoyaltyCashbackUseCase(private val userRepository: AuthApi) {
    fun getLoyaltyCashback(): Single<LoyaltyCashbackResponse> {
        // The field is named userRepository but holds an AuthApi, and getLoyaltyCashback is called
        // on it directly.
        return userRepository.getLoyaltyCashback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
