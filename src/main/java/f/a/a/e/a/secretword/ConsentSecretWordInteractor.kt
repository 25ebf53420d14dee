/*
 * Sends a secret-word consent request through the repository and returns the validation response
 * as a Single, with the network call started on the IO scheduler.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConsentSecretWordInteractor(private val secretWordRepository: SecretWordApi) {

    fun consentSecretWord(consentSecretWordRequest: ConsentSecretWordRequest): Single<SecretWordValidateResponse> {
        // The request object is passed through unchanged; observeOn makes subscribers receive the
        // response or error on the Android main thread.
        return secretWordRepository.consentSecretWord(consentSecretWordRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
