/*
 * Runs the final confirmation step of sending a remittance: it shows the transfer, the chosen
 * account and the service, collects a second factor, and hands every decision to the attached
 * presenter. The presenter picks the factor through onAuthySelected, onOtpSelected or
 * onOtherSelected, and the activity then shows the SMS card, the TOTP card or the cvRalriVel card.
 * Codes arrive by typing, from the SMS broadcast receiver or from the TOTP callback. Biometric and
 * PIN paths go through a system prompt, PinPassDummyActivity or an in-screen PinCodeFragment, and
 * each feeds its outcome back into the presenter.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm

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

import app.ui.binding2.ConfirmSendRemittanceBinding
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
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

/**
 * Works as the presenter's view and as the receiver of TOTP tokens, and supplies the injector used
 * for the fragments it hosts.
 */
class ConfirmSendRemittanceActivity : BaseActivity<SendRemittanceConfirmPresenter>(),
    SendRemittanceConfirmView,
    TOTPCallback,
    HasAndroidInjector {

    /**
     * Kept so the lockout branch of the authentication callback can cancel the running prompt;
     * only this class can replace it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    /**
     * Returned from androidInjector, so fragments shown in flContent, such as PinCodeFragment, are
     * injected from this graph.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Passed to PinPassDummyActivity.start and checked again in onActivityResult to tell that
     * result apart from any other.
     */
    private val pinRequestCode = 1

    /**
     * Attached to the TOTP or SMS field once a factor is chosen, so each edit asks the presenter
     * to re-evaluate whether confirm may be enabled.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action name also serves as the extra key; the text is run through
            // extractErrorCode, and nothing happens if the extra or the extracted value is null.
            intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()?.run {
                findViewById<TextInputEditText>(R.id.etSmsCode).setText(this)
                hideKeyboard()
            }
        }
    }

    /**
     * Hides the container and pops the top back-stack entry, which removes the PIN fragment before
     * a prompt or a retried confirmation.
     */
    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        supportFragmentManager.popBackStackImmediate()
    }

    private fun proceedWithConfirmation() {
        // The direct path runs only when getUserPhoneNumber equals getRalriVelId and the device is
        // registered; otherwise the approval-request flag is reset.
        if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() && presenter.isTwilioDeviceRegistered()) {
            findViewById<ImageView>(R.id.ivRalriVelConfirm).isEnabled = true
            if (!presenter.isAuthyAvailable()) {
                showDigipassBiometric(drawRalriVel = {
                    PinPassDummyActivity.start(this, pinRequestCode)
                }, drawRalriVel1 = {
                    presenter.requestTotp(this)
                })
            }
        } else {
            presenter.setApprovalRequestUsed(false)
            if (presenter.isAuthyAvailable()) {
                presenter.checkValidationStatus()
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.btnConfirm.setOnClickListener {
            // All four presenter checks must hold, including not yet confirmed; any other case
            // goes straight to onConfirmClicked.
            if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() && presenter.isAuthyAvailable() && presenter.isTwilioDeviceRegistered() && !presenter.isConfirmed()) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(this, pinRequestCode)
                    },
                    drawRalriVel1 = {
                        if (!presenter.isBiometricAvailable()) {
                            presenter.confirmBiometric()
                        }
                    },
                    onSignature = {
                        if (presenter.isBiometricAvailable()) {
                            presenter.confirmBiometric(it)
                        }
                    },
                    keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                    blockedByFingerprint = true
                )
            } else {
                presenter.onConfirmClicked()
            }
        }
        // Limits the SMS code to 4 characters, so getCode can return at most 4 characters from
        // this field.
        findViewById<TextInputEditText>(R.id.etSmsCode).filters = arrayOf(InputFilter.LengthFilter(4))
        // Restarts the SMS listener before asking for a new code and clears the old entry so a
        // stale code is not submitted.
        findViewById<TextView>(R.id.tvResendSms).setOnClickListener {
            startSmsRetriever()
            presenter.onResendClicked()
            findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
        }
        // Shows progress and flips back to the waiting layout via onCancel before resending.
        findViewById<ImageView>(R.id.ivRetry).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }
        findViewById<ImageView>(R.id.ivRalriVelConfirm).setOnClickListener {
            proceedWithConfirmation()
        }
        // Listening starts once on creation; resending restarts it.
        startSmsRetriever()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK from the PIN request whose data carries "result" equal to
        // "success"; a cancelled or failed PIN does nothing.
        if (requestCode == pinRequestCode && resultCode == Activity.RESULT_OK && data?.getStringExtra("result") == "success") {
            if (!presenter.isAuthyAvailable()) {
                presenter.requestTotp(this)
            } else {
                presenter.confirmBiometric()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so an SMS code is filled in only while the
        // screen is visible.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    override fun onBackPressed() {
        // If a fragment such as the PIN screen is on the back stack, back closes it and hides its
        // container instead of leaving the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else super.onBackPressed()
    }

    override fun onTOTPReceived(token: String) {
        // Writing the token fires textWatcher, which in turn updates the confirm button.
        findViewById<TextInputEditText>(R.id.etTotpCode).setText(token)
    }

    override fun onTOTPError(error: Exception) {

    }

    override fun showResult(resultModel: ApproveResultModel) {
        MainActivity.start(this, resultModel)
    }

    override fun showTransferShortcut(message: String) {
        super.showTransferShortcut(message)
    }

    override fun showApprovalWaiting() {
        // Tells the user the approval request was sent.
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so nearby views do not shift.
        findViewById<ProgressBar>(R.id.pbProgress).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun showRemittance(sendRemittance: SendRemittanceModel) {
        binding.tvCountry.text = sendRemittance.countryName
        binding.tvCity.text = sendRemittance.city
        // Joins three name forms with " / ", e.g. first names A, B and C show as "A / B / C".
        binding.tvFirstName.text = sendRemittance.receiverFirstName
            .plus(" / ${sendRemittance.receiverFirstNameEn}")
            .plus(" / ${sendRemittance.receiverFirstNameRu}")
        binding.tvLastName.text = sendRemittance.receiverLastName
            .plus(" / ${sendRemittance.receiverLastNameEn}")
            .plus(" / ${sendRemittance.receiverLastNameRu}")
        // The middle name, state and phone rows are shown only when present; when null their views
        // are left as they are.
        sendRemittance.receiverMiddleName?.let {
            binding.tvMiddleNameLabel.visibility = View.VISIBLE
            binding.tvMiddleName.visibility = View.VISIBLE
            binding.tvMiddleName.text = it
        }
        sendRemittance.state?.let {
            binding.tvStateLabel.visibility = View.VISIBLE
            binding.tvState.visibility = View.VISIBLE
            binding.tvState.text = it
        }
        sendRemittance.receiverPhone?.let {
            binding.tvMobileNumberLabel.visibility = View.VISIBLE
            binding.tvMobileNumber.visibility = View.VISIBLE
            binding.tvMobileNumber.text = it
        }
        // Amount, commission and currency must be non-null, since !! throws otherwise. The total
        // adds the commission to the amount before formatting, e.g. amount 100 and commission 2.5
        // give a total formatted from 102.5 with the same currency symbol.
        binding.tvAmount.text = "${sendRemittance.amount!!.formatAmount(2)} ${
            currencyToSymbol(sendRemittance.currency!!)
        }"
        binding.tvCommission.text = "${sendRemittance.commission!!.formatAmount(2)} ${
            currencyToSymbol(sendRemittance.currency!!)
        }"
        binding.tvTotalAmount.text =
            "${(sendRemittance.commission!! + sendRemittance.amount!!).formatAmount(2)} ${
                currencyToSymbol(sendRemittance.currency!!)
            }"
    }

    override fun showServiceName(serviceName: String) {
        binding.tvService.text = serviceName
    }

    override fun showAccount(account: AccountModel) {
        binding.tvAccountName.text = account.friendlyName
        binding.tvIban.text = account.iban
        // The balance is shown with plain toString, without formatAmount or a currency symbol.
        binding.tvAccountBalance.text = account.balance.toString()
    }

    override fun showError(error: String) {
        showHtmlDialog(error)
    }

    override fun setCodeVisible(visible: Boolean) {
        // Shows or hides the whole included ralriVelMain layout; GONE also removes its space.
        binding.ralriVelMain.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun getCode(): String {
        // When the TOTP card is visible its field wins; otherwise the SMS field is used. With
        // neither card visible the result is an empty string.
        return if (findViewById<CardView>(R.id.cvTotpCode).isVisible) findViewById<TextInputEditText>(R.id.etTotpCode).text.toString().trim()
        else if (findViewById<CardView>(R.id.cvSmsCode).isVisible) findViewById<TextInputEditText>(R.id.etSmsCode).text.toString().trim()
        else ""
    }

    override fun showPinCode(forBiometric: Boolean) {
        // Added to the back stack, so back or hideFragmentContainer removes it. forBiometric only
        // chooses between the two confirm-operation PIN modes.
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.getPaymentId(),
                if (forBiometric) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                }
            ), true
        )
    }

    override fun getStringRes(id: Int): String {
        return getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupViews, because the lateinit property would
        // throw if read earlier.
        binding = ConfirmSendRemittanceBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        presenter.attach(this)
        setupViews()
    }

    override fun onAuthySelected() {
        // Confirm and the ivRalriVelConfirm button start disabled; the text watcher or
        // proceedWithConfirmation enables them when allowed.
        findViewById<CardView>(R.id.cvSmsCode).visibility = View.GONE
        if (!presenter.isAuthyAvailable()) {
            findViewById<CardView>(R.id.cvTotpCode).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cvRalriVel).visibility = View.VISIBLE
        }
        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.ivRalriVelConfirm).isEnabled = false
        findViewById<TextInputEditText>(R.id.etTotpCode).addTextChangedListener(textWatcher)
        proceedWithConfirmation()
    }

    override fun onOtpSelected() {
        // The SMS path only reveals the field and waits for input; confirmation starts from the
        // confirm button.
        findViewById<CardView>(R.id.cvSmsCode).isVisible = true
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.etSmsCode).addTextChangedListener(textWatcher)
    }

    override fun onOtherSelected() {

    }

    override fun onCancel() {
        // Shows the waiting layout and hides retry; hideProgress does the reverse.
        findViewById<ConstraintLayout>(R.id.clWaiting).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clRetry).visibility = View.GONE
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // An event is consumed here only if an approval request is in use and it matches this
        // operation; any other event gets the base handling.
        if (presenter.isApprovalRequestUsed() && presenter.matchesOperation(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.clWaiting).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clRetry).visibility = View.VISIBLE
    }

    override fun showLimitExhausted(limitExhausted: String) {
        // After the limit message is dismissed, the user is taken to the main screen.
        showHtmlDialog(limitExhausted, dismissListener = {
            openMainScreen()
        })
    }

    fun openMainScreen() {
        // Passes a result model built from fixed values with "error" as its status to
        // MainActivity.
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showApprovalPrompt(sub: String) {
        // The PIN fragment is removed first, so the prompt is not shown over it.
        hideFragmentContainer()
        biometricPrompt = showBiometricFromActivity(
            
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a dialog is shown on the UI thread;
                    // dismissing it opens the PIN screen.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            val message =
                                getString(R.string.fingerprint_block_text_3)
                            this@ConfirmSendRemittanceActivity.showHtmlDialog(message, dismissListener = {
                                showPinCode()
                            })
                        }
                    }
                    // The negative button opens the PIN screen in biometric-confirm mode; other
                    // error codes leave the screen as it is.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        // Runs on the UI thread and passes the crypto object's signature, or null
                        // when the result has no crypto object.
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            },
        )
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val backStackName = fragment.javaClass.name
        // Pops back to an entry with the same class name if one exists, keeping it on top. In that
        // case the new fragment instance is dropped, so a second PIN request reuses the screen
        // already stacked.
        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStackName, 0)
        if (!fragmentPopped) {
            //fragment not in back stack, create it.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack)
                transaction.addToBackStack(backStackName)
            transaction.commit()
        }
    }

    fun handleConfirmResult(success: Boolean) {
        hideFragmentContainer()
        // On success exactly one flag is set, depending on isApprovalRequired; on failure both are
        // cleared, then confirmation is re-run.
        presenter.setCodeSent(success && !presenter.isApprovalRequired())
        presenter.setBiometricUsed(success && presenter.isApprovalRequired())
        presenter.onConfirmClicked()
    }

    private lateinit var binding: ConfirmSendRemittanceBinding

    companion object {
        fun start(
            context: Context,
            paymentId: String,
            validationId: String,
            sendRemittance: SendRemittanceModel,
            account: AccountModel,
            serviceName: String,
            twoFactorType: String,
        ) {
            // Packs every argument under fixed extra keys; the screen reads them back through
            // those keys, so both sides must use the same keys.
            val intent = Intent(context, ConfirmSendRemittanceActivity::class.java)
            intent.putExtra("payment_id_key", paymentId)
            intent.putExtra("validation_id_key", validationId)
            intent.putExtra("send_remittance_key", sendRemittance)
            intent.putExtra("send_remittance_selected_account_key", account)
            intent.putExtra("service_name_key", serviceName)
            intent.putExtra("two_factor_type", twoFactorType)
            context.startActivity(intent)
        }
    }

}
