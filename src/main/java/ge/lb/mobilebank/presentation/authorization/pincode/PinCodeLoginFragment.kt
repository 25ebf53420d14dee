/*
 * Runs a five-digit PIN login screen with a custom keypad, a keyboard bottom sheet, a
 * guest-options bottom sheet and an optional biometric prompt, and passes every user action to the
 * presenter. The presenter drives the screen back through the view methods here. Keypad taps reach
 * the presenter as digit strings, and the boxes are filled and emptied through appendPinDigit,
 * deleteLastPinDigit and clearPinInput. A watcher on the fifth box submits the PIN once five
 * characters are present. onActivityCreated must create both sheet behaviors before bindListeners
 * runs, because the listeners register callbacks on them.
 */
package ge.lb.mobilebank.presentation.authorization.pincode

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.feature.base.BaseFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivity
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper.isBiometricAvailable
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showBiometricFromFragment
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.UnrecoverableKeyException

class PinCodeLoginFragment : BaseFragment2<PincodeLoginPresenter>(), PincodeLoginView {
    /**
     * Null until showBiometricPrompt stores the prompt. It is used to cancel authentication on
     * lockout and is returned by getBiometricPrompt.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Assigned in onActivityCreated. Reading it earlier, for example through isGuestSheetExpanded,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var guestBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var keyboardBottomSheet: BottomSheetBehavior<View>

    /**
     * Only STATE_EXPANDED counts, so a sheet that is collapsed, dragging or settling reports
     * false.
     */
    override fun isGuestSheetExpanded(): Boolean {
        return guestBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun isKeyboardSheetExpanded(): Boolean {
        return keyboardBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun layoutId() = R.layout.fragment_pincode_login

    /**
     * Joins the five boxes in order, and empty boxes add nothing. Boxes "1", "2", "", "", "" give
     * "12", so the length equals the number of filled boxes while each box holds one character.
     */
    override fun getPinCode(): String {
        return "${requireView().findViewById<EditText>(R.id.etPin1).text}${requireView().findViewById<EditText>(R.id.etPin2).text}${requireView().findViewById<EditText>(R.id.etPin3).text}${requireView().findViewById<EditText>(R.id.etPin4).text}${
                requireView().findViewById<EditText>(R.id.etPin5).text
            }"
    }

    override fun clearPinInput() {
        requireView().run {
            findViewById<EditText>(R.id.etPin1).setText("")
            findViewById<EditText>(R.id.etPin2).setText("")
            findViewById<EditText>(R.id.etPin3).setText("")
            findViewById<EditText>(R.id.etPin4).setText("")
            findViewById<EditText>(R.id.etPin5).setText("")
        }
    }

    /**
     * Fills the first box whose trimmed text is blank. With boxes "4", "7", "", "", "" and key
     * "9", the third box becomes "9". When all five are filled, the key is dropped.
     */
    override fun appendPinDigit(key: String) {
        requireView().run {
            if (findViewById<EditText>(R.id.etPin1).text.toString().trim() == "") {
                findViewById<EditText>(R.id.etPin1).setText(key)
            } else if (findViewById<EditText>(R.id.etPin2).text.toString().trim() == "") {
                findViewById<EditText>(R.id.etPin2).setText(key)
            } else if (findViewById<EditText>(R.id.etPin3).text.toString().trim() == "") {
                findViewById<EditText>(R.id.etPin3).setText(key)
            } else if (findViewById<EditText>(R.id.etPin4).text.toString().trim() == "") {
                findViewById<EditText>(R.id.etPin4).setText(key)
            } else if (findViewById<EditText>(R.id.etPin5).text.toString().trim() == "") {
                findViewById<EditText>(R.id.etPin5).setText(key)
            }
        }
    }

    /**
     * Mirrors appendPinDigit by clearing the last box that is not blank, working from the fifth
     * back to the first. It does nothing when every box is already empty.
     */
    override fun deleteLastPinDigit() {
        requireView().run {
            if (findViewById<EditText>(R.id.etPin5).text.toString().trim() != "") {
                findViewById<EditText>(R.id.etPin5).setText("")
            } else if (findViewById<EditText>(R.id.etPin4).text.toString().trim() != "") {
                findViewById<EditText>(R.id.etPin4).setText("")
            } else if (findViewById<EditText>(R.id.etPin3).text.toString().trim() != "") {
                findViewById<EditText>(R.id.etPin3).setText("")
            } else if (findViewById<EditText>(R.id.etPin2).text.toString().trim() != "") {
                findViewById<EditText>(R.id.etPin2).setText("")
            } else if (findViewById<EditText>(R.id.etPin1).text.toString().trim() != "") {
                findViewById<EditText>(R.id.etPin1).setText("")
            }
        }
    }

    private fun bindListeners() {
        requireView().apply {
            // Number keypad
            findViewById<TextView>(R.id.tvKey1).setOnClickListener { presenter.onDigitPressed("1") }
            findViewById<TextView>(R.id.tvKey2).setOnClickListener { presenter.onDigitPressed("2") }
            findViewById<TextView>(R.id.tvKey3).setOnClickListener { presenter.onDigitPressed("3") }
            findViewById<TextView>(R.id.tvKey4).setOnClickListener { presenter.onDigitPressed("4") }
            findViewById<TextView>(R.id.tvKey5).setOnClickListener { presenter.onDigitPressed("5") }
            findViewById<TextView>(R.id.tvKey6).setOnClickListener { presenter.onDigitPressed("6") }
            findViewById<TextView>(R.id.tvKey7).setOnClickListener { presenter.onDigitPressed("7") }
            findViewById<TextView>(R.id.tvKey8).setOnClickListener { presenter.onDigitPressed("8") }
            findViewById<TextView>(R.id.tvKey9).setOnClickListener { presenter.onDigitPressed("9") }
            findViewById<TextView>(R.id.tvKey0).setOnClickListener { presenter.onDigitPressed("0") }
            findViewById<ImageView>(R.id.ivDelete).setOnClickListener { presenter.onDeletePressed() }

            // PIN field watcher: submits once all five digits are entered
            findViewById<EditText>(R.id.etPin5).addTextChangedListener(object :
                CallbackTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    // Submits only when all five boxes are filled, for example "12345".
                    if (getPinCode().isNotEmpty() && getPinCode().length == 5) {
                        presenter.submitPinCode()
                    }
                }
            })

            // Overlay shown while a bottom sheet is expanded
            findViewById<View>(R.id.viewOverlay).setOnClickListener { presenter.onOverlayClicked() }

            // Bottom sheet callbacks
            guestBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    setOverlayVisible(newState == BottomSheetBehavior.STATE_EXPANDED)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            keyboardBottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    setOverlayVisible(newState == BottomSheetBehavior.STATE_EXPANDED)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Mode switches
            findViewById<TextView>(R.id.tvMoreOptions).setOnClickListener { expandGuestSheet() }
            findViewById<TextView>(R.id.tvMoreOptionsNoBiometric).setOnClickListener { expandGuestSheet() }
            // Tapping the PIN boxes brings the keypad sheet back after it has been hidden.
            findViewById<View>(R.id.viewPinFields).setOnClickListener { setKeyboardSheetVisible(true) }
            findViewById<AppCompatTextView>(R.id.tvGuestLogin).setOnClickListener { openGuestLogin() }
            findViewById<TextView>(R.id.tvGuestLoginSecondary).setOnClickListener { openGuestLogin() }
            // The primary and secondary forget-PIN links both go to presenter.onForgotPin, which
            // decides whether to show showClearLoginDialog.
            findViewById<AppCompatTextView>(R.id.tvClearLogin).setOnClickListener {
                presenter.onForgotPin()
            }
            findViewById<TextView>(R.id.tvClearLoginSecondary).setOnClickListener {
                presenter.onForgotPin()
            }

            // Biometric
            findViewById<ImageView>(R.id.ivBiometric).setOnClickListener {
                presenter.startBiometricVerification()
            }
            findViewById<ImageView>(R.id.ivKeyboardBiometric).setOnClickListener {
                presenter.startBiometricVerification()
            }
        }
    }

    /**
     * Also called by both more-options links, which setBiometricVisible shows or hides.
     */
    fun expandGuestSheet() {
        guestBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(operationId: String, sub: String) {
        // InvalidKeyException and UnrecoverableKeyException thrown while the prompt is being set
        // up are caught below and passed to presenter.onBiometricError, so they never reach the
        // caller.
        try {
            val title = getString(R.string.sign_in_mobile)
            biometricPrompt = showBiometricFromFragment(
                sub,
                title,
                object : BiometricPrompt.AuthenticationCallback() {
                    @SuppressLint("RestrictedApi")
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Only lockout is handled here: it cancels the prompt and shows a
                        // blocking-message dialog on the UI thread. Other error codes are ignored
                        // by this callback.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            biometricPrompt?.cancelAuthentication()
                            activity?.runOnUiThread {
                                showHtmlDialog(
                                    activity as Context,
                                    getString(R.string.fingerprint_block_text_1)
                                )
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        activity?.runOnUiThread {
                            // The signature comes from the prompt's crypto object. It is null when
                            // the prompt had none, and it is passed on unchanged for the presenter
                            // to validate.
                            val signedData = result.cryptoObject?.signature
                            presenter.validateBiometric(signedData)
                        }
                    }
                })
        } catch (e: InvalidKeyException) {
            presenter.onBiometricError(e)
        } catch (e: UnrecoverableKeyException) {
            presenter.onBiometricError(e)
        }
    }

    /**
     * Shows or hides the keyboard sheet as a whole.
     */
    override fun setKeyboardSheetVisible(visible: Boolean) {
        keyboardBottomSheet.setState(if (visible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Exactly one of the two more-options links is visible at a time. tvMoreOptions appears
     * alongside the biometric icons, and tvMoreOptionsNoBiometric appears when they are hidden.
     */
    override fun setBiometricVisible(visible: Boolean) {
        requireView().run {
            if (visible) {
                findViewById<ImageView>(R.id.ivBiometric).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivKeyboardBiometric).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvMoreOptions).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvMoreOptionsNoBiometric).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ivBiometric).visibility = View.GONE
                findViewById<ImageView>(R.id.ivKeyboardBiometric).visibility = View.GONE
                findViewById<TextView>(R.id.tvMoreOptions).visibility = View.GONE
                findViewById<TextView>(R.id.tvMoreOptionsNoBiometric).visibility = View.VISIBLE
            }
        }
    }

    override fun onBiometricSuccess() {
        AuthorizationEasyMethodsActivity.startForPinReset(requireActivity())
    }

    override fun showNoApproveMethods() {
        showMessage(getString(R.string.no_approve_method_available))
    }

    /**
     * Signs operationId with the private key that PinKeyStore returns for the PIN currently in the
     * boxes. The boxes must therefore still hold the full PIN when this runs. Clearing them first
     * would look up the key with an empty or partial PIN.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun signOperationWithPin(operationId: String): String {
        val signature = Signature.getInstance("SHA256withECDSA")
        signature.initSign(
            PinKeyStore.getPinKeyPair(
                getPinCode(),
                true, // savePinKey's "pincode_" alias, as in submitPinCode
                true
            ).private
        )
        // Base64.DEFAULT wraps long output and ends with a line terminator, so the returned string
        // contains newline characters.
        return Base64.encodeToString(signature.signOperation(operationId), Base64.DEFAULT)
    }

    override fun showTransferShortcut(shortcut: String) {
        // Explicitly calls the PincodeLoginView interface's own implementation, so the fragment
        // adds no behavior of its own.
        super<PincodeLoginView>.showTransferShortcut(shortcut)
    }

    override fun navigateToHome() {
        MainActivity.start(requireActivity())
    }

    /**
     * Whatever way the dialog is dismissed, onDismiss calls logoutAndNavigate, so the user is
     * always logged out after seeing it.
     */
    override fun showAttemptsExceeded() {
        showHtmlDialog(
            context = activity as Context,
            message = getString(R.string.error_text_operation_canceled),
            onDismiss = { _ ->
                presenter.logoutAndNavigate()
            },
            title = getString(R.string.error_),
        )
    }

    override fun showUserInfo(userCredentials: UserCredentialsModel) {
        requireView().findViewById<TextView>(R.id.tvUserName).text = userCredentials.fullName
        requireView().findViewById<ImageView>(R.id.ivUserAvatar).loadImage(
            userCredentials.icon,
            true,
            R.drawable.ic_default_user
        )
    }

    /**
     * Cancel does nothing, while remove logs out through the presenter. The negative button is
     * recoloured in the show listener because getButton returns the button only once the dialog
     * has been shown.
     */
    override fun showClearLoginDialog() {
        val alertDialog = AlertDialog.Builder(activity as Context)
            .setMessage(R.string.this_will_clear_login_text)
            .create()
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), { _, _ -> })
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.remove), { _, _ ->
            presenter.logoutAndNavigate()
        })
        alertDialog.setOnShowListener {
            val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(
                ContextCompat.getColor(activity as Context, R.color.black)
            )
        }
        alertDialog.show()
    }

    override fun hideGuestSheet() {
        guestBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Expanded sheets show viewOverlay, and a
     * click on it goes to presenter.onOverlayClicked.
     */
    override fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            requireView().findViewById<View>(R.id.viewOverlay).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewOverlay).visibility = View.GONE
        }
    }

    /**
     * The cast throws if the fragment is not attached to an activity.
     */
    fun openGuestLogin() {
        GuestLoginActivity.start(activity as Context)
    }

    /**
     * The hosting activity is finished before the monitor screen starts. context?.let skips the
     * start if the fragment has no context at that point.
     */
    override fun showApproveMethodsDialog(
        approveMethods: ArrayList<ApproveMethods>,
        operationId: String,
    ) {
        requireActivity().finish()
        context?.let { context ->
            MonitorAuthorisationActivity.start(context, approveMethods, operationId)
        }
    }

    fun getBiometricPrompt(): BiometricPrompt? {
        return biometricPrompt
    }

    /**
     * Sheets are created first and attach comes before bindListeners, so the first click already
     * reaches an attached presenter. The guest sheet starts hidden, while the keyboard sheet is
     * made hideable but keeps the state its layout gives it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        guestBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.layoutGuestLogin))
        guestBottomSheetBehavior.setHideable(true)
        // Starting hidden keeps the overlay consistent, since a hidden sheet never reports
        // STATE_EXPANDED.
        guestBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        keyboardBottomSheet =
            BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.layoutKeyboard))
        keyboardBottomSheet.setHideable(true)

        presenter.attach(this)
        bindListeners()
    }

    /**
     * Runs on every resume. If the host is UnauthorizedActivity, its auto-login flag is still set
     * and biometrics are available, the prompt starts again, even on a return from the background.
     */
    override fun onResume() {
        super.onResume()
        val currentActivity = requireActivity()
        val fromStart =
            if (currentActivity is UnauthorizedActivity) currentActivity.presenter.isAutoLoginFlag() else false
        if (isBiometricAvailable(requireContext())) {
            if (fromStart) {
                presenter.startBiometricVerification()
            }
        } else {
            // Without biometric support, the biometric icons are hidden and the more-options link
            // for that case is shown instead.
            setBiometricVisible(false)
        }
    }

    /**
     * Stored in the fragment arguments under "pin_code_mode" by the two factory methods below.
     */
    enum class PinCodeMode {
        PIN_CODE,
        PIN_CODE_BIOMETRIC
    }

    companion object {
        /**
         * The plain PIN variant carries only the mode in its arguments.
         */
        fun createPinCodeFragment(): PinCodeLoginFragment {
            return PinCodeLoginFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("pin_code_mode", PinCodeMode.PIN_CODE)
                }
            }
        }

        /**
         * The biometric variant also stores the signature and operation id as string arguments,
         * under "biometric_signature" and "operationId".
         */
        fun createBiometricFragment(
            biometricSignature: String,
            operationId: String,
        ): PinCodeLoginFragment {
            return PinCodeLoginFragment().apply {
                arguments = Bundle().apply {
                    putString("biometric_signature", biometricSignature)
                    putString("operationId", operationId)
                    putSerializable("pin_code_mode", PinCodeMode.PIN_CODE_BIOMETRIC)
                }
            }
        }
    }
}
