/*
 * Submits the user's sign-up consent, given as a UserSignUpConsentRequest with the
 * requestConfirmation flag, to the auth repository. The Single runs on the IO scheduler and emits
 * a UserRegistrationResponse, or an error, on the Android main thread.
 */
package app.interactor.registration

import app.repository.AuthApi
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import ge.lb.mobilebank.data.models.network.registration.UserSignUpConsentRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpConsentInteractor(private val userRepository: AuthApi) {

    fun signUpConsent(
        requestConfirmation: Boolean,
        userSignUpConsentRequest: UserSignUpConsentRequest
    ): Single<UserRegistrationResponse> {
        return userRepository.signUpConsent(requestConfirmation, userSignUpConsentRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
