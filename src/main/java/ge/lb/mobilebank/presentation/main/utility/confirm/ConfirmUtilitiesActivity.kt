/*
 * Runs the review-and-confirm screen for paying one or more utility bills and hands every decision
 * to UtilityConfirmPresenter, which calls back through ConfirmUtilitiesView to fill totals, bill
 * rows and the account and to pick which code-entry card to show. The confirm button either opens
 * showDigipassBiometric or calls presenter.confirmOrder directly. Results from the biometric
 * prompt, the PinCodeFragment hosted in contentFrame, PinPassDummyActivity and TOTPCallback all
 * end up in presenter calls. SMS codes arrive through a local broadcast that is only registered
 * between onStart and onStop. In onCreate, binding must be inflated before presenter.attach and
 * setupViews, since both depend on it.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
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
import ge.lb.mobilebank.R
import app.ui.binding2.ConfirmUtilitiesBinding
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper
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

class ConfirmUtilitiesActivity
    : BaseActivity<UtilityConfirmPresenter>(), ConfirmUtilitiesView, TOTPCallback,
    HasAndroidInjector {


    // Tags launches of PinPassDummyActivity from both verifyAndConfirm and the confirm button, so
    // onActivityResult can tell their results apart from any other.
    private val requestCode = 1
    // Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException because
    // it is lateinit.
    private lateinit var binding: ConfirmUtilitiesBinding

    // Holds the prompt created in showBiometricPrompt so the lockout branch can cancel it through
    // getBiometricPrompt. Stays null until the prompt is first shown.
    private var biometricPrompt: BiometricPrompt? = null
    // Filled by Dagger and returned from androidInjector, which is how fragments hosted here, such
    // as PinCodeFragment, get their injection.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    // One instance serves both the SMS and the TOTP inputs. Every change, typed or set from code,
    // asks the presenter to re-evaluate whether confirm may be enabled.
    private val textWatcher: CallbackTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
            presenter.updateConfirmEnabled()
        }
    }

    companion object Launcher {
        /**
         * Packs the payment context into extras under the keys from, commission, template_id and
         * template_trusted. Whatever reads them must use the same keys. AccountModel and
         * UtilityCommissionsResponse must be Parcelable or Serializable for putExtra to accept
         * them.
         */
        fun start(
            context: Context,
            accountModel: AccountModel,
            commissions: UtilityCommissionsResponse,
            templateId: Int?,
            isTrusted: Boolean
        ) {
            val i = Intent(context, ConfirmUtilitiesActivity::class.java)
            i.putExtra("from", accountModel)
            i.putExtra("commission", commissions)
            i.putExtra("template_id", templateId)
            i.putExtra("template_trusted", isTrusted)
            context.startActivity(i)
        }
    }

    // Switches back to the progress layout and hides code entry. hideProgress does the reverse.
    // The refresh button also calls this before asking for a new code.
    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.progressLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.codeLayout).visibility = View.GONE
    }

    // Shows the SMS card and keeps confirm disabled until text changes in the input make the
    // presenter re-check. Input length is capped at 4 in setupViews.
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.smsCodeCard).visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.smsCodeInput).addTextChangedListener(textWatcher)
    }

    // Hides all three code cards and enables confirm at once, so no code is needed on this path.
    override fun onOtherSelected() {
        findViewById<CardView>(R.id.totpCodeCard).visibility = View.GONE
        findViewById<CardView>(R.id.smsCodeCard).visibility = View.GONE
        findViewById<CardView>(R.id.digipassCard).visibility = View.GONE
        setConfirmButtonEnabled(true)
    }

    // With an empty back stack the screen closes as usual. Otherwise the top entry, such as the
    // PIN fragment, is popped and its container hidden so the form is visible again.
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount < 1) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
            binding.contentFrame.visibility = View.GONE
        }
    }

    // The card depends on isAuthyAllowed: false shows the TOTP input card, true shows the digipass
    // card. Confirm and the verify button start disabled, and verifyAndConfirm runs immediately.
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.smsCodeCard).visibility = View.GONE
        if (!presenter.isAuthyAllowed()) {
            findViewById<CardView>(R.id.totpCodeCard).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.digipassCard).visibility = View.VISIBLE
        }
        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.verifyDigipassButton).isEnabled = false
        findViewById<TextInputEditText>(R.id.totpCodeInput).addTextChangedListener(textWatcher)
        verifyAndConfirm()
    }

    // The first branch needs the user's phone number to equal getRalriVelValue and a registered
    // device. It enables the verify button and, only when isAuthyAllowed is false, offers
    // showDigipassBiometric. One callback starts PinPassDummyActivity for a result. The other
    // requests a TOTP with this activity as the callback, and the code comes back in
    // onTOTPReceived. When the condition fails, validationRequired is cleared and, if authy is
    // allowed, the presenter checks the validation status.
    private fun verifyAndConfirm() {
        if (presenter.getUserPhoneNumber() == presenter.getRalriVelValue() && presenter.isTwilioDeviceRegistered()) {
            findViewById<ImageView>(R.id.verifyDigipassButton).isEnabled = true
            if (!presenter.isAuthyAllowed()) {
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this, requestCode) },
                    drawRalriVel1 = {
                        presenter.requestTotp(this)
                    },
                )
            }
        } else {
            presenter.validationRequired = false
            if (presenter.isAuthyAllowed()) {
                presenter.checkValidationStatus()
            }
        }
    }

    // The fragment's class name serves as the back-stack name. popBackStackImmediate with flag 0
    // pops down to an existing entry of that name and keeps it. In that case the new fragment, and
    // any arguments it carries, is discarded and no transaction is made. A replace into flContent
    // is committed only when nothing was popped.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.contentFrame.visibility = View.VISIBLE
        val backStateName = fragment.javaClass.name
        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0)
        if (!fragmentPopped) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(backStateName)
            }
            transaction.commit()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun showError(error: String) {
        showHtmlDialog(this, error)
    }

    // Lets the presenter resolve string resources without holding a Context.
    override fun getStringRes(res: Int): String {
        return getString(res)
    }

    @SuppressLint("SetTextI18n")
    override fun showTotals(
        amountToChange: Double,
        commission: Double,
        totalAmount: Double,
        currency: String
    ) {
        // All three amounts use formatAmount(2) followed by the symbol that AppHelper maps from
        // the same currency code.
        binding.amountText.text = "${amountToChange.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}"
        binding.commissionText.text = "${commission.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}"
        binding.totalAmountText.text = "${totalAmount.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}"
    }

    @SuppressLint("SetTextI18n")
    override fun showUtilityBills(utilityTemplates: List<UtilityTemplateModel>, currency: String) {
        // Clearing first means repeated calls rebuild the list instead of appending duplicate
        // rows.
        binding.templatesLayout.removeAllViews()
        utilityTemplates.forEach {
            val layoutItem = LayoutInflater.from(this)
                .inflate(R.layout.item_utility_commission, binding.templatesLayout, false)
            layoutItem.findViewById<TextView>(R.id.itemProviderName).text = it.providerName
            layoutItem.findViewById<TextView>(R.id.itemParameterText).text = it.parameters["param1"]
            layoutItem.findViewById<TextView>(R.id.itemAbonentInfo).text = it.abonentInfo
            // Looks up the per-bill amount and commission by template id. Only used when there is
            // more than one bill.
            val item = presenter.getCommissionByTemplateId(it.id)
            if (utilityTemplates.size > 1) {
                layoutItem.findViewById<TextView>(R.id.itemAmountText).text =
                    "${item?.let { commission -> commission.amount.formatAmount(2) }} ${AppHelper.currencyToSymbol(currency)}"
                layoutItem.findViewById<TextView>(R.id.itemCommissionText).text =
                    "${item?.let { commission -> commission.commission.formatAmount(2) }} ${AppHelper.currencyToSymbol(currency)}"
            } else {
                // A single bill shows only the totals, so the per-item amount rows are dropped
                val group = layoutItem as ConstraintLayout
                // The cast above requires the root of item_utility_commission to be a
                // ConstraintLayout, otherwise it throws ClassCastException. Each of the four rows
                // is removed from that root.
                group.removeView(layoutItem.findViewById<TextView>(R.id.itemAmountText))
                group.removeView(layoutItem.findViewById<TextView>(R.id.itemCommissionText))
                group.removeView(layoutItem.findViewById<TextView>(R.id.itemAmountLabel))
                group.removeView(layoutItem.findViewById<TextView>(R.id.itemCommissionLabel))
            }
            binding.templatesLayout.addView(layoutItem)
        }
    }

    override fun showAccount(account: AccountModel) {
        binding.accountText.text = account.friendlyName
        // The balance is shown with plain toString, with neither formatAmount nor a currency
        // symbol, unlike the totals.
        binding.accountBalance.text = account.balance.toString()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.btnConfirm.setOnClickListener {
            // Takes the biometric/digipass path only when all four hold: the phone matches
            // getRalriVelValue, authy is allowed, the device is registered, and no signature is
            // confirmed yet. A key alias from getUserSub is passed only when biometrics are
            // available, and only then is a signature forwarded to confirmSignature. Without
            // biometrics, the alternative callback falls back to confirmWithoutSignature.
            if (presenter.getUserPhoneNumber() == presenter.getRalriVelValue() &&
                presenter.isAuthyAllowed() && presenter.isTwilioDeviceRegistered() &&
                !presenter.isSignatureConfirmed()
            ) {
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this, requestCode) },
                    drawRalriVel1 = { if (!presenter.isBiometricAvailable()) presenter.confirmWithoutSignature() },
                    keyAlias = if (presenter.isBiometricAvailable()) presenter.getUserSub() else null,
                    onSignature = { signature ->
                        if (presenter.isBiometricAvailable()) {
                            presenter.confirmSignature(signature)
                        }
                    },
                    blockedByFingerprint = true
                )
            } else {
                // In every other case the presenter confirms directly with whatever code
                // getPinCode returns.
                presenter.confirmOrder()
            }
        }
        findViewById<TextView>(R.id.resendSmsText).setOnClickListener {
            // The retriever is restarted before the new code is requested so the incoming SMS can
            // be caught, and the old code is cleared from the field.
            this.startSmsRetriever()
            presenter.resendBillingCode()
            findViewById<TextInputEditText>(R.id.smsCodeInput).setText("")
        }
        findViewById<ImageView>(R.id.refreshCodeButton).setOnClickListener {
            // Shows the progress bar and the progress layout while a fresh code is requested.
            setProgressVisible(true)
            onCancel()
            presenter.resendBillingCode()
        }
        // Truncates longer input, including pasted text, to 4 characters.
        findViewById<TextInputEditText>(R.id.smsCodeInput).filters = arrayOf(InputFilter.LengthFilter(4))
        findViewById<ImageView>(R.id.verifyDigipassButton).setOnClickListener {
            verifyAndConfirm()
        }
        // Starts listening for an SMS as soon as the screen is set up, before any resend.
        this.startSmsRetriever()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before presenter.attach, so any view method the presenter calls while
        // attaching finds binding initialized.
        binding = ConfirmUtilitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.review_transfer)
        presenter.attach(this)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started. An SMS broadcast sent while the screen is stopped is not
        // delivered here. The extra key read in smsReceiver is the same string as the action.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                smsReceiver,
                IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
            )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. Registering and unregistering on every
        // start/stop cycle keeps exactly one registration active.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    // Property initializers run during construction, so this receiver exists before onStart, even
    // though it is declared after it.
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is passed through extractErrorCode. A missing extra or a null result
            // leaves the field untouched.
            val errorCode = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()
            errorCode?.let {
                // Setting the text fires textWatcher, so the presenter re-checks confirm without
                // the user typing.
                findViewById<TextInputEditText>(R.id.smsCodeInput).setText(it)
                hideKeyboard()
            }
        }
    }

    override fun showSuccess() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so surrounding views do not shift.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun showPinCode(isBiometricCodePromptVisible: Boolean) {
        // The fragment gets the paymentId from the commissions response and is added to the back
        // stack, so onBackPressed and hideFragmentContainer can pop it. Example: a true flag
        // selects CONFIRM_OPERATION_WITH_BIOMETRIC.
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.getCommissionsResponse().paymentId,
                if (isBiometricCodePromptVisible) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                }
            ), true
        )
    }

    override fun hideProgress() {
        // Inverse of onCancel: the code-entry layout replaces the progress layout.
        findViewById<ConstraintLayout>(R.id.progressLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.codeLayout).visibility = View.VISIBLE
    }

    override fun setLoading(isVisible: Boolean) {
        // Toggles the included ralriVelMain overlay.
        binding.ralriVelMain.root.isVisible = isVisible
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Removes a visible PIN fragment first, so the prompt is not shown over it.
        hideFragmentContainer()
        val confirm = getString(R.string.confirm)
        biometricPrompt = showBiometricFromActivity(
            sub = sub,
            description = confirm,
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Lockout cancels the prompt and shows the blocked dialog on the UI thread.
                    // The negative button falls back to the PIN screen in biometric mode. All
                    // other error codes are ignored.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        getBiometricPrompt()?.cancelAuthentication()
                        runOnUiThread { showFingerprintBlocked(this@ConfirmUtilitiesActivity) }
                    }
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Runs on the UI thread because the presenter may update views in response.
                    runOnUiThread { this@ConfirmUtilitiesActivity.applyAuthResult(result, this@ConfirmUtilitiesActivity) }
                }
            }
        )
    }

    private fun showFingerprintBlocked(activity: ConfirmUtilitiesActivity) {
        val title = activity.getString(R.string.fingerprint_block_text_3)
        // Dismissing this dialog, by any means, leads to the PIN screen through
        // onBlockedDialogDismissed.
        showHtmlDialog(
            context = activity,
            message = title,
            onDismiss = { dialogInterface ->
                activity.onBlockedDialogDismissed(activity, dialogInterface)
            }
        )
    }

    fun onBlockedDialogDismissed(activity: ConfirmUtilitiesActivity, dialogInterface: DialogInterface) {
        // Called without an argument, so it uses the default for isBiometricCodePromptVisible
        // declared in ConfirmUtilitiesView.
        activity.showPinCode()
    }

    private fun applyAuthResult(result: BiometricPrompt.AuthenticationResult, activity: ConfirmUtilitiesActivity) {
        // The signature is null when the result carries no crypto object, and validateBiometric
        // receives that null as is.
        activity.presenter.validateBiometric(result.cryptoObject?.signature)
    }

    fun getBiometricPrompt(): BiometricPrompt? {
        return biometricPrompt
    }

    override fun showTransferShortcut(title: String) {
        // Explicitly uses ConfirmUtilitiesView's default implementation rather than one from
        // BaseActivity.
        super<ConfirmUtilitiesView>.showTransferShortcut(title)
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The event is handled here only when the presenter has a pending approval request and the
        // event matches this payment. Otherwise the base class handles it.
        if (presenter.hasApprovalRequest() && presenter.matchesPaymentEvent(event)) {
            presenter.onApprovalRequestReceived(approvalRequest = event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    // Public entry point for code outside this class. Example: confirmed with the approve-method
    // flag set gives proceeded false and isTwoFactorCompleted true. Without the flag it gives
    // proceeded true and isTwoFactorCompleted false. Not confirmed leaves both false. confirmOrder
    // runs in all three cases.
    fun confirmOperation(isPinCodeConfirmed: Boolean) {
        hideFragmentContainer()
        presenter.proceeded = isPinCodeConfirmed && !presenter.hasApproveMethodFlag()
        presenter.isTwoFactorCompleted = isPinCodeConfirmed && presenter.hasApproveMethodFlag()
        presenter.confirmOrder()
    }

    private fun hideFragmentContainer() {
        binding.contentFrame.visibility = View.GONE
        // popBackStack is asynchronous and does nothing when the back stack is empty.
        supportFragmentManager.popBackStack()
    }

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.btnConfirm.isEnabled = isEnabled
    }

    // Reads the code from whichever input card is currently shown
    override fun getPinCode(): String {
        // The TOTP card is checked before the SMS card. When neither is visible the result is an
        // empty string. Surrounding whitespace is trimmed.
        return if (findViewById<CardView>(R.id.totpCodeCard).isVisible) {
            return findViewById<TextInputEditText>(R.id.totpCodeInput).text.toString().trim()
        } else if (findViewById<CardView>(R.id.smsCodeCard).isVisible) {
            return findViewById<TextInputEditText>(R.id.smsCodeInput).text.toString().trim()
        } else {
            ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this screen's request code with RESULT_OK is handled, and only when the result
        // extra equals success. Cancellation or any other value does nothing.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            val result = data?.getStringExtra("result")
            if (result == "success") {
                // Mirrors the branch in verifyAndConfirm: without authy a TOTP is requested, with
                // it the presenter confirms without a signature.
                if (!presenter.isAuthyAllowed()) {
                    presenter.requestTotp(this)
                } else {
                    presenter.confirmWithoutSignature()
                }
            }
        }
    }

    override fun onTOTPReceived(totp: String?) {
        // A null code clears the field. Either way textWatcher fires and the presenter re-checks
        // confirm.
        findViewById<TextInputEditText>(R.id.totpCodeInput).setText(totp)
    }

    override fun onTOTPError(ex: java.lang.Exception?) {
    }

    override fun showApproveResult(resultModel: ApproveResultModel) {
        // Leaves this screen for MainActivity, which receives the result model.
        MainActivity.start(this, resultModel)
    }

    fun showErrorResult() {
        // Builds a fixed failure model from empty strings, the word error and false, and opens
        // MainActivity with it.
        MainActivity.start(this,
            ApproveResultModel("",
            "error",
            false,
            ""))
    }
}
