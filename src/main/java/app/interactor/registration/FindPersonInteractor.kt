/*
 * Looks up a person through the auth repository using a FindPersonRequest. The Single subscribes
 * on the IO scheduler and emits the FindPersonResponse, or an error, on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindPersonInteractor(private val repository: AuthApi) {

    fun findPerson(findPersonRequest: FindPersonRequest): Single<FindPersonResponse> {
        return repository.findPerson(findPersonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
