/*
 * Turns the card form into an identification request and, on success, continues to the password
 * reset step. submitIdentification reads the expiry, prefix and suffix from the attached view. The
 * fragment calls updateNextButtonState on each edit, so Next is enabled only when all three fields
 * are at full length.
 */
package ge.lb.mobilebank.presentation.registration.identification

import app.feature.base.BasePresenter
import app.interactor.registration.SignUpIdentificationInteractor
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

class IdentificationPresenter(
    private val signUpIdentificationInteractor: SignUpIdentificationInteractor,
    private val registrationNavigator: RegistrationNavigator,
    private var registrationData: RegistrationData
) : BasePresenter<IdentificationView>() {

    companion object IdentificationPresenterCompanion


    /**
     * An expiry of "07/25" splits into month 7 and year 2025. Only the last two year digits are
     * typed, so "20" is put in front of them.
     */
    fun submitIdentification() {
        val expiryParts: List<String> = view?.expiryDate!!.split("/")
        val month = expiryParts[0].toInt()
        val year = ("20" + expiryParts[1]).toInt()
        val request = SignUpIdentificationRequest(
            operationId = registrationData.operationId,
            cardSuffix = view?.fourDigitCode,
            cardPrefix = view?.sixDigitCode,
            cardMonth = month,
            cardYear = year,
            identificationMethod = 3
        )
        addDisposable(
            signUpIdentificationInteractor.signUpIdentification(registrationData.isResetPassword, request)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {

                        // Passes on a copy with showSecretWordSetupScreen set to false, a flag
                        // CredentialsPresenter reads when choosing the next screen. The stored
                        // registrationData is left unchanged.
                        registrationNavigator.navigateToPasswordReset(registrationData.copy(showSecretWordSetupScreen = false))
                    }
                })
        )
    }

    /**
     * A null field counts as incomplete, because a null length never equals the target.
     */
    fun updateNextButtonState() {
        val sixDigits = view?.sixDigitCode?.length == 6
        val fourDigits = view?.fourDigitCode?.length == 4
        val expiry = view?.expiryDate?.length == 5
        view?.setNextButtonEnabled(sixDigits && fourDigits && expiry)
    }


}
