/*
 * Lets the user turn on fingerprint sign-in for the digipass and then continue to it. onCreate
 * attaches the presenter and wires the button, the switch and the info text to presenter calls.
 * The presenter calls back through the FingerprintView methods: showFingerprintPrompt opens the
 * biometric prompt, showFingerprintInfo shows help, and isFingerprintEnabled reports the switch
 * state. A successful scan and the continue button both end in presenter.continueToDigipass.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

class RalriVelFingerprintActivity : BaseActivity<FingerprintPresenter>(), FingerprintView {

    private var authorized = false

    /**
     * Holds the prompt returned by showBiometricFromActivity so the error callback can cancel it
     * on lockout; only this class can assign it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    companion object {}

    override fun isAuthorized(): Boolean {
        return authorized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_pass_fingerprint)
        // The presenter is attached before the listeners are bound, so no click can reach it
        // unattached.
        presenter.attach(this)
        setTitle(getString(R.string.digital_pass_settings_touch_id_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<Button>(R.id.fingerprint_prompt_b).setOnClickListener {

            // Without an enrolled fingerprint no prompt is requested; the dialog's Settings button
            // opens the general system settings screen, and Cancel has no listener.
            if (FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
                    presenter.showPromptIfEnabled()
            } else {
                val message = getString(R.string.no_fingerprint_enrollment)
                val setSettings = DialogInterface.OnClickListener { _, _ ->
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                showConfirmDialog(message, setSettings, null, R.string.settings, R.string.cancel)
            }
        }
        findViewById<Button>(R.id.continue_b).setOnClickListener {
            presenter.continueToDigipass()
        }
        // Tapping this text asks the presenter to open the about info.
        findViewById<TextView>(R.id.cldp_three).setOnClickListener { presenter.openAboutInfo() }
        // Turning the switch on shows the fingerprint prompt; turning it off does nothing.
        findViewById<SwitchCompat>(R.id.fingerprint_sw).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) { presenter.showPromptIfEnabled() }
        }
    }

    /**
     * The prompt is keyed by the alias "digipass_finger". UI work in the callbacks goes through
     * runOnUiThread, so it runs on the main thread whichever thread delivers the callback.
     */
    override fun showFingerprintPrompt() {
        val title = getString(R.string.sign_in_digipass)

        biometricPrompt = showBiometricFromActivity("digipass_finger", title, object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // On lockout after too many failed attempts, the prompt is cancelled and a
                // blocking notice is shown.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    biometricPrompt?.cancelAuthentication()
                    runOnUiThread { showHtmlDialog(this@RalriVelFingerprintActivity, getString(R.string.fingerprint_block_text_2)) }
                }
                // This runs for every error, including lockout and user cancellation, which
                // BiometricPrompt also reports as errors. It deletes the same keystore alias that
                // TokensPresenter.logout removes.
                AppHelper.deleteKeyStoreAlias("digipass_finger")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A successful scan follows the same path as the continue button.
                runOnUiThread { presenter.continueToDigipass() }
            }
        })
    }

    override fun showFingerprintInfo() {
        val aboutFingerprintDetails = getString(R.string.about_fingerprint)
        showHtmlDialog(this, getString(R.string.set_digipass_fingerprint_question_text), null, aboutFingerprintDetails)
    }
    /**
     * Reads the switch live, so the presenter always sees its current position.
     */
    override fun isFingerprintEnabled(): Boolean {
        return findViewById<SwitchCompat>(R.id.fingerprint_sw).isChecked
    }

}
