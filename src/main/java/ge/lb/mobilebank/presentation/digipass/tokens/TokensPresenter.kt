package ge.lb.mobilebank.presentation.digipass.tokens

import app.feature.base.BasePresenter
import app.repository.RalriVelService
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.TOTPCallback
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore

/**
 * The TokensPresenter provides the logic for RalriVel code display screen.
 *
 * It provides Logout functionality and requests new codes.
 */
class TokensPresenter(
    private val twilioAuth: TwilioAuth,
    private val ralriVelNavigator: RalriVelPresenterCallbacks,
    private val ralriVelRepository: RalriVelService
) : BasePresenter<TokensView>() {

    /**
     * Clears all local data from device
     */
    fun logout() {
        // Unlock then lock, in this order, before the key aliases are removed.
        ralriVelRepository.unlockPass()
        ralriVelRepository.lockPass()
        // The PIN alias is stored under the hashed name, so it must be hashed the same way to
        // delete it.
        AppHelper.deleteKeyStoreAlias(PinKeyStore.hashPin("digipass"))
        // Same alias name that RalriVelFingerprintActivity uses for the biometric prompt.
        AppHelper.deleteKeyStoreAlias("digipass_finger")
        // Clears the library's local data last, after the device keys are gone.
        twilioAuth.clearLocalData()
    }

    fun openTokens() {
        // Resume and fallback both lead to the same authorization recheck.
        ralriVelNavigator.recheckAuthorization()
    }

    /**
     * Requests new TOTP code generation
     */
    fun requestTotp(totpCallBack: TOTPCallback) {
        twilioAuth.getTOTP(totpCallBack)
    }

    fun openRegistration() {
        ralriVelNavigator.showAddUser()
    }

    /**
     * Checks if the device is registered
     */
    fun isRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }

    fun openFallback() {
        ralriVelNavigator.recheckAuthorization()
    }
}
