/*
 * Sends a SetUpSecretWordRequest, together with the requestConfirmation flag, to the auth
 * repository. The Completable subscribes on the IO scheduler and reports completion or error on
 * the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.SetUpSecretWordRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetUpSecretWordInteractor(private val userRepository: AuthApi) {

    fun setUpSecretWord(requestConfirmation: Boolean, setUpSecretWordRequest: SetUpSecretWordRequest): Completable {
        return userRepository.setUpSecretWord(requestConfirmation, setUpSecretWordRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
