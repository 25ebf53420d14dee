/*
 * Looks up a person's username through the auth repository from a FindPersonRequest. The Single
 * runs on the IO scheduler and emits the FindPersonUsernameResponse, or an error, on the Android
 * main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonUsernameResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindPersonUsernameInteractor(private val repository: AuthApi) {

    /**
     * requestConfirmation defaults to false, so callers that omit it send the request without that
     * flag set.
     */
    fun findPersonUsername(
        findPersonRequest: FindPersonRequest,
        requestConfirmation: Boolean = false
    ): Single<FindPersonUsernameResponse> {
        return repository.findPersonUsername(
            findPersonRequest,
            requestConfirmation
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
