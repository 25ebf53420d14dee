/*
 * Chooses which digipass screen the view shows. It is built with the launch flags and an optional
 * approval request, and checkAuthorization is the decision point, run on first attach, from the
 * home menu item and through recheckAuthorization. The callback methods let child screens switch
 * steps or exit by going back through the same view calls.
 */
package ge.lb.mobilebank.presentation.digipass

import android.util.Log
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.repository.RalriVelService
import com.twilio.auth.TwilioAuth
import com.twilio.auth.external.ApprovalRequest
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore

class RalriVelPresenter(
    private val localDataProvider: LocalDataProvider,
    private val pinLogin: Boolean,
    private val presentAddUser: Boolean,
    private val fromUnauthorized: Boolean,
    private val approvalRequest: ApprovalRequest?,
    private val approve: Boolean,
    private val twilioAuth: TwilioAuth,
    private val ralriVelRepository: RalriVelService
) : BasePresenter<RalriVelView>(), RalriVelPresenterCallbacks {

    /**
     * One-shot flag: true only when built with a request and cleared after the first delivery, so
     * later openAuthorizedScreen calls do not reopen the details.
     */
    private var addApprovalRequest = approvalRequest != null

    /**
     * Ready needs the device registered plus either a PIN key for the current active state or a
     * non-blank pass status; for example, a stored PIN key on an unregistered device gives false
     * and leads to add user.
     */
    private val isDigipassReady: Boolean
        get() = ((PinKeyStore.hasPinKey("digipass", localDataProvider.isDigipassActive(), false)
                || ralriVelRepository.getPassStatus().isNotBlank()) && twilioAuth.isDeviceRegistered)

    fun requestAuthDialog() {
        view?.showAuthTextDialog()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        checkAuthorization()
    }

    /**
     * An active session opens the authorized screen; otherwise the pinLogin flag forces PIN, a
     * stored fingerprint key asks for biometrics, a biometric-capable device never offered it goes
     * to fingerprint registration, and anything else falls back to PIN. The !! throws when no view
     * is attached.
     */
    fun checkAuthorization() {
        if (isDigipassReady) {
            if (view?.isRalriVelAuthorized()!!) {
                Log.i("DIGIPASS", "getIsRalriVelAuthorized")
                openAuthorizedScreen()
            } else {
                if (pinLogin) {
                    Log.i("DIGIPASS", "pinLogin")
                    startPinLogin("", "", false)
                } else if (KeyStoreHelper.hasKey("digipass_finger")) {
                    Log.i("DIGIPASS", "isFingerPrintActive(DIGIPASS_FINGER)")
                    requestAuthDialog()
                } else if (!localDataProvider.isBiometricSuggested() && view?.canSuggestBiometric() == true) {
                    Log.i("DIGIPASS", "goToBiometricSuggestion")
                    startFingerprintRegistration(null, null)
                } else {
                    startPinLogin("", "", false)
                }
            }
        } else {
            Log.i("DIGIPASS", "drawAddUser")
            view?.showAddUser()
        }
    }

    fun isRegisteredUser(): Boolean = localDataProvider.isUserRegistered()

    fun requestIntro() {
        view?.showIntroFragment()
    }

    fun requestFaq() {
        view?.openFaq()
    }

    fun openSetupScreen() {
        if (presentAddUser) {
            view?.showRegisterFragment()
        } else {
            view?.showDigipassSetup()
        }
    }

    fun isDigipassEnabled() = localDataProvider.isDigipassActive()

    fun deliverApprovalRequest() {
        if (addApprovalRequest) {
            // The !! holds because the flag starts as approvalRequest != null and is only ever
            // cleared.
            view?.openApprovalRequest(approvalRequest!!, approve)
            addApprovalRequest = false
        }
    }

    fun isUnauthorized() = fromUnauthorized

    fun exitScreen() {
        view?.exitToUnauthorized()
    }

    override fun startPinLogin(ragistrationToken: String?, phoneNumber: String?, requestLogin: Boolean) {
        view?.showPinLogin(ragistrationToken, phoneNumber)
    }

    override fun onExitRequested() {
        exitScreen()
    }

    override fun openAuthorizedScreen() {
        view?.openAuthorizedScreen()
    }

    override fun showAddUser() {
        view?.showAddUser()
    }

    /**
     * Nulls become empty strings because the view takes non-null values.
     */
    override fun startFingerprintRegistration(ragistrationToken: String?, phoneNumber: String?) {
        view?.showFingerprintRegistration(
            ragistrationToken.orEmpty(), phoneNumber.orEmpty()
        )
    }

    override fun recheckAuthorization() {
        checkAuthorization()
    }
}
