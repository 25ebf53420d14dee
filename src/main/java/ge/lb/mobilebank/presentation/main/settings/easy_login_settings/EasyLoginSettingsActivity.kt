/*
 * Lets the user turn PIN and fingerprint quick login on or off, with the presenter deciding which
 * dialog to show and making the server calls. Switch taps are reported when the finger lifts, and
 * the presenter answers through the view methods. Confirmation dialogs either continue the flow or
 * ask the presenter to redraw the switches from the stored login method. Enabling goes through a
 * biometric prompt, an operation signed in OperationSignCallback, and an authorization screen
 * started with request code 6, whose result ends this screen. onResume re-reads the stored method
 * so the switches match after returning from other screens.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.biometric.BiometricPrompt
import app.ui.binding2.EasyLoginSettingsBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity

class EasyLoginSettingsActivity : BaseActivity<EasyLoginSettingsPresenter>(), EasyLoginSettingsView {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EasyLoginSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: EasyLoginSettingsBinding
    /**
     * Held so the lockout handler can cancel the running prompt; cleared in onDestroy.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EasyLoginSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before listeners exist and before onResume calls refreshLoginMethod.
        presenter.attach(this)

        setupToolbarAndListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        biometricPrompt = null
    }


    override fun onResume() {
        super.onResume()
        presenter.refreshLoginMethod()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupToolbarAndListeners() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Programmatic isChecked changes in updatePinUi and updateFingerprintUi do not fire these
        // touch listeners, so only real taps reach the presenter.
        binding.swPincodeLogin.setOnTouchListener(::onPinSwitchTouched)
        binding.swFingerprintLogin.setOnTouchListener(::onFingerprintSwitchTouched)
        binding.clTrustedDevices.setOnClickListener(::onTrustedDevicesClick)
    }

    private fun onPinSwitchTouched(view: View?, motionEvent: MotionEvent): Boolean {
        // Acting only on ACTION_UP gives one presenter call per tap. Returning false leaves the
        // event to the switch, which still toggles itself, so the cancel paths must redraw it.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            presenter.onPinSwitchChanged()
        }
        return false
    }

    private fun onFingerprintSwitchTouched(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            presenter.onFingerprintSwitchChanged()
        }
        return false
    }

    override fun navigateToUnauthorized() {
        UnauthorizedActivity.start(this, false)
    }

    /**
     * Starts with both switches off and turns on what the method implies: PIN_CODE checks only the
     * PIN switch, BIOMETRIC checks both, and null or other values leave both off.
     */
    override fun showLoginMethod(method: LoginMethod?) {
        updatePinUi(false)
        updateFingerprintUi(false)

        method?.let {
            when (it) {
                LoginMethod.PIN_CODE -> {
                    updatePinUi(true)
                }

                LoginMethod.BIOMETRIC -> {
                    updateFingerprintUi(true)
                    updatePinUi(true)
                }

                else -> {}
            }
        }

        // If the stored method is BIOMETRIC but the device now has no enrolled fingerprints, the
        // key is deleted and easy login removed. On success the presenter re-reads the method and
        // calls back here.
        if (!androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(this).hasEnrolledFingerprints() &&
            method == LoginMethod.BIOMETRIC
        ) {
            presenter.removeEasyLoginIfValid()
            updateFingerprintUi(false)
        }
    }

    override fun openAuthorizationWithSignature(signature: String, operationId: String) {
        // Both branches use request code 6, so onActivityResult handles the outcome. An existing
        // PIN login is asked to confirm its PIN; otherwise the started screen enables one.
        if (presenter.isPinCodeLogin()) {
            AuthorizationEasyMethodsActivity.startForResult(
                this,
                6,
                signature,
                operationId,
                confirmPinCode = true
            )
        } else {
            AuthorizationEasyMethodsActivity.startForResult(
                this,
                6,
                signature,
                operationId,
                enablePinCode = true
            )
        }
    }

    private fun onTrustedDevicesClick(view: View) {
        openTrustedDevices()
    }

    private fun openTrustedDevices() {
        TrustedDevicesActivity.start(this)
    }

    override fun showAboutPincode() {
        showConfirmDialog(

            message = getString(R.string.about_pincode_text),
            positiveListener = this::onAboutPincodeConfirm,
            negativeListener = this::onAboutPincodeCancel,
            negativeTextRes = R.string.cancel
        )
    }

    /**
     * Called once from the presenter's onFirstAttach. When biometrics are unavailable, the
     * fingerprint switch is disabled and its description greyed; otherwise nothing changes.
     */
    override fun showFingerprintUnavailable() {
        if (!KeyStoreHelper.isBiometricAvailable(this)) {
            binding.swFingerprintLogin.isEnabled = false
            binding.tvFingerprintDescription.text = getString(R.string.no_enrolled_fingerprint)
            binding.tvFingerprintDescription.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.border_grey))
        }
    }

    override fun showDisableFingerprintWarning() {
        showConfirmDialog(

            message = getString(R.string.disable_fingerprint_warning),
            positiveListener = this::onDisableFingerprintConfirmed,
            negativeListener = this::onDisableFingerprintCancelled,
            negativeTextRes = R.string.cancel
        )
    }

    override fun showBiometricPrompt(sub: String) {
        // Create the BiometricPrompt
        val promptTitle = getString(R.string.sign_in_mobile)
        biometricPrompt = showBiometricFromActivity(
            
            sub,
            promptTitle,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(i: Int, errString: CharSequence) {
                    // Only ERROR_LOCKOUT gets a response; this callback ignores other error codes.
                    if (i == BiometricPrompt.ERROR_LOCKOUT) {
                        // too many failed attempts, the sensor is locked
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread { showBlockedFingerprintDialog() }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Hands the signature to the presenter on the UI thread, which sends the
                    // public key and continues in OperationSignCallback.
                    runOnUiThread { sendSignature(result) }
                }
            })
    }

    private fun showBlockedFingerprintDialog() {
        val message = getString(R.string.fingerprint_block_text_2)
        showHtmlDialog(message)
    }

    private fun sendSignature(result: BiometricPrompt.AuthenticationResult) {
        // OperationSignCallback later uses this signature to sign the operation id.
        val signature = result.cryptoObject?.signature
        presenter.initializeBiometrics(signature!!)
    }

    override fun showDisablePincodeWarning() {
        showConfirmDialog(

            message = getString(R.string.disable_pincode_warning),
            positiveListener = this::onDisablePinConfirmed,
            negativeListener = this::onDisablePinCancelled,
            negativeTextRes = R.string.cancel
        )
    }

    /**
     * Removes easy login on the server and logs out on success.
     */
    private fun onDisablePinConfirmed(dialog: DialogInterface, which: Int) {
        presenter.disableEasyLogin(true)
    }

    /**
     * Redraws the switches from the stored method, undoing the toggle the tap already made.
     */
    private fun onDisablePinCancelled(dialog: DialogInterface, which: Int) {
        presenter.refreshLoginMethod()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 6 ending with -6 or RESULT_OK closes the screen, and -6 also clears
        // the stored login method first. Any other result keeps the screen open, and onResume
        // redraws the switches.
        if (resultCode == -6 || resultCode == RESULT_OK) {
            if (requestCode == 6) {
                if (resultCode == -6) {
                    presenter.logoutAfterPinChange()
                }
                finish()
            }
        }
    }

    /**
     * Starts PIN setup with no signature or operation id and leaves the fingerprint switch off.
     */
    private fun onAboutPincodeConfirm(dialog: DialogInterface, which: Int) {
        updateFingerprintUi(false)

        AuthorizationEasyMethodsActivity.startForResult(
            this,
            6,
            enablePinCode = true
        )
    }

    /**
     * The tap already checked the switch, so cancelling unchecks it.
     */
    private fun onAboutPincodeCancel(dialog: DialogInterface, which: Int) {
        binding.swPincodeLogin.isChecked = false
    }

    /**
     * Leads to key creation and, if that succeeds, to showBiometricPrompt.
     */
    private fun onFingerprintSetupConfirmed(dialog: DialogInterface, which: Int) {
        presenter.requestBiometricAuth()
    }

    private fun onFingerprintSetupCancelled(dialog: DialogInterface, which: Int) {
        updateFingerprintUi(false)
    }

    override fun showFingerprintEnrollmentDialog() {
        // With enrolled fingerprints, the user confirms setup. With none, the switch is reset and
        // a dialog offers the system settings screen, after which onResume redraws the state.
        if (androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
            showConfirmDialog(

                message = getString(R.string.fingerprint_description_text),
                positiveListener = this::onFingerprintSetupConfirmed,
                negativeListener = this::onFingerprintSetupCancelled,
                negativeTextRes = R.string.cancel
            )
        } else {
            updateFingerprintUi(false)

            showConfirmDialog(

                message = getString(R.string.no_fingerprint_enrollment),
                positiveListener = this::onOpenSettingsClick,
                positiveTextRes = R.string.settings,
                negativeTextRes = R.string.cancel
            )
        }
    }

    private fun onOpenSettingsClick(dialog: DialogInterface, which: Int) {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    private fun onDisableFingerprintConfirmed(dialog: DialogInterface, which: Int) {
        presenter.disableEasyLogin(logoutOnSuccess = true)
    }

    private fun onDisableFingerprintCancelled(dialog: DialogInterface, which: Int) {
        presenter.refreshLoginMethod()
    }

    /**
     * Sets the title to the action the switch would perform next and checks the switch; used both
     * to draw state and to revert taps.
     */
    private fun updateFingerprintUi(enabled: Boolean) {
        if (enabled) {
            binding.tvFingerprintTitle.text = getString(R.string.fingerprint_turn_off_text)
        } else {
            binding.tvFingerprintTitle.text = getString(R.string.fingerprint_turn_on_text)
        }
        binding.swFingerprintLogin.isChecked = enabled
    }

    private fun updatePinUi(enabled: Boolean) {
        if (enabled) {
            binding.tvPincodeLogin.text = getString(R.string.turn_off_pincode_login)
        } else {
            binding.tvPincodeLogin.text = getString(R.string.pincode_login)
        }
        binding.swPincodeLogin.isChecked = enabled
    }
}
