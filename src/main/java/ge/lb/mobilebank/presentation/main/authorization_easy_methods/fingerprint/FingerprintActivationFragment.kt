/*
 * Hosts the fingerprint activation screen inside AuthorizationEasyMethodsActivity and acts as the
 * presenter's view. Tapping activate first checks for enrolled fingerprints; the presenter then
 * creates a key and calls back showBiometric. A successful prompt passes its Signature to the
 * presenter, and the result returns through onSignatureReady, which opens the activity's PIN code
 * step. The later button and the cancel switch both reach goBack through the presenter. Each
 * activity cast assumes the host is AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.ui.binding2.FingerprintActivationBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showBiometricFromFragment
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class FingerprintActivationFragment :
    BaseFragment2<CreatePiggyBankDepositPresenter>(), TransferShortcutView {

    companion object {
        fun newInstance() = FingerprintActivationFragment()
    }

    /**
     * Kept so the error callback can cancel the running prompt; cleared in onDestroy.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Set in onCreateView, which runs before onViewCreated reads it through initViews.
     */
    private lateinit var binding: FingerprintActivationBinding

    fun currentBiometricPrompt(): BiometricPrompt? = biometricPrompt

    override fun layoutId(): Int = R.layout.fragment_activate_fingerprint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initViews()
    }

    private fun initViews() {
        binding.apply {
            btnActivateFingerprint.setOnClickListener {
                // Without enrolled fingerprints, the user gets a dialog whose positive button
                // opens the system settings screen instead.
                if (FingerprintManagerCompat.from(activity as Context).hasEnrolledFingerprints()) {
                    presenter.onActivate()
                } else {
                    (requireActivity() as AuthorizationEasyMethodsActivity).showConfirmDialog(
                        message = getString(R.string.no_fingerprint_enrollment),
                        positiveListener = { _, _ ->
                            startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                        },
                        positiveTextRes = R.string.settings,
                        negativeTextRes = R.string.cancel
                    )
                }
            }
            btnLater.setOnClickListener { presenter.onContinue() }
            tvFingerprintMore.setOnClickListener { showAboutFingerprint() }
            // Only switching on reacts, and presenter.onContinue then finds the switch checked and
            // stores biometric login as enabled.
            swCancel.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) presenter.onContinue()
            }
        }

        // The trust step icon is marked done only when the activity's presenter reports a trusted
        // device.
        if ((requireActivity() as AuthorizationEasyMethodsActivity).presenter.isDeviceTrusted)
            binding.ivTrust.setImageResource(R.drawable.ic_step_done)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FingerprintActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun goBack() {
        val currentActivity = requireActivity()
        when (currentActivity) {
            is AuthorizationEasyMethodsActivity -> {
                // When neither fingerprint nor PIN code setup is still pending, the flow ends on
                // the main screen; otherwise it falls back to the activity's back handling. Any
                // other host does nothing.
                if (!currentActivity.presenter.isFingerprintPending() &&
                    !currentActivity.presenter.isPinCodePending()
                ) currentActivity.openMainScreen(false)
                else currentActivity.onBackPressed()
            }
        }
    }

    override fun showBiometric(sub: String) {
        biometricPrompt = showBiometricFromFragment(

            sub = sub,
            description = getString(R.string.sign_in_mobile),
            callback = object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Moves to the UI thread before the network call starts; the prompt must carry
                    // a CryptoObject with a Signature, or the non-null assertion throws.
                    activity!!.runOnUiThread {
                        presenter.initializeBiometrics(result.cryptoObject?.signature!!)
                    }
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    //Fingerprint locked clause specifically
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        // Cancels the prompt before the lockout dialog is posted to the UI thread.
                        currentBiometricPrompt()?.cancelAuthentication()
                        activity!!.runOnUiThread {
                            (requireActivity() as AuthorizationEasyMethodsActivity).showHtmlDialog(
                                message = getString(R.string.fingerprint_block_text_2)
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the prompt reference so it does not outlive the fragment.
        biometricPrompt = null
    }

    override fun isCancelChecked(): Boolean = binding.swCancel.isChecked

    /**
     * Sends the Base64 signature and operation id to the PIN code step with PIN entry disabled;
     * CONFIRM mode applies when PIN code is already the login method, ADD otherwise.
     */
    override fun onSignatureReady(signature: String, operationId: String) {
        (requireActivity() as
                AuthorizationEasyMethodsActivity).showSetPinCode(
            enablePinCode = false,
            pinCodeMode = if (presenter.isPinCodeLogin())
                AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM
            else
                AuthorizationEasyMethodsActivity.PinCodeMode.ADD,
            biometricSignature = signature,
            pinCode = operationId
        )
    }

    /**
     * Explains fingerprint sign-in in an HTML dialog shown by the activity.
     */
    private fun showAboutFingerprint() {
        (requireActivity() as AuthorizationEasyMethodsActivity).showHtmlDialog(
            message = getString(R.string.about_fingerprint_text),
            title = getString(R.string.about_fingerprint)
        )

    }
}
