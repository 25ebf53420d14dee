/*
 * Loads a text string for the given locale through AvatarApi.getAvatar. The request runs on the IO
 * scheduler and the string is emitted on the Android main thread.
 */
package app.interactor.registration

import app.repository.AvatarApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetBiometricTextInteractor(private val biometricRepository: AvatarApi) {

    fun getBiometricText(locale: String): Single<String> {
        return biometricRepository.getAvatar(locale)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
