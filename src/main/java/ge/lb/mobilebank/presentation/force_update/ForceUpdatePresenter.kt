/*
 * Decides the force-update screen's reaction to a digipass tap: a true isPassEnabled shows the
 * blocked dialog, and anything else moves on to digipass login; isRegistered asks TwilioAuth
 * directly.
 */
package ge.lb.mobilebank.presentation.force_update

import com.twilio.auth.TwilioAuth

import app.feature.base.BasePresenter
import app.repository.RalriVelService

class ForceUpdatePresenter(
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth
): BasePresenter<ForceUpdateView>() {
    fun isRegistered(): Boolean {
        return twilioAuth.isDeviceRegistered()
    }
    fun checkDigipassBlocked() {
        when {
            ralriVelRepository.isPassEnabled() -> {
                view?.showBlocked()
            }
            else -> {
                view?.showDigipassAuth()
            }
        }
    }

    fun restartApp() {
        view?.restartApp()
    }
}
