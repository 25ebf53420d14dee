/*
 * Shows the car penalty orders, source account and amount, commission and total, then runs the
 * user through confirming the payment. CarPaymentConfirmPresenter makes the decisions and calls
 * back through the ConfirmPenaltiesView overrides. Confirmation can go through an SMS code, a TOTP
 * code, a PIN fragment placed in flContent, a PinPassDummyActivity result or a BiometricPrompt
 * signature. The SMS receiver is registered only between onStart and onStop. The shared text
 * watcher starts working only after onOtpSelected or onAuthySelected attaches it to a code field.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm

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
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding2.ConfirmPenaltiesBinding
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import javax.inject.Inject

class ConfirmPenaltiesActivity :
    BaseActivity<CarPaymentConfirmPresenter>(),
    ConfirmPenaltiesView,
    TOTPCallback,
    HasAndroidInjector {

    /**
     * Packs the account and the registration response under the same keys that
     * ConfirmPenaltiesArgs reads back with getParcelable, so the two sets of keys must stay in
     * step.
     */
    companion object Launcher {
        fun start(
            context: Context,
            account: AccountModel,
            carPayments: RegisterCarPaymentsResponse
        ) {
            val intent = Intent(context, ConfirmPenaltiesActivity::class.java)
            intent.putExtra("key_account", account)
            intent.putExtra("key_car_payments", carPayments)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: ConfirmPenaltiesBinding
    /**
     * Request code for the PinPassDummyActivity launches. onActivityResult checks it before acting
     * on a result.
     */
    private val pinRequestCode = 1
    /**
     * One watcher serves both the TOTP and the SMS field, so any edit in either field makes the
     * presenter recompute whether confirming is allowed.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmEnabled()
        }
    }
    /**
     * Pulls a code out of the broadcast extra through extractErrorCode and fills the SMS field.
     * The lookup guards against a layout that has no etSmsCode view.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val code = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()
            if (findViewById<TextInputEditText>(R.id.etSmsCode) != null) {
                findViewById<TextInputEditText>(R.id.etSmsCode).setText(code)
                hideKeyboard()
            }
        }
    }
    /**
     * Kept so the lockout branch of the authentication callback can cancel the prompt it belongs
     * to. Only showBiometricPrompt assigns it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmPenaltiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Views and listeners are wired before the presenter is attached, so any view call the
        // presenter makes while attaching finds the adapter and click handlers already in place.
        setupViews()
        presenter.attach(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so an SMS broadcast that arrives while the
        // screen is stopped is not written into the field.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.rvPenalties.layoutManager = LinearLayoutManager(this)
        binding.rvPenalties.adapter = ConfirmPenaltyAdapter()

        // Confirm button: one matching case opens the digipass/biometric chooser. Every other case
        // goes straight to presenter.onConfirmClicked.
        binding.btnConfirm.setOnClickListener {
            if (presenter.getPhoneNumber() == presenter.getRalriVelId()) {
                // The chooser appears only when the phone number equals getRalriVelId, Authy is
                // available, the device is registered and no biometric confirmation exists yet.
                // Its callbacks confirm with a signature when biometrics are available and without
                // one otherwise.
                if (presenter.isAuthyAvailable() && presenter.isDeviceRegistered() && !presenter.isBiometricConfirmed()) {
                    showDigipassBiometric(
                        drawRalriVel = { PinPassDummyActivity.start(this, pinRequestCode) },
                        drawRalriVel1 = {
                            if (!presenter.isBiometricAvailable()) {
                                presenter.confirmWithSignature()
                            }
                        },
                        onSignature = { signature ->
                            if (presenter.isBiometricAvailable()) {
                                presenter.confirmWithSignature(signature)
                            }
                        },
                        keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                        blockedByFingerprint = true
                    )
                    // Leaves the listener early so onConfirmClicked does not run next to the
                    // chooser.
                    return@setOnClickListener
                }
            }
            presenter.onConfirmClicked()
        }

        // Limits the SMS code to 4 characters.
        findViewById<TextInputEditText>(R.id.etSmsCode).filters =
            arrayOf(InputFilter.LengthFilter(4))
        // The retriever is restarted before the resend so the new SMS can be captured, and the old
        // code is cleared.
        findViewById<TextView>(R.id.tvResendCode).setOnClickListener {
            startSmsRetriever()
            presenter.onResendClicked()
            findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
        }

        // Shows progress, switches the retry panel back to the pending panel through onCancel,
        // then asks for the code again.
        findViewById<ImageView>(R.id.ivRetry).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }

        findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            confirmPayment()
        }
        // Starts listening for the first SMS as soon as the screen is built.
        startSmsRetriever()
    }

    /**
     * Same phone/RalriVel match plus a registered device: ivConfirm stays enabled, and without
     * Authy the chooser either opens the PIN activity or requests a TOTP. In every other case the
     * presenter is told no OTP is needed, and with Authy available it checks the validation
     * status.
     */
    private fun confirmPayment() {
        if (presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.isDeviceRegistered()) {
            findViewById<ImageView>(R.id.ivConfirm).setEnabled(true)
            if (!presenter.isAuthyAvailable()) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this, pinRequestCode)
                    },
                    drawRalriVel1 = { presenter.requestTotp(this) }
                )
            }
        } else {
            presenter.setOtpRequired(false)
            if (presenter.isAuthyAvailable()) {
                presenter.checkValidationStatus()
            }
        }
    }

    /**
     * Pending and retry panels are shown as opposites here and in hideProgress.
     */
    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.clPending).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clRetry).visibility = View.GONE
    }

    /**
     * The cast relies on the ConfirmPenaltyAdapter set in setupViews.
     */
    override fun showOrders(orders: List<CarPaymentOrder>) {
        (binding.rvPenalties.adapter as ConfirmPenaltyAdapter).setOrders(orders)
    }

    override fun showAccount(account: AccountModel) {
        binding.tvAccount.text = account.friendlyName
        binding.tvAccountBalance.text = account.balance.toString()
    }

    /**
     * Each total is formatted with formatAmount(2) and followed by the GEL symbol string.
     */
    @SuppressLint("SetTextI18n")
    override fun showTotals(amount: Double, commission: Double, total: Double) {
        binding.tvAmount.text = "${amount.formatAmount(2)} ${getString(R.string.gel_symbol)}"
        binding.tvCommission.text = "${commission.formatAmount(2)} ${getString(R.string.gel_symbol)}"
        binding.tvTotalAmount.text = "${total.formatAmount(2)} ${getString(R.string.gel_symbol)}"
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its space and the layout does not shift.
     */
    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.pbLoading).setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    override fun setLoading(loading: Boolean) {
        binding.btnConfirm.isEnabled = loading
    }

    override fun clearSmsCode() {
        findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
    }

    override fun showError(message: String) {
        showHtmlDialog(
            
            message
        )
    }

    override fun setButtonEnabled(visible: Boolean) {
        binding.ralriVelMain.root.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Returns the trimmed text of the TOTP field when its card is visible, otherwise the SMS field
     * when that card is visible, and an empty string when neither card is visible. The TOTP card
     * wins if both are visible.
     */
    override val iban: String
        get() = if (findViewById<CardView>(R.id.cvTotpCode)
                .visibility == View.VISIBLE
        ) {
            findViewById<TextInputEditText>(R.id.etTotpCode).text
                .toString().trim()
        } else if (findViewById<CardView>(R.id.cvSmsCode).visibility ==
            View.VISIBLE
        ) {
            findViewById<TextInputEditText>(R.id.etSmsCode).text
                .toString().trim()
        } else {
            ""
        }

    /**
     * Shows flContent and places the fragment there, keyed by its class name. If an entry with
     * that name is already on the back stack, popping back to it (flag 0 keeps that entry) is used
     * instead of a new transaction. A fragment added without the back stack has no name to match,
     * so it is always replaced.
     */
    private fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean
    ) {
        binding.flContent.setVisibility(View.VISIBLE)
        val backStateName = fragment.javaClass.name
        val fragmentPopped =
            supportFragmentManager.popBackStackImmediate(
                backStateName,
                0
            )
        if (!fragmentPopped) {
            val transaction =
                supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(backStateName)
            }
            transaction.commit()
        }
    }

    /**
     * Opens the PIN fragment for this payment's id. withBiometric only selects the confirm mode:
     * CONFIRM_OPERATION_WITH_BIOMETRIC when true, CONFIRM_OPERATION when false.
     */
    override fun showPinCode(withBiometric: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                isFromSettings = false,
                biometricSignature = null,
                operationId = presenter.paymentId,
                pinCodeMode = if (withBiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ),
            true
        )
    }

    override fun showDigitalPassRequestSent() {
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.clPending).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clRetry).visibility = View.VISIBLE
    }

    /**
     * Handles an approval request here only when an OTP is required and the event matches this
     * operation. Every other event goes to the base handling.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.isOtpRequired() && presenter.matchesOperation(event)) {
            presenter.onApprovalRequestReceived(event.approvalRequest)
            return
        }
        super.handleApprovalRequest(event)
    }

    override fun showApproveResult(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    /**
     * Opens MainActivity with a failed ApproveResultModel.
     */
    fun showApproveError() {
        MainActivity.start(
            this,
            ApproveResultModel("", "error", false, "")
        )
    }

    /**
     * Closes the PIN fragment, sets the presenter flags from the outcome and push availability,
     * then runs the confirm flow again. For example, success with no push approval gives
     * noApprovalMethods=true and biometricRetry=false. Any failure leaves both flags false.
     */
    fun onPinResult(success: Boolean) {
        closeFragmentContent()
        presenter.setNoApprovalMethods(success && !presenter.hasPushApproval())
        presenter.setBiometricRetry(success && presenter.hasPushApproval())
        presenter.onConfirmClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the PIN activity's RESULT_OK with a "success" result extra. Any other
        // result is ignored.
        if (requestCode == pinRequestCode && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringExtra("result")
            // Without Authy a TOTP is requested, and its code arrives later in onTOTPReceived.
            // With Authy the confirmation goes ahead without a signature.
            if (result == "success") {
                if (!presenter.isAuthyAvailable()) {
                    presenter.requestTotp(this)
                } else {
                    presenter.confirmWithSignature()
                }
            }
        }
    }

    /**
     * Setting the text fires the shared watcher if onAuthySelected has attached it, which updates
     * whether confirming is enabled.
     */
    override fun onTOTPReceived(code: String?) {
        findViewById<TextInputEditText>(R.id.etTotpCode).setText(code)
    }

    override fun onTOTPError(exception: Exception?) {}

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Any PIN fragment is closed first so it does not sit under the prompt.
        closeFragmentContent()
        biometricPrompt = showBiometricFromActivity(

            sub = sub,
            description = getString(R.string.confirm),
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    // On lockout the stored prompt is cancelled and the blocked dialog is shown on
                    // the UI thread. Dismissing that dialog opens the PIN fragment.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread { showBlockedDialog(this@ConfirmPenaltiesActivity) }
                    }
                    // The negative button falls back to the PIN fragment in biometric-confirm
                    // mode.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(withBiometric = true)
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Validation runs on the UI thread because it goes on to the presenter.
                    runOnUiThread { validateSignature(result, this@ConfirmPenaltiesActivity) }
                }

                private fun showBlockedDialog(activity: ConfirmPenaltiesActivity) {
                    val text = activity.getString(R.string.fingerprint_block_text_3)
                    activity.showHtmlDialog(

                        message = text,
                        dismissListener = { onBlockedDialogDismiss(activity, it) }
                    )
                }

                private fun onBlockedDialogDismiss(
                    activity: ConfirmPenaltiesActivity,
                    dialog: DialogInterface
                ) {
                    activity.showPinCode()
                }

                private fun validateSignature(
                    result: BiometricPrompt.AuthenticationResult,
                    activity: ConfirmPenaltiesActivity
                ) {
                    // The signature is null when the result has no crypto object, and that null is
                    // still passed to validateBiometric.
                    val signature = result.cryptoObject?.signature
                    activity.presenter.validateBiometric(signature)
                }
            }
        )
    }

    override fun onBackPressed() {
        // With a fragment on the back stack, Back pops it and hides the container instead of
        // leaving the screen.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.setVisibility(View.GONE)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pops one entry even when the stack is empty, in which case popBackStackImmediate does
     * nothing and returns false.
     */
    private fun closeFragmentContent() {
        binding.flContent.setVisibility(View.GONE)
        supportFragmentManager.popBackStackImmediate()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Hides the SMS card and shows the TOTP card when Authy is unavailable, or the RalriVel card
     * when it is available. Both confirm controls stay disabled until the watcher re-enables them.
     * The TOTP field gets the watcher, then confirmPayment starts the matching flow.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.cvSmsCode).visibility = View.GONE
        if (!presenter.isAuthyAvailable()) findViewById<CardView>(R.id.cvTotpCode).visibility =
            View.VISIBLE else findViewById<CardView>(R.id.cvRalriVel).visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.ivConfirm).isEnabled = false
        findViewById<TextInputEditText>(R.id.etTotpCode).addTextChangedListener(textWatcher)
        confirmPayment()
    }

    /**
     * Shows the SMS card, disables the confirm button and watches the SMS field. ivConfirm is left
     * as it is.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.cvSmsCode).visibility =
            View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.etSmsCode).addTextChangedListener(textWatcher)
    }

    /**
     * Lets the presenter resolve string resources through the activity.
     */
    override fun getStringRes(id: Int) = getString(id)
}
