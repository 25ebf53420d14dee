/*
 * Lets the user opt into fingerprint sign-in for the digipass during registration, then hands off
 * to PIN login. The buttons, the about link and the switch forward to FingerprintPresenter, which
 * calls back through FingerprintView to show the biometric prompt or the info dialog, or to read
 * the switch. A successful prompt and the Continue button both end in continueToDigipass, which
 * saves the flag only if the switch is on. The key alias "digipass_finger" is used for the prompt,
 * for deletion on error and for the presenter's createKey call, so all three uses must stay
 * identical.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricPrompt

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

class DigipassFingerprintFragment : BaseFragment2<FingerprintPresenter>(), FingerprintView {
    companion object {
        /**
         * Stores both values under the keys that FingerprintArguments reads back, so the key
         * strings in the two files must match.
         */
        fun create(registrationToken: String, phoneNumber: String) : DigipassFingerprintFragment {
            return DigipassFingerprintFragment().apply {
                val bundle = Bundle()
                bundle.putString("registration_token", registrationToken)
                bundle.putString("digital_pass_phone_number", phoneNumber)
                arguments = bundle
            }
        }
    }

    /**
     * Kept so the error callback can cancel the running prompt. Each showFingerprintPrompt call
     * replaces it, and it can only be set from inside this class.
     */
    var prompt: BiometricPrompt? = null
        private set

    override fun layoutId(): Int = R.layout.activity_digital_pass_fingerprint

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    private fun initViews() {
        requireView().apply {
            findViewById<Button>(R.id.btnFingerprint).setOnClickListener { onFingerprintButtonClick() }
            findViewById<Button>(R.id.btnContinue).setOnClickListener { onContinueClick() }
            findViewById<TextView>(R.id.tvAboutFingerprint).setOnClickListener { onAboutClick() }
            findViewById<SwitchCompat>(R.id.switchFingerprint).setOnCheckedChangeListener { _, checked ->  onToggleChanged(checked)}
        }
    }

    override fun showFingerprintPrompt() {
        prompt = requireActivity().showBiometricFromActivity(
            "digipass_finger",
            getString(R.string.sign_in_digipass),
            object : BiometricPrompt.AuthenticationCallback() {

            // Every error, not only lockout, deletes the key alias, so the next attempt needs the
            // presenter to create the key again. On lockout the prompt is cancelled first and the
            // blocked dialog is shown on the UI thread.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    prompt?.cancelAuthentication()

                    activity?.runOnUiThread { showBlockedDialog() }
                }

                AppHelper.deleteKeyStoreAlias("digipass_finger")
            }

                // Success continues exactly like the Continue button. The safe call on activity
                // means nothing happens if the fragment is no longer attached.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    activity?.runOnUiThread { continueAfterSuccess() }
                }
        })
    }

    override fun showFingerprintInfo() {
        showHtmlDialog(
            activity as Context, getString(R.string.set_digipass_fingerprint_question_text), title = getString(R.string.about_fingerprint))
    }

    /**
     * When biometrics are available, the presenter decides whether to prompt. Otherwise a dialog
     * offers to open the system Settings screen.
     */
    private fun onFingerprintButtonClick() {
        if (KeyStoreHelper.isBiometricAvailable(requireContext())) {
            presenter.showPromptIfEnabled()
        } else {
            (activity as AppCompatActivity).showConfirmDialog(
                getString(R.string.no_fingerprint_enrollment),
                DialogInterface.OnClickListener { dialog, which ->
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                },
                positiveTextRes = R.string.settings, negativeTextRes = R.string.cancel
            )
        }
    }

    private fun onContinueClick() {
        presenter.continueToDigipass()
    }

    private fun onAboutClick() {
        presenter.openAboutInfo()
    }

    /**
     * Turning the switch on continues at once, so the flag is saved and PIN login starts without
     * pressing Continue. Turning it off does nothing.
     */
    private fun onToggleChanged(checked: Boolean) {
        if (checked) {
            onContinueClick()
        }
    }

    private fun showBlockedDialog() {
        showHtmlDialog(activity as Context, getString(R.string.fingerprint_block_text_2))
    }

    private fun continueAfterSuccess() {
        presenter.continueToDigipass()
    }

    /**
     * Reads the switch on each call, so the result is whatever the user last set. requireView
     * throws if the fragment's view no longer exists.
     */
    override fun isFingerprintEnabled(): Boolean = requireView().findViewById<SwitchCompat>(R.id.switchFingerprint).isChecked
}
