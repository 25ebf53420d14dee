/*
 * Sends a request to drop the secret word through the repository and returns the validation
 * response as a Single that starts on the IO scheduler.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DropSecretWordInteractor(private val secretWordRepository: SecretWordApi) {

    fun dropSecretWord(dropSecretWordRequest: DropSecretWordRequest): Single<SecretWordValidateResponse> {
        // The request is passed through unchanged; observeOn makes subscribers receive the
        // response or any error on the main thread.
        return secretWordRepository.dropSecretWord(dropSecretWordRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
