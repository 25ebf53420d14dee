/*
 * Drives the disclaimer screen. It shows only the terms that apply to this registration, loads the
 * disclaimer text, counts how many shown terms are still unaccepted, and sends the consent to the
 * server before opening confirmation. Both network calls bind their observers to view!!, so a view
 * must be attached when they start.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer

import app.interactor.registration.SignUpAgreementInteractor
import app.interactor.registration.SignUpConsentInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.registration.UserRegistrationResponse
import ge.lb.mobilebank.data.models.network.registration.UserSignUpConsentRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import okhttp3.ResponseBody

class DisclaimerPresenter(
    private val getUserAgreementInteractor: SignUpAgreementInteractor,
    private val signUpConsentInteractor: SignUpConsentInteractor,
    private val registrationData: RegistrationData
) : BasePresenter<DisclaimerView>() {

  // Number of shown terms not yet accepted; submit is enabled only at zero.
  private var uncheckedCount: Int = 0

  override fun onFirstAttach() {
    // Each shown term adds one to the counter. A new registration with an unverified number,
    // passed biometrics and a set secret word shows all three terms and starts at 3. A password
    // reset with a verified number and no secret word shows none and stays at 0.
    if (!registrationData.isResetPassword) {
      view?.showDisclaimerTerms()
      uncheckedCount++
    }
    if (!registrationData.hasVerifiedNumber
        && registrationData.hasPassedBiometricVerification == true) {
      view?.showNumberVerificationTerms()
      uncheckedCount++
    }
    if (registrationData.hasSetSecretWord == true) {
      view?.showSecretWordTerms()
      uncheckedCount++
    }
    addDisposable(
        getUserAgreementInteractor
            .signUpAgreement(
                registrationData.isResetPassword,
                registrationData.operationId)
            .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
              override fun onData(response: ResponseBody) {
                view?.showDisclaimerText(response.string())
              }
            }))
  }

  internal fun isPasswordReset() = registrationData.isResetPassword

  fun onAgreementToggled(isChecked: Boolean) {
    // With 2 terms shown, checking both takes the count to 1 and then 0, which enables submit.
    // Unchecking one returns the count to 1 and disables submit again.
    if (isChecked) {
      uncheckedCount--
    } else {
      uncheckedCount++
    }
    view?.setSubmitEnabled(uncheckedCount == 0)
  }

  fun onDownloadClicked() {
    view?.startAgreementDownload(registrationData.operationId)
  }

  fun sendRequest() {
    // Submit is disabled before the request so a second tap cannot send it again while it runs.
    view?.setSubmitEnabled(false)
    val req = UserSignUpConsentRequest(operationId = registrationData.operationId)
    // Each flag is null when no view is attached.
    req.disclaimerAgreed = view?.isDisclaimerAgreed()
    req.disclaimerAgreedVerification = view?.isVerificationAgreed()
    req.disclaimerAgreedSecretWord = view?.isSecretWordAgreed()
    addDisposable(
        signUpConsentInteractor
            .signUpConsent(registrationData.isResetPassword, req)
            .subscribeWith(object : SecureBaseObserver<UserRegistrationResponse>(view!!) {
              override fun onData(response: UserRegistrationResponse) {
                view!!.openConfirmRegistration(registrationData)
              }
            }))
  }
}
