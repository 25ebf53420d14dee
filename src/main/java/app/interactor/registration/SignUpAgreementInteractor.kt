/*
 * Downloads the sign-up document for an operation id as a raw ResponseBody. The request runs on
 * the IO scheduler and the body is emitted on the Android main thread, where the caller reads it.
 */
package app.interactor.registration

import app.repository.AuthApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class SignUpAgreementInteractor(private val userRepository: AuthApi) {

    fun signUpAgreement(requestConfirmation: Boolean, operationId: String): Single<ResponseBody> {
        return userRepository.getSignUpDocument(requestConfirmation, operationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
