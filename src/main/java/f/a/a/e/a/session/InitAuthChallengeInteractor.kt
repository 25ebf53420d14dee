/*
 * Starts an authentication challenge for a username and login method. The request goes through the
 * same repository authenticate call that login uses, but nothing is stored or logged afterward.
 */
package f.a.a.e.a.session

import android.annotation.SuppressLint
import app.repository.AuthApi
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class InitAuthChallengeInteractor(
    private val repository: AuthApi
) {
    fun initChallenge(username: String, loginMethod: LoginMethod): Single<AuthenticationResponse> {
        // AuthenticationRequest.initChallenge builds the request from both inputs; the Single
        // starts on the IO pool and emits the response on the main thread.
        val request = AuthenticationRequest.initChallenge(username, loginMethod)
        return repository.authenticate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
