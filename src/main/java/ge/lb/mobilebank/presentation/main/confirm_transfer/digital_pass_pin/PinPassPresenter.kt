package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin

import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks

/**
 * Hosts the Digipass PIN check for confirm screens. It is the navigator of the hosted
 * PinCodeFragment (opened with fromDummy = true), whose presenter calls openAuthorizedScreen once
 * the PIN is right.
 */
class PinPassPresenter : BasePresenter<PinPassView>(), RalriVelPresenterCallbacks {

    override fun openAuthorizedScreen() {
        view?.finishWithResult(true)
    }

    override fun onExitRequested() {
        view?.finishWithResult(false)
    }

    override fun recheckAuthorization() {
        view?.finishWithResult(false)
    }

    // Registration and login are not part of the PIN check; nothing to do here.
    override fun showAddUser() {}

    override fun startFingerprintRegistration(ragistrationToken: String?, phoneNumber: String?) {}

    override fun startPinLogin(ragistrationToken: String?, phoneNumber: String?, requestLogin: Boolean) {}
}
