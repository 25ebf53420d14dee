/*
 * Shows the confirmation screen for a consumer loan offer and runs its confirmation step. The
 * activity is the view of ConfirmLoanPresenter: button, checkbox and back actions go to the
 * presenter, which calls back into view methods such as showProgress, onOtpSelected,
 * onAuthySelected, showBiometricPrompt and finishScreen. The user confirms with an SMS code, a
 * TOTP code, a digital-pass approval, a biometric signature or a PIN fragment shown in flContent.
 * SMS codes arrive by local broadcast while the activity is started, TOTP codes through
 * TOTPCallback, and digital-pass results through onActivityResult. showProgress must run before
 * showLoanParameters, showRevenues and showLiabilities, because it installs the ConfirmLoanAdapter
 * they cast to.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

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
import android.text.method.LinkMovementMethod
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

import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ge.lb.mobilebank.R
import app.ui.binding2.ConfirmLoanBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LiabilityGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LoanBaseGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.LoanParameterGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups.RevenueGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.LiabilityItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.ParameterItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.RevenueItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity

class ConfirmLoanActivity :
    BaseActivity<ConfirmLoanPresenter>(),
    ConfirmLoanView,
    TOTPCallback,
    HasAndroidInjector {

    /**
     * Filled by Dagger and handed out by androidInjector, so Dagger-injected fragments attached to
     * this activity resolve through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private lateinit var binding: ConfirmLoanBinding
    /**
     * Keeps the prompt created in showBiometricPrompt so its error callback can cancel it on
     * lockout; other classes can read it, but only this class assigns it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set
    /**
     * Tags PinPassDummyActivity launches so onActivityResult reacts only to that activity's
     * result.
     */
    private val requestCode = 1

    /**
     * Attached to the SMS or TOTP field once a method is chosen; every text change asks the
     * presenter to re-evaluate whether confirming is allowed.
     */
    private val inputWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmEnabled()
        }
    }

    // Puts the code read from an incoming SMS into the SMS code field
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The code text is read from an extra keyed with the same string as the filter action;
            // a broadcast without that extra is ignored.
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION") ?: return
            // When no digits can be extracted the field is left unchanged; a successful fill also
            // fires inputWatcher if onOtpSelected attached it.
            message.extractDigits()?.let { code ->
                findViewById<TextInputEditText>(R.id.SMS_CODE_INPUT).setText(code)
                hideKeyboard()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }


    /**
     * Hides the container and pops the top back-stack entry (asynchronously), so a PIN fragment
     * does not stay on screen behind a biometric prompt or after submitting.
     */
    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        supportFragmentManager.popBackStack()
    }

    private fun checkConfirmation() {
        // The digital-pass route is taken only when the phone number equals getRalriVelId and the
        // device is registered; otherwise no validation id is sent and, with two-factor on, the
        // presenter checks validation status instead.
        if (presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.isDeviceRegistered()) {
            findViewById<ImageView>(R.id.CHECK_BUTTON).isEnabled = true
            if (!presenter.isTwoFactorEnabled())
                // Without two-factor, one callback launches PinPassDummyActivity for a result
                // under requestCode and the other fetches a TOTP into TOTP_INPUT via
                // onTOTPReceived.
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this, requestCode) },
                    drawRalriVel1 = { presenter.getTotp(this) }
                )

        } else {
            presenter.setSendValidationId(false)
            if (presenter.isTwoFactorEnabled()) {
                presenter.checkValidationStatus()
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.tvConsumerLoanTerms.movementMethod = LinkMovementMethod.getInstance()
        // Only ticking the box reacts: it requests the security OTP and then disables the box, so
        // the request is sent once and the box cannot be unticked.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.requestSecurityOtp()
                binding.cbTerms.isEnabled = false
            }
        }
        binding.btnConfirm.setOnClickListener {
            // All four conditions must hold for the digital-pass or biometric route; if any fails,
            // the presenter handles confirmation itself, for example with the typed SMS or TOTP
            // code.
            if (presenter.getPhoneNumber() == presenter.getRalriVelId() &&
                presenter.isTwoFactorEnabled() &&
                presenter.isDeviceRegistered() &&
                !presenter.isSignatureResolved()
            ) {
                // With biometrics available, the key alias presenter.sub is passed and the
                // resulting signature goes to approveRequest; without biometrics the fallback
                // callback checks validation status instead.
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this, requestCode) },
                    drawRalriVel1 = { if (!presenter.isBiometricAvailable()) presenter.checkValidationStatus() },
                    onSignature = { signature ->
                        if (presenter.isBiometricAvailable()) {
                            presenter.approveRequest(signature)
                        }
                    },
                    keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                    blockedByFingerprint = true
                )
            } else {
                presenter.onConfirmClicked()
            }
        }
        findViewById<TextInputEditText>(R.id.SMS_CODE_INPUT).filters =
            arrayOf(InputFilter.LengthFilter(4))
        // Restarts the SMS retriever before requesting a new OTP so the new message can be caught,
        // then empties the field.
        findViewById<TextView>(R.id.CLEAR_BUTTON).setOnClickListener {
            startSmsRetriever()
            presenter.requestSecurityOtp()
            findViewById<TextInputEditText>(R.id.SMS_CODE_INPUT).setText("")
        }
        // onCancel swaps the content layout for the progress layout before a fresh OTP is
        // requested; hideProgress swaps them back.
        findViewById<ImageView>(R.id.RESEND_BUTTON).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.requestSecurityOtp()
        }
        findViewById<ImageView>(R.id.CHECK_BUTTON).setOnClickListener {
            checkConfirmation()
        }
        // Started once at setup so the first OTP SMS, requested when the terms box is ticked, can
        // be read automatically.
        startSmsRetriever()
    }

    /**
     * If an entry tagged with the fragment's class name is already on the back stack,
     * popBackStackImmediate with flags 0 returns to it and the new instance is discarded; for
     * example, a second showPinCode call reuses the existing PinCodeFragment with its original
     * mode.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val tag = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }
    }

    override fun showLoanRequest(loanRequestModel: LoanRequestModel) {
        finish()
    }

    /**
     * Passes the request to RevenuesActivity and closes this screen, so Back from there does not
     * return here.
     */
    override fun showLoanConfirmation(loanRequestModel: LoanRequestModel) {
        RevenuesActivity.start(this, loanRequestModel)
        finish()
    }

    override fun showError(error: String) {
        showHtmlDialog(error)
    }

    /**
     * The cast requires the adapter installed by showProgress; called earlier, the cast fails.
     */
    override fun showLoanParameters(generalParams: MutableList<ParameterItem>) {
        (binding.rvRevenuesAndLiabilities.adapter as ConfirmLoanAdapter).addLoanParameters(generalParams)
    }

    /**
     * The third argument is true only for more than one revenue: two items give true, one gives
     * false.
     */
    override fun showRevenues(revenues: MutableList<RevenueItem>, total: Double) {
        (binding.rvRevenuesAndLiabilities.adapter as ConfirmLoanAdapter).addRevenues(revenues,
            TotalBalanceItem(
                getString(R.string.consumer_loan_confirm_revenue_total_),
                total,
                revenues.size > 1
            ))
    }

    override fun showLiabilities(liabilities: MutableList<LiabilityItem>, total: Double) {
        (binding.rvRevenuesAndLiabilities.adapter as ConfirmLoanAdapter).addLiabilities(liabilities,
            TotalBalanceItem(
                getString(R.string.consumer_loan_confirm_liability_total_),
                total,
                liabilities.size > 1
            ))
    }

    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when it
     * toggles.
     */
    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.PROGRESS_BAR).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only shows a message; the activity stays open.
     */
    override fun finishScreen() {
        showMessage(R.string.digital_pass_request_sent)
    }

    /**
     * With isOtpValidate true exactly one flag is set, depending on whether an approve method is
     * available; with false both are cleared before confirming.
     */
    fun submitOperation(isOtpValidate: Boolean) {
        hideFragmentContainer()
        presenter.setMethodsMissing(isOtpValidate && !presenter.isApproveMethodAvailable())
        presenter.setTotpVerified(isOtpValidate && presenter.isApproveMethodAvailable())
        presenter.onConfirmClicked()
    }


    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.PROGRESS_LAYOUT).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.CONTENT_LAYOUT).visibility = View.VISIBLE
    }

    /**
     * Rebuilds the adapter with empty groups in order parameters, revenues, then liabilities only
     * when isOtpEnabled; each call drops previously added rows.
     */
    override fun showProgress(isOtpEnabled: Boolean) {
        val groups = ArrayList<LoanBaseGroup<*>>()
            groups.add(LoanParameterGroup(getString(R.string.consumer_loan_confirm_parameters),
                ArrayList()
            ))
        groups.add(
            RevenueGroup(
                getString(R.string.consumer_loan_confirm_revenue_title),
                ArrayList()
            ))
        if (isOtpEnabled)
            groups.add(
                LiabilityGroup(
                    getString(R.string.consumer_loan_confirm_liability_title),
                    ArrayList()
                ))
        binding.rvRevenuesAndLiabilities.layoutManager = LinearLayoutManager(this)
        binding.rvRevenuesAndLiabilities.adapter = ConfirmLoanAdapter(groups)
        // Animations are off so rows filled later appear without item animations.
        binding.rvRevenuesAndLiabilities.itemAnimator = null
    }

    override fun showApproveResult(approveResultModel: ApproveResultModel) {
        MainActivity.start(this, approveResultModel)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun setLoading(visible: Boolean) {
        binding.ralriVelMain.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.PROGRESS_LAYOUT).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.CONTENT_LAYOUT).visibility = View.GONE
    }

    /**
     * Shows the TOTP card without two-factor, or the digital-pass card with it; confirm and check
     * stay disabled until checkConfirmation or inputWatcher enables them.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.SMS_CARD).visibility = View.GONE
        if (!presenter.isTwoFactorEnabled())
            findViewById<CardView>(R.id.TOTP_CARD).visibility = View.VISIBLE
        else findViewById<CardView>(R.id.DIGITAL_PASS_CARD).visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.CHECK_BUTTON).isEnabled = false
        findViewById<TextInputEditText>(R.id.TOTP_INPUT).addTextChangedListener(inputWatcher)
        checkConfirmation()
    }

    /**
     * Shows only the SMS card; confirm stays disabled until typed or received digits make the
     * presenter enable it.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.SMS_CARD).visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.SMS_CODE_INPUT).addTextChangedListener(inputWatcher)
    }

    override fun showErrorMessage(type: String) {
        AuthMethodHelper.dispatchAuthMethod(type, this)
    }

    fun openMainWithError() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    /**
     * Returns the trimmed code from whichever card is visible, TOTP taking priority; " 1234 " in
     * the SMS field gives "1234", and with neither card visible, such as the digital-pass card,
     * the result is empty.
     */
    override fun getIban(): String {
        return when {
            findViewById<CardView>(R.id.TOTP_CARD).visibility == View.VISIBLE -> {
                val totp = findViewById<TextInputEditText>(R.id.TOTP_INPUT).text.toString().trim()
                totp
            }
            findViewById<CardView>(R.id.SMS_CARD).visibility == View.VISIBLE -> {
                findViewById<TextInputEditText>(R.id.SMS_CODE_INPUT).text.toString().trim()
            }
            else -> ""
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        hideFragmentContainer()
        // Returns the created prompt and stores it so onAuthenticationError can cancel it.
        biometricPrompt = showBiometricFromActivity(
            sub,
            description = getString(R.string.confirm),
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a dialog offers the PIN code in
                    // normal confirm mode; other error codes except the negative button are
                    // ignored.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            showHtmlDialog(
                                getString(R.string.fingerprint_block_text_3),
                                positiveListener = { _, _ ->
                                    showPinCode()
                                }
                            )
                        }

                    }
                    // The negative button opens the PIN fragment in
                    // CONFIRM_OPERATION_WITH_BIOMETRIC mode.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        // The signature comes from the crypto object and is null if none was
                        // attached; it is passed to the presenter on the UI thread.
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            },
        )
    }

    override fun showPinCode(forceRegister: Boolean) {
        // Added to the back stack so onBackPressed can pop it and hide flContent.
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.getPaymentId(),
                if (forceRegister) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ),
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this activity's requestCode, RESULT_OK and a "result" extra equal to "success"
        // proceed; then it branches like checkConfirmation, fetching a TOTP without two-factor or
        // checking validation status with it.
        if (requestCode == this.requestCode &&
            resultCode == Activity.RESULT_OK &&
            data?.getStringExtra("result") == "success") {
            if (!presenter.isTwoFactorEnabled()) presenter.getTotp(this)
            else presenter.checkValidationStatus()
        }
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // Only events matching this operation while the presenter expects a validation id are kept
        // here; checkConfirmation clears that flag, after which every event goes to the base
        // handling.
        if (presenter.shouldSendValidationId() && presenter.isOperationMatch(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else super.handleApprovalRequest(event)
    }

    override fun onBackPressed() {
        // A hosted fragment such as the PIN screen is closed first; only with an empty back stack
        // does the presenter handle Back.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            binding.flContent.visibility = View.GONE
        } else presenter.onPlaceholderChecked()
    }

    /**
     * The binding must be set as content before setupViews, which looks views up with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so SMS codes broadcast while the activity is stopped
        // never reach the field.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            smsReceiver,
            IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    /**
     * TOTP errors are ignored; the field simply stays empty.
     */
    override fun onTOTPError(error: Exception?) {}

    /**
     * Filling TOTP_INPUT fires inputWatcher once onAuthySelected attached it.
     */
    override fun onTOTPReceived(totpCode: String?) {
        findViewById<TextInputEditText>(R.id.TOTP_INPUT).setText(totpCode)
    }

    companion object {
        fun start(context: Context, loanRequestModel: LoanRequestModel) {
            val intent = Intent(context, ConfirmLoanActivity::class.java)
            // The request travels under the key "consumer_loan_request_model".
            intent.putExtra("consumer_loan_request_model", loanRequestModel)
            context.startActivity(intent)
        }
    }
}
