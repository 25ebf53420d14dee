/*
 * Declares what a presenter can ask the credit info agreement screen to do: show loading, button
 * state and errors, handle the PIN and biometric prompt, display the agreement HTML and start its
 * download.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement

import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface CreditInfoAgreementView : AuthMethodListener {
    fun setLoading(loading: Boolean)

    fun startAgreementDownload()

    fun setButtonEnabled(enabled: Boolean)

    override fun showError(error: String)

    fun getPinCode(): String

    fun showDigitalPassRequestSent()

    override fun hideKeyboard()

    override fun hideProgress()

    /**
     * When called with no argument, enabled is false.
     */
    fun showPinCode(enabled: Boolean = false)
    /**
     * The html parameter accepts null.
     */
    fun showAgreement(html: String?)
    fun showBiometricPrompt(sub: String)
}
