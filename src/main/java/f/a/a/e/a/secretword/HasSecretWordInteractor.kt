/*
 * Asks the repository whether a secret word exists, taking no input and returning the response as
 * a Single.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HasSecretWordInteractor(private val secretWordRepository: SecretWordApi) {

    fun hasSecretWord(): Single<HasSecretWordResponse> {
        // The call is started on the IO pool, and its result is handed back on the main thread.
        return secretWordRepository.hasSecretWord()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
