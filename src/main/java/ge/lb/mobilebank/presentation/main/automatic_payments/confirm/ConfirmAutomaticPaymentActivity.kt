/*
 * Shows the review screen for a new automatic payment, either a standing order or a direct debit,
 * and runs its confirmation step as the view of ConfirmPaymentPresenter. The presenter calls the
 * show and on methods to fill layouts and pick a two-factor method, and the activity sends button
 * taps, typed codes and PIN, biometric or TOTP results back to it. Confirmation branches on
 * whether presenter.getUserPhoneNumber() equals presenter.ralriVelToken with a registered Twilio
 * device, which leads to the digipass, biometric or PinPassDummyActivity route, or else to the SMS
 * and TOTP code route. PIN entry appears as a PinCodeFragment inside fragmentContainer, and SMS
 * codes arrive through a local broadcast receiver that is registered only between onStart and
 * onStop.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType
import ge.lb.mobilebank.data.models.business.automatic_payments.PaymentType
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import java.text.SimpleDateFormat
import javax.inject.Inject

class ConfirmAutomaticPaymentActivity :
    BaseActivity<ConfirmPaymentPresenter>(),
    ConfirmAutomaticPaymentView,
    TOTPCallback,
    HasAndroidInjector {
    companion object {
        /**
         * Both models default to null, so callers pass only the one for their payment type. Each
         * model goes under its own extra key, and type goes under "code".
         */
        fun start(
            context: Context,
            standingOrderModel: CreateStandingOrderReqModel? = null,
            directDebitModel: CreateDirectDebitReqModel? = null,
            type: String,
        ) {
            val intent = Intent(context, ConfirmAutomaticPaymentActivity::class.java)
            intent.putExtra("create_standing_order", standingOrderModel)
            intent.putExtra("create_direct_debit", directDebitModel)
            intent.putExtra("code", type)
            context.startActivity(intent)
        }
    }

    /**
     * Returned from androidInjector(), so Dagger can inject fragments hosted in this activity,
     * such as PinCodeFragment.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any?>

    /**
     * Null until showBiometricPrompt runs. It is kept so the lockout handler can cancel the
     * prompt, and getBiometricPrompt exposes it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Passed to PinPassDummyActivity.start and matched again in onActivityResult, so only that
     * activity's result is acted on.
     */
    private val requestCode = 1

    /**
     * Hides the container and pops the top back-stack entry, which dismisses a PIN fragment if one
     * is showing. On an empty back stack the pop does nothing.
     */
    private fun hideFragmentContainer() {
        findViewById<FrameLayout>(R.id.fragmentContainer).visibility = View.GONE
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * On the matching-token path with a registered device, this only enables the Authy button. It
     * offers the digipass sheet only when two-factor is not required: drawRalriVel opens
     * PinPassDummyActivity, and drawRalriVel1 asks for a TOTP that comes back through
     * onTOTPReceived. Otherwise it clears the validation flag, which makes handleApprovalRequest
     * defer to the base class, and it checks validation status only when two-factor is required.
     */
    private fun confirmPayment() {
        if (presenter.getUserPhoneNumber() == presenter.ralriVelToken && presenter.isTwilioDeviceRegistered) {
            findViewById<ImageView>(R.id.authyConfirmButton).isEnabled = true
            if (!presenter.isTwoFactorRequired) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this, requestCode)
                    },
                    drawRalriVel1 = {
                        presenter.requestTotp(this)
                    },
                )
            }
        } else {
            presenter.setValidationRequired(false)

            if (presenter.isTwoFactorRequired) {
                presenter.checkValidationStatus()
            }
        }
    }

    /**
     * Attached to smsCodeInput in onOtpSelected and to totpCodeInput in onAuthySelected. Every
     * text change, including text set by the SMS receiver or the TOTP callback, makes the
     * presenter re-evaluate the confirm button.
     */
    private val amountTextWatcher =
        object : CallbackTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                presenter.updateConfirmButton()
            }
        }

    /**
     * Called once from onCreate after presenter.attach. It swaps the loading spinner for the
     * content and wires every listener, and those listeners read presenter state when tapped.
     */
    private fun setupViews() {
        findViewById<ProgressBar>(R.id.loadingProgress).visibility = View.GONE
        findViewById<ScrollView>(R.id.contentScroll).visibility = View.VISIBLE
        findViewById<Button>(R.id.confirmButton).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.actionsLayout).visibility = View.VISIBLE

        // Only a check triggers a request. The box then disables itself, so unchecking and
        // rechecking cannot send a second code request.
        findViewById<AppCompatCheckBox>(R.id.requestCodeCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.requestTwoFactorCode()
                findViewById<AppCompatCheckBox>(R.id.requestCodeCheckBox).isEnabled = false
            }
        }
        // The digipass sheet is used only when all four conditions hold. When biometrics are
        // available, the signed result goes to confirmBiometric with presenter.sub as the key
        // alias. When they are not, drawRalriVel1 falls back to requesting a two-factor code.
        // Every other case submits the confirmation directly.
        findViewById<Button>(R.id.confirmButton).setOnClickListener {
            if (presenter.getUserPhoneNumber() == presenter.ralriVelToken &&
                presenter.isTwoFactorRequired &&
                presenter.isTwilioDeviceRegistered &&
                !presenter.isSignatureConfirmed
            ) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this, requestCode)
                    },
                    drawRalriVel1 = {
                        if (!presenter.isBiometricAvailable) {
                            presenter.requestTwoFactorCode()
                        }
                    },
                    blockedByFingerprint = true,
                    onSignature = {
                        if (presenter.isBiometricAvailable) {
                            presenter.confirmBiometric(it)
                        }
                    },
                    keyAlias = if (presenter.isBiometricAvailable) presenter.sub else null,
                )
            } else {
                presenter.submitConfirmation()
            }
        }
        // SMS codes are capped at 4 characters, so a pasted or auto-filled longer value is cut.
        findViewById<TextInputEditText>(R.id.smsCodeInput).filters = arrayOf(InputFilter.LengthFilter(4))

        // Restarts the SMS retriever before asking for a new code, and clears the old input so the
        // next received code replaces it.
        findViewById<TextView>(R.id.resendCodeText).setOnClickListener {
            startSmsRetriever()
            presenter.requestTwoFactorCode()
            findViewById<TextInputEditText>(R.id.smsCodeInput).setText("")
        }

        // Shows the code spinner and resets to the pending state through onCancel before
        // requesting a new code; hideProgress later flips back to the retry state.
        findViewById<ImageView>(R.id.refreshCodeButton).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.requestTwoFactorCode()
        }

        findViewById<ImageView>(R.id.authyConfirmButton).setOnClickListener {
            confirmPayment()
        }

        // Starts listening for the first code right away. Codes are delivered to smsReceiver,
        // which is registered in onStart.
        startSmsRetriever()
    }

    /**
     * Uses the fragment's class name as the back-stack tag. If an entry with that tag exists,
     * popBackStackImmediate(tag, 0) pops down to it and no new transaction is made. Otherwise
     * flContent is replaced, and the tag is recorded only when addToBackStack is true.
     */
    private fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) {
        findViewById<FrameLayout>(R.id.fragmentContainer).visibility = View.VISIBLE
        val tag = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            val transaction =
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.flContent, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }
    }

    /**
     * Shows the direct-debit blocks and hides all three standing-order blocks. Dates are
     * multiplied by 1000 before formatting, so a value of 86400 becomes 86400000 ms.
     * serviceStartDate must be non-null or the !! throws, while a null end date shows the "active
     * until terminated" text instead.
     */
    @SuppressLint("SetTextI18n")
    override fun showDirectDebitConfirm(directDebitModel: CreateDirectDebitReqModel) {
        findViewById<ConstraintLayout>(R.id.directDebitLayout).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.directDebitDetailsLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.standingOrderInfoLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.standingOrderDatesLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.standingOrderRetryLayout).visibility = View.GONE

        findViewById<TextView>(R.id.serviceNameText).text = directDebitModel.serviceName

        // FIEXD labels the amount as a fixed amount. Any other payment type labels it as a maximum
        // payment amount.
        if (directDebitModel.paymentType == PaymentType.FIEXD) {
            findViewById<TextView>(R.id.paymentTypeText).text = getString(R.string.pay_by_fixed_amount)

            findViewById<TextView>(R.id.amountLabelText).text = getString(R.string.amount_)
        } else {
            findViewById<TextView>(R.id.paymentTypeText).text = getString(R.string.by_debt)

            findViewById<TextView>(R.id.amountLabelText).text = getString(R.string.payment_maximum_amount_)
        }

        // The amount is formatted with 2 decimals and always suffixed with ₾, whatever the model's
        // currency.
        findViewById<TextView>(R.id.directDebitAmountText).text =
            "${directDebitModel.amount.formatAmount(2)} ₾"
        findViewById<TextView>(R.id.retryPeriodText).text =
            directDebitModel.retryPeriod.toString()

        findViewById<TextView>(R.id.serviceStartDateText).text =
            (directDebitModel.serviceStartDate!! * 1000).formatDateMillis(
                SimpleDateFormat("dd/MMM/yyyy"),
            )
        if (directDebitModel.serviceEndDate == null) {
            findViewById<TextView>(R.id.serviceEndDateText).text =
                getString(R.string.active_until_terminated)
        } else {
            findViewById<TextView>(R.id.serviceEndDateText).text =
                (directDebitModel.serviceEndDate!! * 1000).formatDateMillis(
                    SimpleDateFormat("dd/MMM/yyyy"),
                )
        }
    }

    /**
     * Shows the pending state and hides the retry state; hideProgress does the reverse.
     */
    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.pendingStateLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.retryStateLayout).visibility = View.GONE
    }

    /**
     * Shows the SMS code card and disables confirm until a typed code lets the presenter re-enable
     * it through the watcher.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.smsCodeCard).visibility = View.VISIBLE
        findViewById<Button>(R.id.confirmButton).isEnabled = false

        findViewById<TextInputEditText>(R.id.smsCodeInput).addTextChangedListener(amountTextWatcher)
    }

    /**
     * Fills the receiver block with a deposit title and the receiver name, and hides the IBAN line
     * for standing orders.
     */
    override fun showStandingOrderConfirm(createStandingOrderReqModel: CreateStandingOrderReqModel) {
        findViewById<ConstraintLayout>(R.id.receiverLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverTitleText).text =
            getString(R.string.deposit_transfer_on_deposit)
        findViewById<TextView>(R.id.receiverNameText).text = createStandingOrderReqModel.receiverName
        findViewById<TextView>(R.id.receiverIbanText).visibility = View.GONE
    }

    /**
     * Both outcomes open MainActivity with a result model. Success passes the method string, and
     * failure passes the fixed "automatic_payment_created_fail" key.
     */
    override fun showSignatureRequired(
        success: Boolean,
        method: String,
    ) {
        if (success) {
            MainActivity.start(
                this,
                ApproveResultModel("", method, false, ""),
            )
        } else {
            MainActivity.start(
                this,
                ApproveResultModel("", "automatic_payment_created_fail", false, ""),
            )
        }
    }

    /**
     * The choice of which code UI to show is left to AuthMethodHelper, which is handed this
     * activity.
     */
    override fun showTwoFactorType(type: String) {
        AuthMethodHelper.dispatchAuthMethod(type, this)
    }

    @SuppressLint("SetTextI18n")
    override fun showSourceAccount(model: AccountModel) {
        findViewById<TextView>(R.id.senderAccountNameText).text = model.friendlyName
        // The IBAN is followed by the currency symbol that AppHelper maps from the currency code.
        findViewById<TextView>(R.id.senderAccountIbanText).text =
            "${model.iban} ${AppHelper.currencyToSymbol(model.currency)}"
    }

    @SuppressLint("SetTextI18n")
    override fun showReceiverAccount(accountModel: AccountModel) {
        findViewById<ConstraintLayout>(R.id.receiverLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverNameText).text = accountModel.friendlyName
        findViewById<TextView>(R.id.receiverIbanText).text =
            "${accountModel.iban} ${AppHelper.currencyToSymbol(accountModel.currency)}"
    }

    /**
     * Leaves through MainActivity with the "error" result key, the same way showSignatureRequired
     * does.
     */
    fun showErrorResult() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    /**
     * Lets the presenter resolve string resources without holding a Context.
     */
    override fun getStringRes(id: Int): String = getString(id)

    /**
     * Hides the SMS card and shows authyCodeCard when two-factor is not required, or ralriVelCard
     * when it is. It disables both buttons until the TOTP input changes, then runs confirmPayment
     * right away.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.smsCodeCard).visibility = View.GONE
        if (!presenter.isTwoFactorRequired) {
            findViewById<CardView>(R.id.authyCodeCard).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.ralriVelCard).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.confirmButton).isEnabled = false
        findViewById<ImageView>(R.id.authyConfirmButton).isEnabled = false
        findViewById<TextInputEditText>(R.id.totpCodeInput).addTextChangedListener(amountTextWatcher)

        confirmPayment()
    }

    /**
     * Hides the PIN container first so the prompt is not stacked over the fragment, and stores the
     * prompt for later cancellation. Error codes other than lockout and the negative button are
     * ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        hideFragmentContainer()
        val promptTitle = getString(R.string.confirm)
        biometricPrompt =
            showBiometricFromActivity(
                sub = sub,
                description = promptTitle,
                callback =
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence,
                        ) {
                            // Too many failed attempts: fall back to the PIN code
                            if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                                // After a lockout the prompt is cancelled, and the dialog is shown
                                // on the UI thread; closing the dialog opens PIN entry.
                                biometricPrompt?.cancelAuthentication()
                                runOnUiThread {
                                    this@ConfirmAutomaticPaymentActivity.showHtmlDialog(
                                        
                                        getString(R.string.fingerprint_block_text_3),
                                        dismissListener = {
                                            showPinCode()
                                        },
                                    )
                                }
                            }
                            // Negative button pressed
                            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                // A tap on the negative button switches to PIN entry in the mode
                                // that still allows biometrics.
                                showPinCode(true)
                            }
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            runOnUiThread {
                                // The signature is null when the result carries no crypto object,
                                // and that null is still passed to validateBiometric.
                                val signature = result.cryptoObject?.signature
                                presenter.validateBiometric(signature)
                            }
                        }
                    },
            )
    }

    override fun androidInjector(): AndroidInjector<Any?> = fragmentInjector

    /**
     * The fragment receives presenter.paymentId, and withBiometric picks between the two
     * confirm-operation modes. It is added to the back stack so onBackPressed can close it.
     */
    override fun showPinCode(withBiometric: Boolean) {
        replaceFragment(
            fragment =
                PinCodeFragment.newInstance(
                    false,
                    null,
                    presenter.paymentId,
                    if (withBiometric) {
                        AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                    } else {
                        AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                    },
                ),
            addToBackStack = true,
        )
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space, so the surrounding layout does not
        // shift.
        findViewById<ProgressBar>(R.id.codeProgress).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun showSignatureDetails(
        accountName: String,
        iban: String,
        currency: String,
    ) {
        // Reuses the receiver block to show the signing account's name, its IBAN and its currency
        // symbol.
        findViewById<ConstraintLayout>(R.id.receiverLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverNameText).text = accountName
        findViewById<TextView>(R.id.receiverIbanText).text =
            "$iban ${AppHelper.currencyToSymbol(currency)}"
    }

    override fun showPinInput() {
        // Only shows a message that the digital pass request was sent; no input field is opened
        // here.
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled = enabled
    }

    /**
     * Closes the PIN container, then sets the two presenter flags from success and
     * isAuthyAvailable before submitting. Success with Authy gives biometricPending true and
     * confirmed false, success without Authy gives confirmed true, and failure leaves both false
     * while still submitting.
     */
    fun proceedWithPayment(success: Boolean) {
        hideFragmentContainer()
        presenter.confirmed = success && !presenter.isAuthyAvailable
        presenter.biometricPending = success && presenter.isAuthyAvailable
        presenter.submitConfirmation()
    }

    private val smsReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // The extra is read under the same action string used in the intent filter. The
                // code is set only when extractErrorCode returns non-null; setting it fires the
                // watcher, and the keyboard is then hidden.
                val otpCode = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()
                otpCode?.let {
                    findViewById<TextInputEditText>(R.id.smsCodeInput).apply {
                        setText(it)
                    }
                    hideKeyboard()
                }
            }
        }

    override fun setLoadingVisible(visible: Boolean) {
        findViewById<View>(R.id.loadingOverlay).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns the trimmed code from whichever code card is visible, checking the Authy card first,
     * or "" when neither card is visible.
     */
    override fun getAccountIban(): String =
        when {
            findViewById<CardView>(R.id.authyCodeCard).visibility == View.VISIBLE ->
                findViewById<TextInputEditText>(R.id.totpCodeInput).text.toString().trim()

            findViewById<CardView>(R.id.smsCodeCard).visibility == View.VISIBLE ->
                findViewById<TextInputEditText>(R.id.smsCodeInput).text.toString().trim()

            else -> ""
        }

    /**
     * Exposes the prompt stored by showBiometricPrompt, or null if none has been shown.
     */
    fun getBiometricPrompt(): BiometricPrompt? = biometricPrompt

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The event is taken over only while validation is required and it matches this operation;
        // every other event gets the base activity's handling.
        if (presenter.isValidationRequired && presenter.isOperationMatching(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from PinPassDummyActivity continues. It then requests a TOTP
        // when two-factor is not required, or confirms biometrics without a signature when it is.
        // Any other result is ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data?.getStringExtra("result") == "success") {
                if (!presenter.isTwoFactorRequired) {
                    presenter.requestTotp(this)
                } else {
                    presenter.confirmBiometric()
                }
            }
        }
    }

    override fun onBackPressed() {
        // A PIN fragment on the back stack is closed first, along with its container, before back
        // leaves the screen.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            findViewById<FrameLayout>(R.id.fragmentContainer).visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_payment)
        title = getString(R.string.review_transfer)
        // The presenter must be attached before setupViews, because the listeners wired there use
        // it.
        presenter.attach(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // The SMS receiver listens only while the activity is started, and the registration is
        // undone in onStop.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(smsReceiver)
    }

    override fun onTOTPReceived(code: String?) {
        // The code is put into the TOTP input, and the watcher then updates the confirm button.
        findViewById<TextInputEditText>(R.id.totpCodeInput).setText(code)
    }

    override fun onTOTPError(error: Exception?) {
    }

    @SuppressLint("SetTextI18n")
    override fun showStandingOrderUpdate(createStandingOrderReqModel: CreateStandingOrderReqModel) {
        findViewById<TextView>(R.id.amountText).text =
            "${createStandingOrderReqModel.amount.formatAmount(2)} " +
            AppHelper.currencyToSymbol(createStandingOrderReqModel.currency)
        findViewById<TextView>(R.id.nameText).text = createStandingOrderReqModel.name
        findViewById<TextView>(R.id.descriptionText).text = createStandingOrderReqModel.description
        // MONTHLY shows the pay day and both start and end dates, all of which must be non-null.
        // Any other frequency is shown as one-time: pay day and end date rows are hidden, and the
        // start row is relabelled to show payDate.
        when (createStandingOrderReqModel.frequencyType) {
            FrequencyType.MONTHLY -> {
                findViewById<TextView>(R.id.frequencyText).text = getString(R.string.monthly)
                findViewById<TextView>(R.id.payDayText).text = createStandingOrderReqModel.payDay.toString()
                findViewById<TextView>(R.id.startDateText).text =
                    (createStandingOrderReqModel.startDate!! * 1000).formatDateMillis(
                        SimpleDateFormat("dd/MMM/yyyy"),
                    )
                findViewById<TextView>(R.id.endDateText).text =
                    (createStandingOrderReqModel.endDate!! * 1000).formatDateMillis(
                        SimpleDateFormat("dd/MMM/yyyy"),
                    )
            }

            else -> {
                findViewById<TextView>(R.id.frequencyText).text = getString(R.string.one_time)

                findViewById<TextView>(R.id.payDayLabel).visibility = View.GONE
                findViewById<TextView>(R.id.payDayText).visibility = View.GONE
                findViewById<TextView>(R.id.endDateLabel).visibility = View.GONE
                findViewById<TextView>(R.id.endDateText).visibility = View.GONE

                findViewById<TextView>(R.id.startDateLabel).text = getString(R.string.payment_date)
                findViewById<TextView>(R.id.startDateText).text =
                    (createStandingOrderReqModel.payDate!! * 1000).formatDateMillis(
                        SimpleDateFormat("dd/MMM/yyyy"),
                    )
            }
        }
        findViewById<TextView>(R.id.attemptDayCountText).text = createStandingOrderReqModel.attemptDayCount.toString()

        // Issuer country rows are shown only when the country code is non-empty, but the text
        // shown is senderDocumentIssuerCountry.
        if (!createStandingOrderReqModel.senderDocumentIssuerCountryCode.isNullOrEmpty()) {
            findViewById<TextView>(R.id.issuerCountryLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.issuerCountryText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.issuerCountryText).text = createStandingOrderReqModel.senderDocumentIssuerCountry
        }
    }

    /**
     * Switches to the retry state; onCancel switches back to pending.
     */
    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.pendingStateLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.retryStateLayout).visibility = View.VISIBLE
    }

    override fun showUtilityTemplate(
        utilityTemplateModel: UtilityTemplateModel,
        identifier: String,
    ) {
        // Replaces the receiver block with utility provider details and the subscriber identifier.
        findViewById<ConstraintLayout>(R.id.receiverLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.utilityLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.providerNameText).text = utilityTemplateModel.providerName
        findViewById<TextView>(R.id.identifierText).text = identifier
        findViewById<TextView>(R.id.abonentInfoText).text = utilityTemplateModel.abonentInfo
    }

    override fun showMessageRes(resId: Int) {
        findViewById<TextView>(R.id.messageText).text = getString(resId)
    }

    override fun showError(error: String) {
        // Errors appear as an HTML dialog and do not leave the screen.
        showHtmlDialog(error)
    }
}
