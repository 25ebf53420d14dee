/*
 * Screen that approves a code-word operation in one of two ways: the user types a four-digit SMS
 * code into four single-character fields, or confirms through the dgpass layout with biometrics or
 * a PIN. The presenter, attached in onCreate, drives the screen through the ApproveConfirmView
 * callbacks. showApprovalType picks the layout and wires the listeners, after which the text
 * watcher and key listener move focus between the digits and mask them. The screen ends through
 * showSecretWord or showCodeWordSuccess. While the activity is started, a local broadcast receiver
 * fills the digits from SMS text. A PinCodeFragment can be placed in flContent as a fallback, and
 * back press pops it before offering to leave.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.ui.binding2.SecretWordApproveBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.ApproveType
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity

class SecretWordApproveActivity : BaseActivity<ApproveConfirmPresenter>(), ApproveConfirmView,
    TextWatcher, View.OnKeyListener, HasAndroidInjector, TOTPCallback {

    /**
     * Inflated in onCreate; every view method below depends on it existing.
     */
    private lateinit var binding: SecretWordApproveBinding

    /**
     * Returned from androidInjector, so fragments hosted here are injected from it; it must be
     * assigned before any such fragment attaches.
     */
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Kept so the lockout branch can cancel the running prompt; only this class replaces it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The SMS text travels in an extra named like the action itself; broadcasts without it
            // are ignored.
            val msg = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION") ?: return
            // Old digits and masks are cleared first, then up to four digits are spread one per
            // field, so a three-digit result leaves etDigit4 empty.
            msg.extractDigits()?.let { code ->
                resetCode()
                binding.etDigit1.setText(code.getOrNull(0)?.toString() ?: "")
                binding.etDigit2.setText(code.getOrNull(1)?.toString() ?: "")
                binding.etDigit3.setText(code.getOrNull(2)?.toString() ?: "")
                binding.etDigit4.setText(code.getOrNull(3)?.toString() ?: "")
            }
        }
    }

    /**
     * Hides the PIN container first so the prompt is not stacked on the fragment; callback UI work
     * is pushed to the main thread with runOnUiThread.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        hideFragmentContainer()

        val description = getString(R.string.confirm)

        biometricPrompt = showBiometricFromActivity(
            
            sub,
            description,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        validateResult(result, this@SecretWordApproveActivity)
                    }
                }

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a blocking dialog is shown, and
                    // dismissing it opens the PIN fragment. Error codes other than the two checked
                    // here leave the screen unchanged.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            showFingerprintBlockDialog(this@SecretWordApproveActivity)
                        }
                    }
                    // negative button pressed: fall back to the PIN code
                    if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON){
                        showPinCode(true)
                    }
                }

                private fun validateResult(
                    result: BiometricPrompt.AuthenticationResult,
                    activity: SecretWordApproveActivity
                ) {
                    // Null when the result has no crypto object; the presenter receives it either
                    // way.
                    val signature = result.cryptoObject?.signature
                    activity.presenter.validateBiometric(signature)
                }

                private fun showFingerprintBlockDialog(activity: SecretWordApproveActivity) {
                    val message = activity.getString(R.string.fingerprint_block_text_3)
                    activity.showHtmlDialog(
                        
                        message,
                        dismissListener = { dialog -> onFingerprintBlockDismissed(activity, dialog) }
                    )
                }

                private fun onFingerprintBlockDismissed(
                    activity: SecretWordApproveActivity,
                    dialog: DialogInterface
                ) {
                    activity.showPinCode()
                }
            }
        )
    }

    /**
     * If a fragment of the same class is already on the back stack, which is keyed by class name,
     * the stack is popped back to it instead of adding a second copy.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val fragName = fragment.javaClass.name
        val f = supportFragmentManager
        if (f.popBackStackImmediate(fragName, 0)) return
        val ft = supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, fragment)
            // Without a back stack entry, onBackPressed would not pop the fragment and would go
            // straight to the exit dialog.
            if (addToBackStack) {
                this.addToBackStack(fragName)
            }
        }
        ft.commit()
    }

    private fun clearPasswordMask() {
        binding.etDigit1.transformationMethod = null
        binding.etDigit2.transformationMethod = null
        binding.etDigit3.transformationMethod = null
        binding.etDigit4.transformationMethod = null
    }

    /**
     * Setting a transformation re-sets the field text, so the watcher is detached around the
     * change to keep onTextChanged from running again.
     */
    private fun applyPasswordMask(editText: EditText) {
        editText.removeTextChangedListener(this)
        editText.transformationMethod = PasswordTransformationMethod()
        editText.addTextChangedListener(this)
    }

    /**
     * Posted one second after the OTP layout appears; it only starts the SMS retriever.
     */
    private fun hideKeyboardDelayed(activity: SecretWordApproveActivity) {
        activity.startSmsRetriever()
    }

    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        // Removes the top back stack entry, which is where showPinCode places the PIN fragment.
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * Each setText fires onTextChanged, which can mask a neighbour of the focused field, so
     * clearPasswordMask runs last. Empty text has length 0, so no focus moves happen during the
     * reset.
     */
    override fun resetCode() {
        binding.etDigit1.setText("")
        binding.etDigit2.setText("")
        binding.etDigit3.setText("")
        binding.etDigit4.setText("")
        binding.etDigit1.requestFocus()
        clearPasswordMask()
    }

    override fun getStringResource(resourceId: Int): String = getString(resourceId)

    /**
     * Empty fields simply shorten the result, e.g. "1", "2", "" and "4" give "124".
     */
    override val enteredCode: String get() {
        return listOf(
            binding.etDigit1,
            binding.etDigit2,
            binding.etDigit3,
            binding.etDigit4
        ).joinToString(separator = "") { it.text }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so nothing shifts when it toggles.
        binding.btnConfirm.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun setWaitingVisible(visible: Boolean) {
        binding.dgpassProgress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Type strings other than the OTP and AUTHY ones change nothing. The digit watchers and key
     * listeners are only attached in the OTP branch.
     */
    override fun showApprovalType(type: String) {
        if (type == ApproveType.OTP.type) {
            binding.dgpassLayout.visibility = View.GONE
            binding.otpLayout.visibility = View.VISIBLE
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            binding.etDigit1.requestFocus()
            binding.etDigit1.addTextChangedListener(this)
            binding.etDigit2.addTextChangedListener(this)
            binding.etDigit3.addTextChangedListener(this)
            binding.etDigit4.addTextChangedListener(this)
            binding.etDigit1.setOnKeyListener(this)
            binding.etDigit2.setOnKeyListener(this)
            binding.etDigit3.setOnKeyListener(this)
            binding.etDigit4.setOnKeyListener(this)
            // Requests a new SMS code.
            binding.llNewSms.setOnClickListener { onConfirmClicked(this@SecretWordApproveActivity, it) }
            binding.toolbar.setNavigationOnClickListener { onNavigationClicked(this@SecretWordApproveActivity, it) }
            binding.etDigit1.postDelayed({ hideKeyboardDelayed(this@SecretWordApproveActivity) }, 1000)
            startSmsRetriever()
        } else if (type == ApproveType.AUTHY.type) {
            binding.dgpassLayout.visibility = View.VISIBLE
            binding.otpLayout.visibility = View.GONE
            binding.btnConfirm.setOnClickListener {
                onAuthyClicked(this@SecretWordApproveActivity, it)
            }
        }
    }

    /**
     * Restarts the retriever before asking for a new code, so the next SMS can be picked up.
     */
    private fun onConfirmClicked(activity: SecretWordApproveActivity, view: View) {
        activity.startSmsRetriever()
        activity.presenter.onNewSMSCodeClicked()
    }

    private fun onNavigationClicked(activity: SecretWordApproveActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onAuthyClicked(activity: SecretWordApproveActivity, view: View) {
        // The biometric or digipass path runs only when all four presenter checks pass; otherwise
        // it falls through to a plain confirm.
        if (activity.presenter.phoneNumber == activity.presenter.deviceToken &&
            activity.presenter.authyEnabled &&
            activity.presenter.isTwilioDeviceRegistered() &&
            !activity.presenter.isBiometricConfirmed()) {
            // The first callback opens PinPassDummyActivity with request code 1, which
            // onActivityResult handles. hasBiometricMethod decides both the key alias and the
            // approval route: with it, the signature callback approves; without it, the second
            // callback approves without a signature.
            activity.showDigipassBiometric(
                drawRalriVel = {
                    PinPassDummyActivity.start(activity, 1)
                },
                drawRalriVel1 = {
                    if (!activity.presenter.hasBiometricMethod )activity.presenter.approveWithBiometric()
                },
                onSignature = {
                    if (activity.presenter.hasBiometricMethod )activity.presenter.approveWithBiometric(it)
                },
                keyAlias = if (activity.presenter.hasBiometricMethod) activity.presenter.sub else null,
                blockedByFingerprint = true
            )
        } else {
            activity.presenter.onConfirmClicked()
        }
    }

    override fun showCodeResent() {
        showMessage(getString(R.string.wait_for_sms))
    }

    companion object {
        /**
         * The extra keys must match those read by ApproveIntentExtras, and the CodeWordAction is
         * stored as a Serializable. The result returns to the caller under requestCode.
         */
        fun start(
            activity: Activity,
            operationId: String,
            requestCode: Int,
            twofactorType: ApproveType,
            isView: Boolean = false,
            type: CodeWordAction
        ) {
            val intent = Intent(activity, SecretWordApproveActivity::class.java).apply {
                putExtra("operationId", operationId)
                putExtra("two_factor_type", twofactorType.name)
                putExtra("is_view", isView)
                putExtra("code_word_approve_type", type)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun showPendingApproval() {
        binding.dgpassLogo.setImageResource(R.drawable.ic_dgpass_green_big)
    }

    override fun showErrorFallback() {
    }

    /**
     * Acts on the focused field rather than on s. It masks the field before the focused one and
     * notifies the presenter. For example, typing 7 into etDigit2 masks etDigit1 at once, moves
     * focus to etDigit3, and masks etDigit2 500 ms later. The last field sends DONE instead.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val focus = currentFocus as EditText?
        focus?.let {
            maskPreviousDigit(it)
            presenter.onCodeChanged()

            if (s.length == 1) {
                val nextFocus = it.focusSearch(View.FOCUS_RIGHT) as EditText?
                if (nextFocus != null) {
                    it.onEditorAction(EditorInfo.IME_ACTION_NEXT)
                    it.postDelayed({ maskDigitDelayed(this@SecretWordApproveActivity, it) }, 500)
                } else {
                    it.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
    }

    /**
     * Hands the secret word back to the caller with RESULT_OK and closes the screen.
     */
    override fun showSecretWord(secretWord: String) {
        Intent().also {
            it.putExtra("secretWord", secretWord)
            setResult(RESULT_OK, it)
            finish()
        }
    }

    /**
     * Sets RESULT_OK without data and opens SetCodeWordActivity; this activity is not finished
     * here.
     */
    override fun showCodeWordSuccess(type: CodeWordAction) {
        setResult(RESULT_OK)
        SetCodeWordActivity.start(this, type)
    }

    private fun setupToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * The binding must exist before presenter.attach, because view callbacks triggered by the
     * presenter touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecretWordApproveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setupToolbar()
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // While the presenter requires confirmation, the incoming request is stored in the
        // presenter instead of being handled by the base activity.
        if (!presenter.requiresConfirmation) {
            super.handleApprovalRequest(event)
        } else {
            presenter.setApprovalRequest(event.approvalRequest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one used for PinPassDummyActivity. On "success", getTotp runs with
        // this activity as the TOTPCallback when Authy is disabled; otherwise the operation is
        // approved with biometrics.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val message = data?.getStringExtra("result")
            if (message == "success") {
                if (!presenter.authyEnabled) {
                    presenter.getTotp(this)
                } else {
                    presenter.approveWithBiometric()
                }
            }
        }
    }

    override fun onTOTPError(exception: Exception) {
    }

    override fun onTOTPReceived(token: String) {
    }

    override fun onBackPressed() {
        // An open PIN fragment is closed first. Only with an empty back stack does the cancel
        // dialog appear, and its positive button finishes the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else {
            showConfirmDialog(

                message = getString(R.string.manage_offers_credit_info_cancel),
                positiveListener = { dialog, which -> onExitConfirmed(this, dialog, which) }
            )
        }
    }

    private fun onExitConfirmed(activity: SecretWordApproveActivity, dialog: DialogInterface, which: Int) {
        activity.finish()
    }

    override fun onStart() {
        super.onStart()
        // The receiver only applies SMS broadcasts that arrive between onStart and onStop.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the delete key-down is consumed. A filled field is cleared and unmasked, and focus
        // moves left. If the field was already empty, the field to the left is cleared as well,
        // e.g. delete on an empty etDigit3 clears etDigit2. etDigit1 has no left neighbour, so it
        // is only cleared.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && currentFocus != null) {
            val currentEditText = currentFocus as EditText
            var resetedByBack = false
            currentEditText.let {
                if (it.text.isNotEmpty()) {
                    it.text.clear()
                    it.transformationMethod = null
                    resetedByBack = true
                }
                val prevEditText = it.focusSearch(View.FOCUS_LEFT) as EditText?
                prevEditText?.let { prevEditText ->
                    it.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)
                    if (!resetedByBack) {
                        prevEditText.text.clear()
                        prevEditText.transformationMethod = null
                    }
                }
            }
            return true
        }
        return false
    }

    private fun maskPreviousDigit(editText: EditText) {
        // etDigit1 has no predecessor, so focusing it masks nothing.
        when (editText) {
            binding.etDigit2 -> applyPasswordMask(binding.etDigit1)
            binding.etDigit3 -> applyPasswordMask(binding.etDigit2)
            binding.etDigit4 -> applyPasswordMask(binding.etDigit3)
        }
    }

    /**
     * Posted 500 ms after a digit is typed, so the digit stays readable briefly before it is
     * masked.
     */
    private fun maskDigitDelayed(activity: SecretWordApproveActivity, editText: EditText) {
        activity.applyPasswordMask(editText)
    }

    override fun showPinCode(isBiometricEnabled: Boolean) {
        // true is passed from the biometric negative button; the lockout dialog uses the
        // no-argument call.
        val confirmWithBiometric = when {
            isBiometricEnabled -> AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
            else -> AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
        }
        replaceFragment(PinCodeFragment
            .newInstance(false, null, presenter.operationId, confirmWithBiometric),
            true)
    }

    /**
     * Closes the PIN container, sets the presenter flags, then confirms. With isOtp false both
     * flags are false. With isOtp true, an OTP method enables biometrics, and otherwise the
     * methods are marked empty.
     */
    fun applyAuthChoice(isOtp: Boolean) {
        hideFragmentContainer()
        presenter.setMethodsEmpty(isOtp && !presenter.isOtpMethod())
        presenter.setBiometricEnabled(isOtp && presenter.isOtpMethod())
        presenter.onConfirmClicked()
    }
}
