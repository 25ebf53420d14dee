/*
 * Shows the review screen for one transfer and runs its confirmation together with
 * ConfirmTransferPresenter, which it attaches in onCreate and calls back through the
 * ConfirmTransferView methods. The launch intent carries the transfer model, and showTransfer
 * picks a renderer by the model's runtime type: internal, external (with extra rows for
 * foreign-currency templates) or in-budget. Each renderer passes a non-empty twoFactorType to
 * AuthMethodHelper together with this activity. A code can then arrive in several ways: typed or
 * broadcast SMS text in the SMS input, a TOTP value in the TOTP input, a biometric signature, or
 * the PIN flow in PinPassDummyActivity or PinCodeFragment. All of these end in presenter calls
 * such as submitApproval or continueConfirmation.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer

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
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferBinding
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transfer.ExternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.putTransferResponse
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.UploadFilesAdapter
import java.security.Signature

/**
 * Besides the view contract, it implements TOTPCallback so generated codes land in the TOTP input,
 * and HasAndroidInjector so fragments it hosts, such as PinCodeFragment, get their dependencies
 * from fragmentInjector.
 */
class ConfirmTransferActivity : BaseActivity<ConfirmTransferPresenter>(), ConfirmTransferView,
    TOTPCallback, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Assigned in onCreate before anything touches views; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConfirmTransferBinding

    /**
     * Holds the most recent prompt from showBiometricPrompt, or null before the first one; the
     * error callback reads it back through getBiometricPrompt to cancel it on lockout.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Created only when a template with a non-null files list is rendered, so it stays null for
     * ordinary transfers.
     */
    private var filesAdapter: UploadFilesAdapter? = null
    /**
     * The same value starts PinPassDummyActivity in both digipass paths and is matched in
     * onActivityResult; if the two drift apart, PIN results are ignored.
     */
    private val activityRequestCode = 1

    /**
     * Shared by the SMS and TOTP inputs; each text change asks the presenter to recompute the
     * confirm button state, so nothing here reads the text itself.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }
    /**
     * Receives local broadcasts registered in onStart, with the message under an extra whose key
     * equals the action string. The code is pulled out with extractErrorCode; a missing extra
     * gives a null otp, which clears the field.
     */
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
            val otp = message?.let { it.extractErrorCode() }
            // The lookup guards against a layout without the SMS input, where findViewById returns
            // null.
            if (findViewById<TextInputEditText>(R.id.smsCodeInput) != null) {
                // The input's 4-character LengthFilter also applies to setText, so a longer
                // extracted code is cut to its first four characters.
                findViewById<TextInputEditText>(R.id.smsCodeInput).setText(otp)
                hideKeyboard()
            }
        }
    }

    companion object {
        /**
         * Packs everything the screen needs into the intent, because the activity gets no other
         * arguments; key strings must match whatever reads this intent.
         */
        fun launch(
            activity: Activity,
            transferResponseModel: TransferResponseModel,
            type: String,
            isFromTransactionActionBudget: Boolean = false,
            templateModel: TemplateModel? = null,
        ) {
            val intent = Intent(activity, ConfirmTransferActivity::class.java)
                .apply {
                    putTransferResponse("RESPONSE_MODEL", transferResponseModel)
                    putExtra("EXTRA_TYPE", type)
                    putExtra("from_transaction_action_budget", isFromTransactionActionBudget)
                    // TemplateModel goes through the Parcelable or Serializable overload of
                    // putExtra; a null template is stored as a null extra.
                    putExtra("TEMPLATE_MODEL", templateModel)
                }
            activity.startActivity(intent)
        }
    }

    /**
     * Exposes string lookup through the view interface so callers on that interface need no
     * Context of their own.
     */
    override fun getStringRes(resId: Int) = getString(resId)

    /**
     * Gives dagger.android the injector for fragments attached to this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Binding is inflated and set as content first, because every later step touches views.
     * setupViews runs after presenter.attach, and its from-template check reads presenter state
     * only once at that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConfirmTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.review_transfer)
        presenter.attach(this)
        setupViews()
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the pair balanced; SMS broadcasts
     * sent while the screen is stopped are not delivered here.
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

    /**
     * Wires the toolbar, the confirm button and the SMS card controls, then starts the SMS
     * retriever so a message can be caught before any resend.
     */
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.confirmButton.setOnClickListener {
            // The digipass path needs all four presenter checks: phone number equal to device id,
            // Authy required, device registered and not yet confirmed. Any single failure falls
            // through to continueConfirmation.
            if (presenter.getPhoneNumber() == presenter.getDeviceId() && presenter.getAuthyRequired() && presenter.checkDeviceRegistered() && !presenter.getConfirmed())
                // The first lambda opens the PIN activity. The second submits without a signature
                // only when biometrics are unavailable, and onSignature submits only when they are
                // available. The key alias is presenter.sub only in the biometric case and null
                // otherwise.
                showDigipassBiometric(
                    { PinPassDummyActivity.start(this, activityRequestCode) },
                    {
                        if (!presenter.getBiometricAvailableState())
                            presenter.submitApproval()
                    },
                    onSignature = { signature: Signature? ->
                        if (presenter.getBiometricAvailableState())
                            presenter.submitApproval(signature)
                    },
                    keyAlias = if (presenter.getBiometricAvailableState()) presenter.sub else null,
                    blockedByFingerprint = true
                )
            else
                presenter.continueConfirmation()
        }
        // Template transfers drop the transfer-type row entirely.
        if (presenter.getFromTemplate()) {
            binding.transferTypeTitle.visibility = View.GONE
            binding.transferTypeValue.visibility = View.GONE
        }

        // The text button resends through onClearClick; the icon button first switches on the
        // progress bar and loading layout, then requests a new code.
        findViewById<TextView>(R.id.resendSmsButton).setOnClickListener { onClearClick() }
        findViewById<ImageView>(R.id.resendCodeButton).setOnClickListener {
            setProgressVisible(true)
            showLoading()
            presenter.requestTwoFactorCode()
        }
        // Caps manual entry and broadcast-filled codes alike at four characters.
        findViewById<TextInputEditText>(R.id.smsCodeInput).filters = arrayOf(
            InputFilter.LengthFilter(4)
        )
        findViewById<ImageView>(R.id.confirmCodeButton).setOnClickListener {
            requestConfirmation()
        }
        startSmsRetriever()
    }

    /**
     * Restarts the retriever before requesting a new code so the new SMS can be captured, then
     * empties the input.
     */
    private fun onClearClick() {
        startSmsRetriever()
        presenter.requestTwoFactorCode()
        findViewById<TextInputEditText>(R.id.smsCodeInput).setText("")
    }

    /**
     * On a registered device where the phone number equals the device id, it re-enables the code
     * button that onAuthySelected disabled. Only when Authy is not required does it show the
     * digipass prompt, whose fallback requests a TOTP. Otherwise approval-request events are no
     * longer consumed here, and a validation check runs only if Authy is required.
     */
    private fun requestConfirmation() {
        if (presenter.getPhoneNumber() == presenter.getDeviceId() && presenter.checkDeviceRegistered()) {
            findViewById<ImageView>(R.id.confirmCodeButton).isEnabled = true
            if (!presenter.getAuthyRequired())
                showDigipassBiometric(
                    { PinPassDummyActivity.start(this, activityRequestCode) },
                    { presenter.requestTotp(this) }
                )
        } else {
            presenter.setUseApprovalRequest(false)
            if (presenter.getAuthyRequired())
                presenter.checkValidationStatus()
        }
    }

    /**
     * The presenter supplies the key alias; the prompt itself is built in showBiometricPrompt.
     */
    override fun confirmWithSub(sub: String) = showBiometricPrompt(sub)

    /**
     * Closes any PIN fragment first so the prompt is not shown over it, then keeps the returned
     * prompt for later cancellation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun showBiometricPrompt(sub: String) {
        clearBackStack()
        biometricPrompt = showBiometricFromActivity(
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout, the prompt is cancelled and a dialog explains the block;
                    // dismissing the dialog opens the PIN fragment in plain confirm mode.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        getBiometricPrompt()?.cancelAuthentication()
                        runOnUiThread {
                            this@ConfirmTransferActivity.showMessageDialog(
                                getString(R.string.fingerprint_block_text_3),
                                dismissListener = { showAuthorizationMethods() }
                            )
                        }
                    }
                    // The negative button opens the PIN fragment in biometric mode; every other
                    // error code is ignored.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                        showAuthorizationMethods(true)
                }

                // The signature comes from the crypto object and is null when the prompt ran
                // without one. It is submitted on the UI thread because the presenter then drives
                // views.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    runOnUiThread {
                        val signature = result.cryptoObject?.signature
                        presenter.submitApproval(signature)
                    }
                }
            })
    }

    /**
     * Hides the container and pops only the top back-stack entry; deeper entries remain.
     */
    private fun clearBackStack() {
        binding.fragmentContainer.visibility = View.GONE
        supportFragmentManager.popBackStackImmediate()
    }

    fun getBiometricPrompt(): BiometricPrompt? {
        return biometricPrompt
    }

    /**
     * The balance is shown with formatAmount(2) and the currency's symbol, separated by a space;
     * the receiver row below uses the same format.
     */
    @SuppressLint("SetTextI18n")
    override fun showSenderAccount(account: AccountModel) {
        binding.senderAccountValue.text = account.friendlyName
        binding.senderBalanceValue.text =
            "${account.balance.availableBalance.formatAmount(2)} ${account.balance.currency.currencyToSymbol()}"
    }

    @SuppressLint("SetTextI18n")
    override fun showReceiverAccount(account: AccountModel) {
        binding.receiverAccountValue.text = account.friendlyName
        binding.receiverBalanceValue.text =
            "${account.balance.availableBalance.formatAmount(2)} ${account.balance.currency.currencyToSymbol()}"
    }

    /**
     * Switches the layout to internal mode: the bold black receiver title, the internal receiver
     * block, no country picker and no SMS card. onOtpSelected can make the SMS card visible again.
     */
    @SuppressLint("SetTextI18n")
    private fun showInternalDetails(model: InternalTransferResponseModel) {
        binding.receiverTitle.typeface = ResourcesCompat.getFont(this, R.font.liberty_mt_bold)
        binding.receiverTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        binding.externalReceiverLayout.visibility = View.GONE
        binding.totalValue.visibility = View.VISIBLE
        binding.totalTitle.visibility = View.VISIBLE
        binding.budgetLayout.visibility = View.GONE
        binding.internalReceiverLayout.visibility = View.VISIBLE
        binding.receiverIbanValue.text = model.receiverIban

        val amount = "${model.senderAmount.formatAmount(2)}"
        val senderCurrency = model.senderCurrency.currencyToSymbol()

        binding.receiverAccountValue.text = model.receiverIban
        binding.descriptionValue.text = model.description
        binding.feeValue.text = "${model.fee.formatAmount(2)} $senderCurrency"
        binding.countryLayout.visibility = View.GONE
        findViewById<CardView>(R.id.smsCard).visibility = View.GONE
        binding.amountValue.text = "$amount $senderCurrency"

        // With an exchange rate, the amount row shows both sides. For example, 100 at sender
        // currency becomes "100 sym = receiverAmount sym", and the total rows are hidden because
        // the two amounts are in different currencies.
        if (model.rate != null) {
            binding.rateTitle.visibility = View.VISIBLE
            binding.rateValue.text = model.rate
            binding.amountValue.text =
                "$amount $senderCurrency = ${model.receiverAmount.formatAmount(2)} ${model.receiverCurrency.currencyToSymbol()}"
            binding.totalTitle.visibility = View.GONE
            binding.totalValue.visibility = View.GONE
        } else {
            binding.rateTitle.visibility = View.GONE
            binding.rateValue.visibility = View.GONE
        }
        // The total is set even when its rows are hidden. For example, senderAmount 100 and fee
        // 1.5 pass 101.5 to formatAmount(2).
        binding.totalValue.text = "${(model.senderAmount + model.fee).formatAmount(2)} ${senderCurrency}"

        // An empty twoFactorType means no second-factor method is dispatched, so none of the code
        // cards appear.
        if (model.twoFactorType != "") {
            AuthMethodHelper.dispatchAuthMethod(model.twoFactorType, this)
        }
    }

    /**
     * Runs only after showExternalDetails, for foreign-currency templates, and adds rows rather
     * than hiding any. Intermediary and additional rows appear only when their values are
     * non-null.
     */
    @SuppressLint("SetTextI18n")
    private fun showTemplateDetails(
        model: TemplateModel,
        externalTransferResponseModel: ExternalTransferResponseModel
    ) {
        // A fresh adapter is created for each call and filled item by item from the template's
        // file list.
        model.files?.let { listOfFiles ->
            filesAdapter = UploadFilesAdapter()
            findViewById<RecyclerView>(R.id.filesRecycler).adapter = filesAdapter
            listOfFiles.forEach { filesAdapter?.addItem(it) }
            findViewById<TextView>(R.id.filesTitle).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.filesRecycler).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.countryTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.countryValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.countryValue).text = model.country
        findViewById<TextView>(R.id.receiverAddressTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverAddressValue).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverAddressValue).text = model.receiverAddress
        model.intermediarySwiftCode?.let {
            findViewById<TextView>(R.id.intermediaryTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.intermediaryValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.intermediaryValue).text =
                "$it - ${model.intermediaryBankName}"
        }
        externalTransferResponseModel.additional?.let { add ->
            findViewById<TextView>(R.id.additionalValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.additionalValue).text = add
        }

        findViewById<TextView>(R.id.extraInfoTitle).visibility = View.VISIBLE

        findViewById<TextView>(R.id.extraInfoText).visibility = View.VISIBLE

        // Rouble receivers get INN, bank address, bank name and bank account rows; other
        // currencies get a single SWIFT row.
        if (model.receiverCurrency == "RUB") {

            findViewById<TextView>(R.id.receiverInnTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverInnValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverInnValue).text = model.receiverINN

            findViewById<TextView>(R.id.receiverBankAddressTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAddressValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAddressValue).text = model.receiverBankAddress

            findViewById<TextView>(R.id.receiverBankNameTitle).visibility = View.VISIBLE

            findViewById<TextView>(R.id.receiverBankNameValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankNameValue).text = model.receiverBankName

            findViewById<TextView>(R.id.receiverBankAccountTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAccountValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverBankAccountValue).text = model.receiverBankAccount

            // Only an explicit true counts as outside Russia; null or false selects the Russia
            // SWIFT row plus the KPP row.
            if (model.rubleOutsideRussia == true) {
                findViewById<TextView>(R.id.outsideRussiaSwiftTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.outsideRussiaSwiftValue).visibility = View.VISIBLE

                findViewById<TextView>(R.id.outsideRussiaSwiftValue).text = model.receiverSwiftCode
            } else {
                findViewById<TextView>(R.id.russiaSwiftTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.russiaSwiftValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.russiaSwiftValue).text =
                    model.receiverSwiftCode

                findViewById<TextView>(R.id.receiverKppTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receiverKppValue).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receiverKppValue).text = model.receiverKPP
            }
        } else {
            findViewById<TextView>(R.id.receiverSwiftTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverSwiftValue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.receiverSwiftValue).text = model.receiverSwiftCode
        }
    }

    /**
     * External transfers always hide the rate rows and show the total as senderAmount plus fee in
     * the sender currency. The sender rows are overwritten with the IBAN and balance from the
     * response.
     */
    @SuppressLint("SetTextI18n")
    private fun showExternalDetails(model: ExternalTransferResponseModel) {
        binding.externalReceiverLayout.visibility = View.VISIBLE
        binding.totalValue.visibility = View.VISIBLE
        binding.totalTitle.visibility = View.VISIBLE
        binding.internalReceiverLayout.visibility = View.GONE
        binding.budgetLayout.visibility = View.GONE

        binding.receiverNameValue.text = model.receiverName
        binding.receiverIbanValue.text = model.receiverIban
        binding.receiverBankValue.text = model.receiverBankName

        val amount = model.senderAmount.formatAmount(2)
        val currency = model.senderCurrency.currencyToSymbol()
        binding.amountValue.text = "$amount $currency"
        binding.amountValue.setTextColor(ContextCompat.getColor(this, R.color.black_amount))
        binding.totalValue.text = "${(model.senderAmount + model.fee).formatAmount(2)} $currency"
        binding.feeValue.text = "${model.fee.formatAmount(2)} $currency"
        binding.descriptionValue.text = model.description
        binding.senderAccountValue.text = model.senderIban
        binding.senderBalanceValue.text =
            "${model.senderBalance} ${model.senderCurrency.currencyToSymbol()}"

        binding.rateTitle.visibility = View.GONE
        binding.rateValue.visibility = View.GONE

        if (model.twoFactorType != "") {
            AuthMethodHelper.dispatchAuthMethod(model.twoFactorType, this)
        }
    }

    /**
     * Any other TransferResponseModel subtype renders nothing. The template rows are added only
     * for an external response whose template subType equals "External Foreign Currency" exactly.
     */
    override fun showTransfer(
        response: TransferResponseModel,
        templateModel: TemplateModel?
    ) {
        when (response) {
            is InternalTransferResponseModel -> showInternalDetails(response)
            is ExternalTransferResponseModel -> {
                showExternalDetails(response)
                if (templateModel != null && templateModel.subType == "External Foreign Currency") showTemplateDetails(
                    templateModel,
                    response
                )
            }
            is InBudgetResponseModel -> showInBudgetDetails(response)
        }
    }

    /**
     * Budget transfers hide both receiver blocks and show the treasury code, with amount, fee and
     * total all in the sender currency.
     */
    @SuppressLint("SetTextI18n")
    private fun showInBudgetDetails(model: InBudgetResponseModel) {
        val senderCurrency = model.senderCurrency.currencyToSymbol()
        binding.externalReceiverLayout.visibility = View.GONE
        binding.internalReceiverLayout.visibility = View.GONE
        binding.descriptionValue.text = model.description

        binding.rateTitle.visibility = View.GONE
        binding.rateValue.visibility = View.GONE

        binding.totalTitle.visibility = View.VISIBLE
        binding.totalValue.visibility = View.VISIBLE
        binding.budgetLayout.visibility = View.VISIBLE
        binding.senderAccountValue.text = model.senderIban
        binding.senderBalanceValue.text = "${model.balance.formatAmount(2)} $senderCurrency"
        binding.treasuryCodeValue.text = model.treasuryCode
        binding.amountValue.text = "${model.senderAmount.formatAmount(2)} $senderCurrency"
        binding.amountValue.setTextColor(ContextCompat.getColor(this, R.color.black_amount))
        binding.feeValue.text = "${model.fee.formatAmount(2)} $senderCurrency"
        binding.totalValue.text = "${(model.senderAmount + model.fee).formatAmount(2)} $senderCurrency"
        // Tax payer code and name rows are shown or hidden together based on the code alone; an
        // empty or null code hides both.
        if (model.taxPayerCode == "" || model.taxPayerCode == null) {
            binding.taxPayerCodeTitle.visibility = View.GONE
            binding.taxPayerCodeValue.visibility = View.GONE
            binding.taxPayerNameTitle.visibility = View.GONE
            binding.taxPayerNameValue.visibility = View.GONE
        } else {
            binding.taxPayerCodeTitle.visibility = View.VISIBLE
            binding.taxPayerCodeValue.visibility = View.VISIBLE
            binding.taxPayerNameTitle.visibility = View.VISIBLE
            binding.taxPayerNameValue.visibility = View.VISIBLE
            binding.taxPayerCodeValue.text = model.taxPayerCode
            binding.taxPayerNameValue.text = model.taxPayerName
        }

        if (model.twoFactorType != "") {
            AuthMethodHelper.dispatchAuthMethod(model.twoFactorType, this)
        }
    }

    override fun showError(error: String) {
        showMessageDialog(error)
    }

    override fun showCountryRequired() {
        showMessage(getString(R.string.confirm_transfer_select_country_error))
    }

    /**
     * Swaps the SMS card for the TOTP card when Authy is not required, or the Authy card when it
     * is. Confirm and code buttons stay disabled until the watcher or requestConfirmation enables
     * them.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.smsCard).visibility = View.GONE
        if (!presenter.getAuthyRequired())
            findViewById<CardView>(R.id.totpCard).visibility = View.VISIBLE
        else
            findViewById<CardView>(R.id.authyCard).visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false
        findViewById<ImageView>(R.id.confirmCodeButton).isEnabled = false
        findViewById<TextInputEditText>(R.id.totpCodeInput).addTextChangedListener(textWatcher)
        requestConfirmation()
    }

    /**
     * Loading and code layouts are shown as alternatives; hideLoading reverses this.
     */
    override fun showLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.codeLayout).visibility = View.GONE
    }

    /**
     * Opens PinCodeFragment for this payment, in biometric mode when asked, and adds it to the
     * back stack so Back closes it.
     */
    fun showAuthorizationMethods(showBiometric: Boolean = false) {
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.getPaymentId(),
                if (showBiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ), true
        )
    }

    /**
     * Shows the SMS card and disables confirm until the watcher lets the presenter re-enable it.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.smsCard).visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false
        findViewById<TextInputEditText>(R.id.smsCodeInput).addTextChangedListener(textWatcher)
    }

    /**
     * After the dialog closes, the main screen opens with an error result model.
     */
    override fun showLimitExhausted(message: String) {
        showMessageDialog(
            message,
            dismissListener = { showApproveResult(ApproveResultModel("", "error", false, "")) }
        )
    }

    /**
     * Makes the picker visible; getCountryInput reads it only while it is visible.
     */
    override fun showCountries(countries: List<CountryModel>) {
        binding.countryLayout.visibility = View.VISIBLE
        val items = countries.map { it.name() }
        val countriesAdapter = ArrayAdapter(this, R.layout.item_spinner_country, items)
        countriesAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.setTitle(getString(R.string.choose_country))
        binding.countrySpinner.adapter = countriesAdapter
    }

    /**
     * Returns an empty string when the picker is hidden or has no selection.
     */
    override fun getCountryInput() =
        if (binding.countryLayout.visibility == View.VISIBLE && binding.countrySpinner.selectedItem != null) binding.countrySpinner.selectedItem.toString() else ""

    /**
     * The TOTP card takes precedence when both cards are visible; if neither is visible the code
     * is empty.
     */
    override fun getTwoFactorCode(): String {
        if (findViewById<CardView>(R.id.totpCard).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.totpCodeInput).text.toString().trim()
        }
        if (findViewById<CardView>(R.id.smsCard).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.smsCodeInput).text.toString().trim()
        }
        return ""
    }

    override fun showTransferType(type: String) {
        binding.transferTypeValue.text = type
    }

    override fun setMethodsVisible(visible: Boolean) {
        binding.overlay.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the row does not jump when progress toggles.
     */
    override fun setProgressVisible(show: Boolean) {
        findViewById<ProgressBar>(R.id.codeProgressBar).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    /**
     * A sent request sets exactly one flag: verificationStarted when the approval type does not
     * match, or awaitingBiometric when it does. An unsent request clears both. For example, isSent
     * true with no match gives verificationStarted true and awaitingBiometric false, and
     * continueConfirmation then proceeds with those flags.
     */
    fun finishConfirmation(isSent: Boolean) {
        clearBackStack()
        presenter.setVerificationStarted(isSent && !presenter.isApprovalTypeMatched())
        presenter.setAwaitingBiometric(isSent && presenter.isApprovalTypeMatched())
        presenter.continueConfirmation()
    }

    /**
     * Events are consumed only while approval requests are enabled and the event matches this
     * payment; everything else goes to the base handling.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.getUseApprovalRequest() && presenter.matchesPaymentOperation(event))
            presenter.onApprovalRequested(event.approvalRequest)
        else
            super.handleApprovalRequest(event)
    }

    /**
     * Returns to the main screen with the same error result model as an exhausted limit.
     */
    fun openMainScreen() {
        MainActivity.start(
            this,
            ApproveResultModel("", "error", false, "")
        )
    }

    override fun showApproveResult(approveResultModel: ApproveResultModel) {
        MainActivity.start(this, approveResultModel)
    }

    /**
     * An open PIN fragment is closed first, so Back leaves the screen only once the fragment stack
     * is empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.fragmentContainer.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Acts only on this request code, RESULT_OK and a "result" extra equal to "success". Without
     * Authy it then requests a TOTP; with Authy it submits without a signature. Any other result
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getStringExtra("result") == "success") {
                    if (!presenter.getAuthyRequired())
                        presenter.requestTotp(this)
                    else
                        presenter.submitApproval()
                }
            }
        }
    }

    /**
     * The fragment's class name is both the tag and the back-stack name.
     */
    private fun replaceFragment(fragment: Fragment, addToBackstack: Boolean) {
        binding.fragmentContainer.visibility = View.VISIBLE
        val tag = fragment.javaClass.name
        // If an entry with this name is on the stack, entries above it are popped and it stays on
        // top, so the new instance and its arguments are not used.
        if (supportFragmentManager.popBackStackImmediate(tag, 0)) {
            // view is already on stack
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackstack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }
    }

    /**
     * Setting the text fires textWatcher, which lets the presenter update the confirm button.
     */
    override fun onTOTPReceived(totp: String) {
        findViewById<TextInputEditText>(R.id.totpCodeInput).setText(totp)
    }

    /**
     * A TOTP failure leaves the input unchanged.
     */
    override fun onTOTPError(p0: Exception) {
        // No-op
    }

    override fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.codeLayout).visibility = View.VISIBLE
    }

    override fun showDeviceConfirmation() {
        showMessage(R.string.digital_pass_request_sent)
    }

    /**
     * Hides the progress bar but leaves the loading layout as it is.
     */
    override fun hideProgress() {
        setProgressVisible(false)
    }

    /**
     * Cancelling hides the methods overlay.
     */
    override fun onCancel() {
        setMethodsVisible(false)
    }

    /**
     * Shows the PIN fragment in plain confirm mode.
     */
    override fun showConfirmDialog() {
        showAuthorizationMethods(false)
    }

}
