/*
 * Drives the digipass PIN screen in one of two modes fixed by pid. With an empty pid it verifies
 * each entered PIN, counts failures and opens the authorized screen on success. With a non-empty
 * pid it takes the PIN twice, stores its salted hash and registers the device with Twilio under
 * pid. rCode serves as the failure counter or as the step, and code keeps the first entry between
 * steps.
 */
package ge.lb.mobilebank.presentation.digipass.pin

import android.content.DialogInterface

import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.auth.TwilioAuth

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.logging.interactor.SendErrorLogInteractor
import app.repository.RalriVelService

import io.reactivex.Completable

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore

import java.util.UUID

class RalriVelPinPresenter(
    private val ralriVelRepository: RalriVelService,
    private val pid: String?,
    private val phoneNumber: String?,
    private val isFromDummy: Boolean,
    private val twilioAuth: TwilioAuth,
    private val sendErrorInteractor: SendErrorLogInteractor,
    private val ralriVelNavigator: RalriVelPresenterCallbacks,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<PinCodeView>() {

    private var code = ""

    // Stores the hash of PIN + a fresh random salt, and the salt itself
    private fun savePidToPref(): Boolean {
        // A new UUID salt is made on each save, so setting the same PIN twice stores different
        // hashes.
        val salt = UUID.randomUUID().toString()
        // view!! throws if the view is detached, and the catch block in onPinEntered reports that.
        val hashPin = PinKeyStore.hashPin("${view!!.getPin()}$salt")
        ralriVelRepository.confirmPassCode(hashPin)
        ralriVelRepository.setPassId(salt)
        return true
    }

    // Checks the entered PIN against the stored one
    private fun isNewPin(): Boolean {
        return when {
            // When a digipass key is present in the stored pin key data, the stored pass id is
            // compared with the raw PIN.
            PinKeyStore.hasPinKey("digipass", localDataProvider.getPinKeyData(), false) -> {
                ralriVelRepository.getPassId() == view?.getPin()
            }
            else -> {
                // Otherwise the PIN is joined with the getPassPhone value, hashed the same way
                // savePidToPref hashes, and compared with getPassStatus.
                val passId = ralriVelRepository.getPassStatus()
                val salt = ralriVelRepository.getPassPhone()
                PinKeyStore.hashPin("${view!!.getPin()}$salt") == passId
            }
        }
    }

    fun openAuthorizedScreen() {
        ralriVelNavigator.openAuthorizedScreen()
    }

    fun onCancel() {
        view?.deleteDigit()
    }

    override fun onFirstAttach() {
        when {
            !pid.isNullOrEmpty() -> view?.showLabel(R.string.set_pin)
            isFromDummy -> view?.showLabel(R.string.enter_digipass_pin_text)
        }
    }

    // Failed attempts when entering the PIN; step of the flow when setting it
    private var rCode = 0
    fun onPinEntered() {

        if (pid.isNullOrEmpty()) {

            // Example: after five wrong PINs rCode is 5, so the sixth entry shows the blocked
            // dialog without checking the PIN, then the counter resets to 0. A true isPassEnabled
            // blocks regardless of the count.
            if (rCode > 4 || ralriVelRepository.isPassEnabled()) {
                view?.showBlockedDialog()
                ralriVelRepository.refreshPassState()
                rCode = 0
            } else {
                if (isNewPin()) {
                    ralriVelNavigator.openAuthorizedScreen()
                } else {
                    // Counts the failure; dismissing the dialog clears the fields for the next
                    // attempt.
                    rCode++
                    view?.showErrorDialog(
                        messageId = R.string.wrong_pin_code_text,
                        title = R.string.error_,
                        dismissListener = DialogInterface.OnDismissListener { view?.clearPinFields() }
                    )
                }
            }

        } else {
            // In set mode, step 0 stores the first entry and step 1 compares the repeat with it.
            when (rCode) {
                0 -> {
                    code = view?.getPin() ?: ""
                    rCode++
                    view?.showLabel(R.string.repeat_pin_code)
                    view?.clearPinFields()
                }
                1 -> {
                    // A mismatch returns to step 0 with the set-PIN label, so both entries must be
                    // typed again.
                    if (view?.getPin() != code) {
                        code = ""
                        view?.clearPinFields()
                        view?.showMessage(R.string.pin_does_not_match_text)
                        rCode = 0
                        view?.showLabel(R.string.set_pin)
                        return
                    }
                    try {
                        if (savePidToPref()) {
                            view?.showLoading()
                            // phoneNumber!! throws when it is null, and the catch below reports
                            // that.
                            ralriVelRepository.savePhoneNumber(phoneNumber!!)
                            // pid is non-empty here and serves as the Twilio registration token.
                            registerPushToken(pid)
                        }
                    } catch (e: Exception) {
                        var location = ""
                        // location is the first stack frame from the app's own package, or empty
                        // if none is found.
                        for (trace in e.stackTrace) {
                            if (trace.className.startsWith("ge.lb.mobilebank")) {
                                location =
                                    "Class - ${trace.fileName} lineNumber - ${trace.lineNumber} method - ${trace.methodName}"
                                break
                            }
                        }
                        sendErrorInteractor.sendErrorLog(
                            location, e.toString().replace("\"", ""), AppHelper.getDeviceInfo()
                        )
                            .subscribe()
                        view?.showDefaultError()
                    }
                }
            }
        }
    }

    // Registers the device with Twilio using the Firebase push token, if one was obtained
    private fun registerPushToken(registrationToken: String) {
        // The token arrives asynchronously; if fetching fails, pushToken stays null and
        // registration is still attempted.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            var pushToken: String? = null
            if (task.isSuccessful) {
                pushToken = task.result
            }
            // Runs on the io scheduler; the registered flag is set only if registerDevice returns
            // without throwing.
            Completable.fromAction {
                twilioAuth.registerDevice(registrationToken, pushToken)
                localDataProvider.setDigipassRegistered(true)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    view?.showApprovalSheet()
                }, {
                    view?.hideLoading()
                    view?.showDefaultError()
                })
        }
    }

    fun showKey(key: String) {
        view?.appendDigit(key)
    }
}
