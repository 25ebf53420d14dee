/*
 * Fetches raw response bodies for secret-word screens. One method loads the image for an operation
 * id, and the other loads the terms; both share the same IO-to-main-thread scheduling.
 */
package f.a.a.e.a.secretword

import app.repository.SecretWordApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class SecretWordOperationInteractor(private val secretWordRepository: SecretWordApi) {

    fun fetchOperation(operationId: String): Single<ResponseBody> {
        // The body is returned unparsed, so the subscriber must read and close the ResponseBody
        // itself.
        return secretWordRepository.getSecretWordImage(operationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchDefaultOperation(): Single<ResponseBody> {
        // Takes no id and calls getSecretWordTerms rather than getSecretWordImage.
        return secretWordRepository.getSecretWordTerms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
