/*
 * Drives the fingerprint step: it creates the key before asking the view to prompt, and when
 * continuing it stores the fingerprint flag only if the switch is on. It then always starts PIN
 * login with the token and phone number it was built with.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper

class FingerprintPresenter(
    private val localDataProvider: LocalDataProvider,
    private val registrationToken: String?,
    private val phoneNumber: String?,
    private val navigator: RalriVelPresenterCallbacks
) : BasePresenter<FingerprintView>() {

    fun showPromptIfEnabled() {
        val available = KeyStoreHelper.createKey("digipass_finger")
        if (available) {
            view?.showFingerprintPrompt()
        }
    }

    fun continueToDigipass() {
        // The flag is only ever set to true here and is never cleared.
        if (view?.isFingerprintEnabled() == true) {
            localDataProvider.setDigipassFingerprintEnabled(true)
        }
        navigator.startPinLogin(registrationToken, phoneNumber, false)
    }

    fun openAboutInfo() {
        view?.showFingerprintInfo()
    }
}
