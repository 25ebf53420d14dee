/*
 * Confirms a deposit top-up: the presenter is attached in onCreate and then drives this screen
 * through the DepositTopUpConfirmView callbacks. Those callbacks fill in the transfer details,
 * reveal the SMS or authenticator code card, swap in the pending panel and hand results to
 * MainActivity. The confirm button and checkAndConfirm choose between a direct submitDepositTopUp
 * and a showDigipassBiometric flow. That choice depends on phoneNumber() matching ralriVelId(),
 * device registration and authyAvailable; the flow may start PinPassDummyActivity, whose answer
 * returns through onActivityResult. Biometric fallbacks open a PIN fragment in flContent, and a
 * local broadcast receiver, registered only between onStart and onStop, fills the SMS field.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import app.ui.binding2.ConfirmDepositTransferBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import javax.inject.Inject

class ConfirmDepositTransferActivity :
    BaseActivity<DepositTopUpConfirmPresenter>(),
    DepositTopUpConfirmView,
    HasAndroidInjector,
    TOTPCallback {

    /**
     * Returned by androidInjector, so fragments attached to this activity obtain their injection
     * through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Passed to PinPassDummyActivity.start in both digipass flows; onActivityResult ignores
     * results carrying any other request code.
     */
    private val confirmRequestCode = 1

    private lateinit var binding: ConfirmDepositTransferBinding
    /**
     * Stays null until showSubscription runs; it is kept so the lockout branch can cancel this
     * same prompt and getBiometricPrompt can hand it out.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Attached to both the SMS and authenticator code fields; every text change asks the presenter
     * to recompute the button state, which comes back through setConfirmEnabled.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmEnabled()
        }
    }

    // Fills the SMS code field with the code extracted from a received message
    private val smsReceiver = object : BroadcastReceiver() {
        // The action string also serves as the extra key holding the message; the extracted value
        // may be null, which setText accepts.
        override fun onReceive(context: Context, intent: Intent) {
            val code = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()
            // The lookup goes by id instead of through binding, so the field is written only when
            // the current layout contains it.
            if (findViewById<TextInputEditText>(R.id.etSmsCode) != null) {
                findViewById<TextInputEditText>(R.id.etSmsCode).setText(code)
                hideKeyboard()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * The fragment is put on the back stack, so the back key or hideFragmentContainer removes it.
     * fromBiometric is true when the prompt's negative button was pressed and selects the
     * biometric variant of the confirm mode.
     */
    override fun showPinCode(fromBiometric: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                operationId = presenter.paymentId,
                pinCodeMode = if (fromBiometric) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                },
            ),
            addToBackStack = true,
        )
    }

    /**
     * INVISIBLE keeps the bar's space in the layout, unlike setDepositCardVisible, which uses GONE
     * on the same view.
     */
    override fun setProgressVisible(value: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (value) View.VISIBLE else View.INVISIBLE
    }

    override fun setConfirmEnabled(value: Boolean) {
        binding.btnConfirm.isEnabled = value
    }

    override fun setResendEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.tvResendCode).isEnabled = enabled
    }

    /**
     * Routed through showMessage, so dismissing the dialog leaves this screen for MainActivity
     * with an error result.
     */
    override fun showLimitExhausted(error: String) {
        showMessage(error)
    }

    /**
     * Delegates to hideProgress, which swaps the method panel for the pending panel instead of
     * hiding a spinner.
     */
    override fun showValidationWait() {
        hideProgress()
    }

    /**
     * Any open PIN fragment is closed first. On lockout the prompt is cancelled and the blocked
     * dialog appears, and dismissing it opens the PIN fragment. The negative button opens the PIN
     * fragment in biometric mode, and other error codes are ignored. On success, the crypto
     * object's signature, or null if there is none, goes to validateBiometric on the UI thread.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showSubscription(sub: String) {
        hideFragmentContainer()

        val promoInfo = getString(R.string.confirm)
        biometricPrompt = showBiometricFromActivity(
            sub,
            promoInfo,
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread { showFingerprintBlocked() }
                    }

                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        val signature = result.cryptoObject?.signature
                        presenter.validateBiometric(signature)
                    }
                }
            },
        )
    }

    fun showRalriVelRequestSent() {
        showMessage(R.string.digital_pass_request_sent, null)
    }

    /**
     * When both cards are visible, the authenticator card wins. Input is trimmed, and the result
     * is empty when neither card is shown.
     */
    override fun getCodeText(): String = when {
        findViewById<CardView>(R.id.cvAuthenticatorCode).isVisible ->
            findViewById<TextInputEditText>(R.id.etAuthenticatorCode).text.toString().trim()

        findViewById<CardView>(R.id.cvSmsCode).isVisible ->
            findViewById<TextInputEditText>(R.id.etSmsCode).text.toString().trim()

        else -> ""
    }

    /**
     * Label and value are revealed together; without this call they keep their state from the
     * layout.
     */
    override fun setCurrencyRate(currencyRate: String) {
        findViewById<TextView>(R.id.tvCurrencyRateLabel).isVisible = true
        findViewById<TextView>(R.id.tvCurrencyRate).apply {
            isVisible = true
            text = currencyRate
        }
    }

    /**
     * Unlike showMessage, this dialog has no dismiss listener, so the user stays on this screen
     * afterwards.
     */
    override fun showError(error: String) {
        showMessageDialog(error)
    }

    override fun showMessage(message: String) {
        showMessageDialog(message, dismissListener = { onErrorDialogDismissed() })
    }

    /**
     * onCancel is the exact reverse of this swap, returning from the pending panel to the method
     * choice.
     */
    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.clConfirmMethods).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clDigipassPending).visibility = View.VISIBLE
    }

    override fun showApproveResult(resultModel: ApproveResultModel) {
        MainActivity.start(this, resultModel)
    }

    /**
     * Both balances get two decimals plus the currency symbol after a space; the amount gets two
     * decimals and no symbol, e.g. 1500 is shown via formatAmount(2) alone.
     */
    override fun showParameters(confirmParameterModel: DepositTopUpConfirmParameterModel) {
        findViewById<TextView>(R.id.tvAccountName).text = confirmParameterModel.accountName
        findViewById<TextView>(R.id.tvAccountBalance).text =
            "${confirmParameterModel.accountBalance.formatAmount(2)} ${confirmParameterModel.accountCurrency.currencyToSymbol()}"
        findViewById<TextView>(R.id.tvDepositName).text = confirmParameterModel.depositName
        findViewById<TextView>(R.id.tvDepositBalance).text =
            "${confirmParameterModel.depositBalance.formatAmount(2)} ${confirmParameterModel.depositCurrency.currencyToSymbol()}"
        findViewById<TextView>(R.id.tvAmount).text = confirmParameterModel.amount.formatAmount(2)
        findViewById<TextView>(R.id.tvDescription).text = confirmParameterModel.description
    }

    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.clConfirmMethods).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clDigipassPending).visibility = View.GONE
    }

    /**
     * The button stays disabled until a change in the SMS field makes the presenter re-enable it
     * through setConfirmEnabled.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.cvSmsCode).visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.etSmsCode)
            .addTextChangedListener(amountWatcher)
    }

    /**
     * When authyAvailable is false the authenticator code card is shown, and when it is true the
     * digipass card is shown. The digipass confirm image starts disabled; checkAndConfirm enables
     * it only on its matching-id, registered-device branch.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.cvSmsCode).visibility = View.GONE
        if (!presenter.authyAvailable) {
            findViewById<CardView>(R.id.cvAuthenticatorCode).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cvDigipass).visibility = View.VISIBLE
        }

        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.ivDigipassConfirm).isEnabled = false
        findViewById<TextInputEditText>(R.id.etAuthenticatorCode)
            .addTextChangedListener(amountWatcher)

        checkAndConfirm()
    }

    override fun getStringRes(resId: Int): String = getString(resId)

    fun setDepositCardVisible(value: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * skipBiometric false clears both flags. skipBiometric true sets noMethods when no OTP or
     * Authy exists and biometricFailed otherwise. Both flags are written before submitting so the
     * presenter sees them.
     */
    fun submitConfirmation(skipBiometric: Boolean) {
        hideFragmentContainer()
        presenter.noMethods = skipBiometric && !presenter.hasOtpOrAuthy
        presenter.biometricFailed = skipBiometric && presenter.hasOtpOrAuthy
        presenter.submitDepositTopUp()
    }

    /**
     * checkAndConfirm clears useApprovalRequest on its first branch. After that, every event goes
     * to the base handler, even ones isApprovalEvent would accept.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.useApprovalRequest && presenter.isApprovalEvent(event)) {
            presenter.onApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    fun getBiometricPrompt() = biometricPrompt

    /**
     * Sends the same error result that onErrorDialogDismissed uses.
     */
    fun openMainWithError() {
        MainActivity.start(
            this,
            ApproveResultModel("", "error", false, ""),
        )
    }

    /**
     * Writing the field fires amountWatcher, so a received TOTP also refreshes the confirm button
     * state.
     */
    override fun onTOTPReceived(totp: String?) {
        findViewById<TextInputEditText>(R.id.etAuthenticatorCode).setText(totp)
    }

    // Authenticator errors are ignored
    override fun onTOTPError(exception: Exception?) {}

    /**
     * Pops only the top back-stack entry, synchronously, so the container is already empty when
     * the caller continues.
     */
    private fun hideFragmentContainer() {
        binding.flContent.isVisible = false
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * The first back press closes the PIN fragment; only with an empty back stack does the default
     * back handling run.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.isVisible = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Binding is inflated before setupViews, which reads it. The presenter is attached before the
     * listeners that call it are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDepositTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.review_transfer))
        presenter.attach(this)
        setupViews()
    }

    /**
     * Registration here is paired with unregistration in onStop, so SMS codes are written only
     * while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    private fun setupViews() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The digipass flow needs all four conditions; any failing one means a direct
        // submitDepositTopUp. Inside the flow, drawRalriVel starts PinPassDummyActivity for a
        // result. drawRalriVel1 approves without a signature only when biometrics are unavailable,
        // and onSignature approves with the signature only when they are available. Likewise,
        // keyAlias is presenter.sub only when biometrics are available.
        btnConfirm.setOnClickListener {
            if (presenter.phoneNumber() == presenter.ralriVelId() &&
                presenter.authyAvailable &&
                presenter.isDeviceRegistered() &&
                !presenter.approvalConfirmed
            ) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this@ConfirmDepositTransferActivity, confirmRequestCode)
                    },
                    drawRalriVel1 = {
                        if (!presenter.biometricAvailable) {
                            presenter.approve()
                        }
                    },
                    onSignature = {
                        if (presenter.biometricAvailable) {
                            presenter.approve(it)
                        }
                    },
                    keyAlias = if (presenter.biometricAvailable) {
                        presenter.sub
                    } else {
                        null
                    },
                    blockedByFingerprint = true,
                )
            } else {
                presenter.submitDepositTopUp()
            }
        }

        // Input is capped at four characters, matching the field SMS codes are written into.
        findViewById<TextInputEditText>(R.id.etSmsCode)
            .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        // The retriever is restarted before the resend so the new message can be caught, and the
        // old code is cleared.
        findViewById<TextView>(R.id.tvResendCode).setOnClickListener {
            startSmsRetriever()
            presenter.resendCode()
            findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
        }

        // Shows the progress bar, restores the method panel and requests a fresh code.
        findViewById<ImageView>(R.id.ivDigipassCancel).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.resendCode()
        }

        findViewById<ImageView>(R.id.ivDigipassConfirm).setOnClickListener {
            checkAndConfirm()
        }

        startSmsRetriever()
    }

    /**
     * Without a phone and id match, or without a registered device, approval events are switched
     * off and the validation status is checked only when authyAvailable is true. Otherwise the
     * digipass confirm image is enabled, and the digipass flow runs only when authyAvailable is
     * false; its second callback requests a TOTP that arrives in onTOTPReceived. With
     * authyAvailable true, a matching id and a registered device, this does nothing but enable the
     * image, whose tap calls this method again.
     */
    private fun checkAndConfirm() {
        if (presenter.phoneNumber() != presenter.ralriVelId() || !presenter.isDeviceRegistered()) {
            presenter.useApprovalRequest = false
            if (presenter.authyAvailable) {
                presenter.checkValidationStatus()
            }
        } else {
            findViewById<ImageView>(R.id.ivDigipassConfirm).isEnabled = true
            if (!presenter.authyAvailable) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this@ConfirmDepositTransferActivity, confirmRequestCode)
                    },
                    drawRalriVel1 = {
                        presenter.requestTotp(this@ConfirmDepositTransferActivity)
                    },
                )
            }
        }
    }

    /**
     * The tag is the fragment's class name. If an entry with that tag is already stacked,
     * popBackStackImmediate(tag, 0) pops down to it and no transaction is made. The new instance,
     * with its arguments such as a different PIN mode, is then dropped.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.isVisible = true
        val tag = fragment.javaClass.name
        val fragmentPopped: Boolean = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!fragmentPopped) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)

            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }

            transaction.commit()
        }
    }

    /**
     * Opens the PIN fragment once the lockout dialog is dismissed.
     */
    private fun showFingerprintBlocked() {
        val message = getString(R.string.fingerprint_block_text_3)
        showMessageDialog(message, dismissListener = { onBlockDialogDismissed() })
    }

    private fun onBlockDialogDismissed() {
        showPinCode()
    }

    private fun onErrorDialogDismissed() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    /**
     * Acts only on the matching request code, RESULT_OK and a result extra equal to "success";
     * anything else is ignored. authyAvailable false requests a TOTP, and true approves without a
     * signature.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == confirmRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra("result")?.let { pin ->
                    if (pin == "success") {
                        if (!presenter.authyAvailable) {
                            presenter.requestTotp(this)
                        } else {
                            presenter.approve()
                        }
                    }
                }
            }
        }
    }

    /**
     * The extra keys must stay identical to those read by DepositExtrasReader.
     */
    companion object Launcher {

        fun start(
            context: Context,
            depositConfirmParameterModel: DepositTopUpConfirmParameterModel,
            currencyRate: String,
        ) {
            context.startActivity(
                Intent(context, ConfirmDepositTransferActivity::class.java).apply {
                    putExtra("deposit_confirm_top_up_pm", depositConfirmParameterModel)
                    putExtra("deposit_confirm_top_up_currency_rate", currencyRate)
                },
            )
        }
    }
}
