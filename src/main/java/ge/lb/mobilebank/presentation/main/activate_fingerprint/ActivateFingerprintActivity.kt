/*
 * Runs the screen that offers fingerprint sign-in. Clicks go to the presenter, and the presenter
 * calls back through the view methods. When a fingerprint is enrolled, requestBiometricLogin makes
 * a key and calls startBiometricPrompt. On success the unlocked Signature goes to
 * completeBiometricSetup, whose server reply leads to openPincodeWithSignature, and a result of -6
 * from the pincode screen leads on to main. The confirm button and the switch both end in
 * confirmBiometricSetup. The prompt field holds the live BiometricPrompt so that a lockout can
 * cancel it.
 */
package ge.lb.mobilebank.presentation.main.activate_fingerprint

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.pincode.PincodeActivity
import ge.lb.mobilebank.presentation.pincode.PincodeActivity.PincodeMode.ADD
import ge.lb.mobilebank.presentation.pincode.PincodeActivity.PincodeMode.CONFIRM

class ActivateFingerprintActivity :
    BaseActivity<ActivateFingerprintPresenter>(),
    ActivateFingerprintView {
    companion object {}

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_fingerprint)
        // Attaches before the listeners are bound, so any click that reaches the presenter has a
        // view to call back.
        presenter.attach(this)

        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the pincode screen opened with request code 6
        if (resultCode == -6 && requestCode == 6) {
            openMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the last prompt once the activity is destroyed, so the field never points at a
        // prompt from a dead screen.
        prompt = null
    }
    //endregion

    //region Clicks
    private fun bindClickListeners() {
        findViewById<Button>(R.id.activateFingerprintButton)
            .setOnClickListener(::onFingerprintEnableClick)
        findViewById<Button>(R.id.confirmButton)
            .setOnClickListener(::onConfirmClick)
        findViewById<Button>(R.id.aboutButton)
            .setOnClickListener(::onAboutClick)
        findViewById<SwitchCompat>(R.id.confirmSwitch)
            .setOnCheckedChangeListener(::onSwitchChecked)
    }

    private fun onFingerprintEnableClick(v: View) {
        // With no enrolled fingerprint, no key is made and no prompt is shown; the dialog offers a
        // path to the settings screen instead.
        if (FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
            presenter.requestBiometricLogin()
        } else {
            this.showConfirmDialog(
                message = getString(R.string.no_fingerprint_enrollment),
                positiveListener = ::openSecuritySettings,
                positiveTextRes = R.string.settings,
                negativeTextRes = R.string.cancel
            )
        }
    }

    private fun openSecuritySettings(dialog: DialogInterface, which: Int) {
        // Uses the generic settings action, and the dialog and button arguments are ignored.
        startActivity(Intent("android.settings.SETTINGS"))
    }

    private fun onConfirmClick(v: View) {
        presenter.confirmBiometricSetup()
    }

    private fun onAboutClick(v: View) {
        presenter.showAbout()
    }

    /**
     * Turning the switch off does nothing. Turning it on acts like the confirm button, and because
     * isSwitchChecked already reads true, the skip flag gets saved and main opens.
     */
    private fun onSwitchChecked(v: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            presenter.confirmBiometricSetup()
        }
    }
    //endregion

    //region View
    override fun openMain() = MainActivity.start(this)

    override fun openPincodeWithSignature(signature: String, operationId: String) {
        // This must match the request code checked in onActivityResult. Users who sign in by PIN
        // confirm their PIN (CONFIRM), and others create one (ADD); both carry the Base64
        // signature and the operation id.
        val requestCode = 6
        if (presenter.isPinLogin()) {
            PincodeActivity.start(
                this,
                requestCode,
                CONFIRM,
                biometricSignature = signature,
                operationId = operationId
            )
        } else {
            PincodeActivity.start(
                this,
                requestCode,
                ADD,
                biometricSignature = signature,
                operationId = operationId
            )
        }
    }

    override fun showAbout() {
        this.showHtmlDialog(
            message = getString(R.string.about_fingerprint_text),
            title = getString(R.string.about_fingerprint)
        )
    }

    override fun startBiometricPrompt(sub: String) {
        // The result is kept in prompt so the lockout branch below can cancel this same prompt.
        prompt =
            showBiometricFromActivity(sub, getString(R.string.sign_in_mobile), object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Only lockout is handled. Other errors, such as the user dismissing the
                    // prompt, leave the screen as it is with no message.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        prompt?.cancelAuthentication()
                        runOnUiThread {
                            this@ActivateFingerprintActivity.showBlockedMessage()
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Moves to the UI thread before showing anything or starting the presenter's
                    // request.
                    runOnUiThread {
                        this@ActivateFingerprintActivity.sendSignature(result)
                    }
                }
            })
    }

    /**
     * Read by the presenter in confirmBiometricSetup to decide whether to save the skip flag.
     */
    override fun isSwitchChecked(): Boolean = findViewById<SwitchCompat>(R.id.confirmSwitch).isChecked
    //endregion

    //region Prompt
    var prompt: BiometricPrompt? = null
        /**
         * Written only by startBiometricPrompt and onDestroy, but readable from outside.
         */
        private set
    //endregion

    //region Helper
    private fun ActivateFingerprintActivity.showBlockedMessage() {
        this.showHtmlDialog(
            message = getString(R.string.fingerprint_block_text_2)
        )
    }

    private fun ActivateFingerprintActivity.sendSignature(result: BiometricPrompt.AuthenticationResult) {
        // This is the Signature unlocked by the fingerprint; the presenter later signs the
        // server's operation id with it.
        val signature = result.cryptoObject?.signature
        presenter.completeBiometricSetup(signature!!)
    }
    //endregion
}
