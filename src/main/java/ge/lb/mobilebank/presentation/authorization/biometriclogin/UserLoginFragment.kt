/*
 * Drives the saved-user login screen, which offers password entry, biometric signature login,
 * account removal, help, and navigation to the next screens. onViewCreated loads the shake
 * animation, hides the layoutGuestLogin bottom sheet, wires every tap to a LoginPresenter method
 * and attaches the presenter last. The presenter then drives the screen through the LoginView
 * overrides. The bottom sheet's expanded state serves as the password-visible flag and also
 * switches the loading overlay. The reset_pincode and show_fingerprint arguments change the
 * header, whether biometrics start on their own, and the flag forwarded to MainActivity and
 * TwoFactorAuthActivity.
 */
package ge.lb.mobilebank.presentation.authorization.biometriclogin

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.base.BaseFragment2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivity
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.registration.RegistrationActivity
import java.security.InvalidKeyException
import java.security.UnrecoverableKeyException

class UserLoginFragment : BaseFragment2<LoginPresenter>(), LoginView {

    /**
     * Holds the argument keys and the only builder that writes them, so both flags always reach
     * the fragment through its arguments Bundle.
     */
    companion object Factory {
        private const val ARGUMENT_RESET_PINCODE = "reset_pincode"
        private const val ARGUMENT_SHOW_FINGERPRINT = "show_fingerprint"

        /**
         * With no arguments given, the fragment runs a normal login (resetPincode false) and
         * starts biometrics on its own when available (showFingerprint true).
         */
        fun newInstance(resetPincode: Boolean = false, showFingerprint: Boolean = true): UserLoginFragment {
            return UserLoginFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putBoolean(ARGUMENT_RESET_PINCODE, resetPincode)
                    b.putBoolean(ARGUMENT_SHOW_FINGERPRINT, showFingerprint)
                }
            }
        }
    }


    /**
     * Set in onViewCreated and used only by setEmptyPasswordState, so the empty-password feedback
     * must not run before the view exists.
     */
    private lateinit var shakeAnimation: Animation
    /**
     * Its state is the source of truth for isPasswordVisible. Through the callback added in
     * bindClickListeners, it also controls the loading overlay.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Kept so the lockout handler can cancel the running prompt. onDetach sets it back to null.
     */
    var biometricPrompt: BiometricPrompt? = null

    override fun layoutId(): Int = R.layout.fragment_user_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake)

        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.layoutGuestLogin));
        // A sheet must be hideable before STATE_HIDDEN can be applied, so this line has to come
        // before the next one.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // bindClickListeners reads bottomSheetBehavior, so it must run after the sheet setup
        // above. The presenter is attached only once every listener is in place.
        bindClickListeners()
        presenter.attach(this)
    }

    private fun bindClickListeners() {
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener { presenter.loginClick() }
        requireView().findViewById<TextView>(R.id.tvTogglePassword).setOnClickListener { presenter.togglePasswordVisibility() }

        requireView().findViewById<AppCompatTextView>(R.id.tvRecover).setOnClickListener {presenter.onRecoverClick() }
        requireView().findViewById<TextView>(R.id.tvRecoverLink).setOnClickListener {presenter.onRecoverClick() }

        requireView().findViewById<AppCompatTextView>(R.id.tvHelp).setOnClickListener {presenter.onHelpClick()}
        requireView().findViewById<TextView>(R.id.tvHelpLink).setOnClickListener {presenter.onHelpClick()}

        bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED shows the overlay. Any other state turns it off, including
                // dragging, settling and collapsed. For example, STATE_SETTLING hides it.
                setLoading(newState == BottomSheetBehavior.STATE_EXPANDED)
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        requireView().findViewById<ImageView>(R.id.ivFingerprint).setOnClickListener {presenter.startBiometricLogin()}
        requireView().findViewById<TextView>(R.id.tvRetry).setOnClickListener {presenter.onRetryClick()}

        // Tapping the layout behind an expanded guest login sheet hides the sheet
        requireView().findViewById<ConstraintLayout>(R.id.layoutRoot).setOnClickListener {
            // A tap on the root hides the sheet only when it is fully expanded. In any other state
            // the tap changes nothing.
            if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { goBackToUnauthorized() }
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener { goBackToUnauthorized() }
    }

    private fun goBackToUnauthorized() {
        // The back taps do anything only when the host is UnauthorizedActivity. In any other
        // activity they are ignored.
        if(requireActivity() is UnauthorizedActivity) (requireActivity() as UnauthorizedActivity).presenter.goToFirstLogin(false)
    }

    /**
     * Read fresh on each access and trimmed, so "  abc " returns "abc" and a field holding only
     * spaces returns an empty string.
     */
    override val password: String get() = requireView().findViewById<EditText>(R.id.etPassword).text.toString().trim()

    override fun showUserInfo(userCredentials: UserCredentialsModel) {
        requireView().findViewById<TextView>(R.id.tvUserFullName).text = userCredentials.fullName
        val imageView = requireView().findViewById<ImageView>(R.id.ivUserAvatar)
        imageView.loadImage(userCredentials.icon, true, R.drawable.ic_default_user, false)
    }

    /**
     * Reports the sheet state rather than the EditText's input type, so it changes whenever
     * showPassword or hidePassword is called.
     */
    override fun isPasswordVisible(): Boolean = (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)

    override fun setEmptyPasswordState(empty: Boolean) {
        // When empty, the error text is shown and both the field and the error shake using the
        // same Animation instance. Otherwise the error is simply hidden.
        if(empty) {
            requireView().findViewById<TextView>(R.id.tvPasswordError).visibility = View.VISIBLE
            val passwordEditText = requireView().findViewById<EditText>(R.id.etPassword)
            passwordEditText.startAnimation(shakeAnimation)
            val passwordErrorTextView = requireView().findViewById<TextView>(R.id.tvPasswordError)
            passwordErrorTextView.startAnimation(shakeAnimation)
        } else {
            requireView().findViewById<TextView>(R.id.tvPasswordError).visibility = View.GONE
        }
    }

    override fun showRecoverDialog() {
        // Only the positive "remove" button calls presenter.logout. Cancel just closes the dialog.
        activity!!.showConfirmDialog(getString(R.string.this_will_clear_login_text), { _, _ -> presenter.logout() }, positiveTextRes = R.string.remove, negativeTextRes = R.string.cancel, title = getString(R.string.remove_user))
    }
    override fun showBiometricButton(show: Boolean) {
        // The icon appears only if the presenter asks for it and KeyStoreHelper reports biometrics
        // as available. The prompt opens on its own only when show_fingerprint is true, and a
        // missing Bundle counts as false.
        if (show && KeyStoreHelper.isBiometricAvailable(requireContext())) {
            requireView().findViewById<ImageView>(R.id.ivFingerprint).visibility = View.VISIBLE
            if(arguments?.getBoolean(ARGUMENT_SHOW_FINGERPRINT, true) == true) presenter.startBiometricLogin()
        } else {
            requireView().findViewById<ImageView>(R.id.ivFingerprint).visibility = View.GONE
        }
    }

    override fun clearPassword() {
        requireView().findViewById<EditText>(R.id.etPassword).setText("")
    }

    override fun openMainScreen() {
        // A missing argument Bundle falls back to false, so MainActivity starts without the
        // pin-reset flag.
        MainActivity.start(requireActivity(), resetPincode = arguments?.getBoolean(ARGUMENT_RESET_PINCODE, false) ?: false)
    }

    override fun setLoading(loading: Boolean) {
        requireView().findViewById<View>(R.id.viewOverlay).visibility = if(loading) View.VISIBLE else View.GONE
    }

    override fun openEasyMethods() {
        AuthorizationEasyMethodsActivity.startForPinReset(activity!!)
    }

    override fun setupView() {
        // In pin-reset mode the avatar and name are replaced by the reset explanation text. In
        // normal mode nothing here changes.
        if(arguments?.getBoolean(ARGUMENT_RESET_PINCODE, false) == true) {
            requireView().findViewById<TextView>(R.id.tvResetPincode).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivUserAvatar).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvUserFullName).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvResetPincode).text = getString(R.string.reset_pincode_text)
        }
    }

    override fun openPasswordReset() {
        RegistrationActivity.launch(requireActivity(), isResetPassword = true)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showApproveScreen(optionId: String, sub: String) {
        // Key problems raised while building the signing prompt are passed to
        // presenter.onBiometricError and are not thrown out of this method.
        try {
            biometricPrompt = requireActivity().showBiometricFromActivity(sub, getString(R.string.sign_in_mobile), object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Too many failed attempts: close the prompt and explain the block
                    if(errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        // The explanation dialog is posted to the UI thread and is skipped if the
                        // fragment has no activity by then.
                        activity?.runOnUiThread { showHtmlDialog(activity!!, getString(R.string.fingerprint_block_text_1)) }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The signature from the prompt's crypto object is passed to the presenter on
                    // the UI thread, together with the optionId this prompt was opened for.
                    activity?.runOnUiThread { presenter.submitSignature(result.cryptoObject?.signature!!, optionId) }
                }
            })
        } catch(e: InvalidKeyException) {
            presenter.onBiometricError(e)
        } catch(e: UnrecoverableKeyException) {
            presenter.onBiometricError(e)
        }
    }

    override fun openGuestLogin() {
        GuestLoginActivity.start(activity!!)
    }


    override fun onDetach() {
        super.onDetach()
        // Drops the prompt reference so a callback that arrives after detach cannot cancel it
        // through this fragment.
        biometricPrompt = null
    }

    override fun showPassword() {
        // Expanding the sheet also fires the state callback, which turns the loading overlay on.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hidePassword() {
        // Hiding the sheet fires the same callback, which turns the overlay off.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showOtpApprove(operationId: String) {
        // The operation id and the pin-reset flag are forwarded, with the flag defaulting to false
        // when arguments are missing.
        TwoFactorAuthActivity.start(activity!!, operationId, true, arguments?.getBoolean(ARGUMENT_RESET_PINCODE, false) ?: false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so biometric availability is checked again
        // each time the screen comes back into view.
        presenter.checkBiometricAvailability()
    }
}
