/*
 * Lists what the presenter asks of the disclaimer screen: showing the text and whichever terms
 * apply, reading each checkbox, toggling submit, queuing the agreement download and opening
 * confirmation.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.registration.RegistrationData

interface DisclaimerView : BaseView {
  fun showDisclaimerText(disclaimerText: String)
  fun showDisclaimerTerms()
  fun showNumberVerificationTerms()
  fun showSecretWordTerms()
  fun isDisclaimerAgreed(): Boolean
  fun isVerificationAgreed(): Boolean
  fun isSecretWordAgreed(): Boolean
  fun setSubmitEnabled(isEnabled: Boolean)
  fun startAgreementDownload(operationId: String)
  fun openConfirmRegistration(registrationData: RegistrationData)
}
