/*
 * Submits a secret word for validation through the repository and returns the server's validation
 * response as a Single.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidateSecretWordInteractor(private val secretWordRepository: SecretWordApi) {

    fun validateSecretWord(secretWordValidateRequest: SecretWordValidateRequest): Single<SecretWordValidateResponse> {
        // The request is passed through unchanged; the call starts on the IO pool, and the
        // response or any error arrives on the main thread.
        return secretWordRepository.validateSecretWord(secretWordValidateRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
