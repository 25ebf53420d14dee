/*
 * Asks the repository to show the current secret word and returns the response as a Single.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ViewSecretWordInteractor(private val secretWordRepository: SecretWordApi) {

    fun viewSecretWord(): Single<SecretWordValidateResponse> {
        // There are no parameters; the call starts on the IO pool, and the result is delivered on
        // the main thread.
        return secretWordRepository.viewSecretWord()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
