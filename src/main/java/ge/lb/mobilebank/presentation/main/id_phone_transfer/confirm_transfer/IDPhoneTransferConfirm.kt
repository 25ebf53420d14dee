/*
 * Shows the review screen for a transfer by ID or phone number, collects the second-factor step
 * the server asks for (SMS code, TOTP, PIN, biometric or push approval) and hands each step to the
 * presenter. The presenter is attached in onCreate, and it drives the screen through the
 * ConfirmTransferView callbacks. showTransferConfirmed fills in the receiver and amounts, then
 * passes the two-factor type to dispatchAuthMethod. User input flows back through click listeners,
 * a shared text watcher and getTransferId. Which input block is visible (llOtp or
 * llPushNotification) is the state that decides where the code is read from, cleared and
 * refocused. The SMS receiver is live only between onStart and onStop.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer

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
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import app.ui.binding2.PhoneTransferConfirmBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.dispatchAuthMethod
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

import kotlinx.android.synthetic.main.phone_transfer_confirm.*

@SuppressLint("SetTextI18n")
class IDPhoneTransferConfirm : BaseActivity<ConfirmTransferPresenter>(), ConfirmTransferView,
    TOTPCallback, HasAndroidInjector {

    // Assigned in onCreate. Any earlier access throws UninitializedPropertyAccessException, so no
    // callback may touch it before the layout is inflated.
    private lateinit var binding: PhoneTransferConfirmBinding

    // Returned from androidInjector, so that Dagger-injected fragments attached to this activity
    // get their injector from here.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    // Kept so the lockout branch of the prompt callback can cancel the prompt it belongs to. Other
    // classes can read it but only this class assigns it.
    var biometricPrompt: BiometricPrompt? = null
        private set

    // One watcher is shared by editSms and editRalriVel. Every edit notifies the presenter, which
    // can then read the current value through getTransferId.
    private val textWatcher: CallbackTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onTransferIdChanged()
        }
    }

    // Hides the container and pops the top back-stack entry, so a PIN fragment left open does not
    // stay above a biometric prompt or a new confirm attempt.
    private fun hideFragmentContainer() {
        binding.flContent.visibility = GONE
        supportFragmentManager.popBackStackImmediate()
    }

    // Runs the device-bound path only when the user's phone equals passNumber and the device is
    // registered. That path enables btnCall and, without authy, shows the digipass biometric: the
    // first lambda opens PinPassDummyActivity for a result and the second requests a TOTP into
    // this callback. With authy on that path, nothing more happens here. Otherwise push approval
    // is switched off and, if authy is available, the validation status is checked.
    private fun confirmTransfer() {
        if (presenter.getUserPhoneNumber() == presenter.passNumber && presenter.isDeviceRegistered()) {
            btnCall.isEnabled = true

            if (!presenter.authyAvailable) {
                showDigipassBiometric({
                    PinPassDummyActivity.start(this, requestCode)
                }, {
                    presenter.requestTotp(this)
                })
            }
        } else {
            presenter.usesPushApproval = false
            if (presenter.authyAvailable) {
                presenter.checkValidationStatus()
            }
        }
    }

    // The visible block picks the source: llOtp reads editRalriVel, llPushNotification reads
    // editSms, and llOtp wins if both are shown. When neither is visible, an empty string is
    // returned.
    override fun getTransferId(): String {
        if (llOtp.visibility == VISIBLE) {
            return editRalriVel.text.toString().trim()
        } else if (llPushNotification.visibility == VISIBLE) {
            return editSms.text.toString().trim()
        }

        return ""
    }

    // Uses the fragment class name as the back-stack name. popBackStackImmediate with flag 0 pops
    // down to an existing entry of that name and leaves it on top, so the same fragment is never
    // stacked twice. A new transaction is only made when no such entry exists.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = VISIBLE
        val backStateName = fragment.javaClass.name
        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0)
        if (!fragmentPopped) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack) transaction.addToBackStack(backStateName)
            transaction.commit()
        }
    }

    // Swaps the header for the content; onCancel does the reverse.
    override fun hideProgress() {
        clHeader.visibility = GONE
        llContent.visibility = VISIBLE
    }

    override fun getStringRes(stringResId: Int): String {
        return getString(stringResId)
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the layout from shifting when the spinner toggles.
        progress.visibility = if (visible) VISIBLE else INVISIBLE
    }

    override fun showCodeError(error: String) {
        showHtmlDialog(this, error, onDismiss = { onErrorDialogDismissed() })
    }

    // Clears whichever code field is active and reopens the keyboard on it, so the user can retype
    // after the error.
    private fun onErrorDialogDismissed() {
        if (llOtp.visibility == VISIBLE) {
            editRalriVel.setText("")
            editRalriVel.requestFocus()
            showSoftKeyboard(editRalriVel)
        } else if (llPushNotification.visibility == VISIBLE) {
            editSms.setText("")
            editSms.requestFocus()
            showSoftKeyboard(editSms)
        }
    }

    // The amount is formatted to two decimals, followed by a space and the symbol mapped from the
    // currency code.
    override fun showConfirmation(receiverName: String, total: Double, currency: String) {
        binding.tvAccount.text = receiverName

        val symbol = AppHelper.currencyToSymbol(currency)
        binding.tvBalance.text = total.formatAmount(2) + " $symbol"
    }

    override fun goBack() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun showErrorResult() {
        MainActivity.start(
            this,
            ApproveResultModel(
                "",
                "error",
                false,
                ""
            )
        )
    }

    override fun showError(error: String) {
        showHtmlDialog(this, error)
    }

    override fun setLoading(loading: Boolean) {
        binding.btnConfirm.isEnabled = loading
    }

    override fun onOtherSelected() {
        // Explicitly delegates to the ConfirmTransferView default implementation.
        super<ConfirmTransferView>.onOtherSelected()
    }

    override fun onCancel() {
        clHeader.visibility = VISIBLE
        llContent.visibility = GONE
    }

    // Confirm stays disabled until the presenter calls setButtonEnabled, typically after the
    // watcher reports input.
    override fun onOtpSelected() {
        llPushNotification.visibility = VISIBLE
        binding.btnConfirm.isEnabled = false
        editSms.addTextChangedListener(textWatcher)
    }

    // Without authy the TOTP field is shown, otherwise the PIN layout. Both buttons start
    // disabled, and confirmTransfer runs at once to decide whether btnCall is enabled.
    override fun onAuthySelected() {
        llPushNotification.visibility = GONE
        if (!presenter.authyAvailable)
            llOtp.visibility = VISIBLE
        else
            rlPinCode.visibility = VISIBLE
        binding.btnConfirm.isEnabled = false
        btnCall.isEnabled = false
        editRalriVel.addTextChangedListener(textWatcher)
        confirmTransfer()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    // Lockout cancels the prompt, shows a dialog on the UI thread, and on dismiss opens the PIN in
    // plain confirm mode. The negative button opens the PIN in biometric-confirm mode. On success,
    // the crypto object's signature (null when there is none) goes to validateBiometric on the UI
    // thread.
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(subtitle: String) {
        hideFragmentContainer()

        val negativeText = getString(R.string.confirm)

        biometricPrompt = showBiometricFromActivity(
            subtitle,
            negativeText,
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        this@IDPhoneTransferConfirm.runOnUiThread {
                            val message = getString(R.string.fingerprint_block_text_3)
                            showHtmlDialog(this@IDPhoneTransferConfirm, message, onDismiss = { showPinCode(false) })
                        }
                    }

                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            })
    }

    override fun showTransferShortcut(shortcut: String) {
        super<ConfirmTransferView>.showTransferShortcut(shortcut)
    }

    // An empty bank name falls back to a fixed label; any other name is shown lowercased.
    override fun showTransferConfirmed(data: IDPhoneTransferConfirmationResponse) {
        binding.tvReceiverName.text = data.receiverNameMask
        binding.tvReceiverAccount.text = data.receiverIbanMask
        binding.tvReceiverBank.text =
            if (data.receiverBankName.isEmpty()) getString(R.string.liberty_bank_tag) else data.receiverBankName.lowercase()
        binding.tvDescription.text = data.description

        // Only an explicit false selects the personal-number branch; any other value shows the
        // phone number.
        if (presenter.isMobileTransfer == false) {
            binding.tvReceiverNameTitle.text = getString(R.string.personal_number)
            binding.tvReceiverTitle.text = data.receiverPersonalNumber
        } else {
            binding.tvReceiverNameTitle.text = getString(R.string.phone_number)
            var phoneNumber = data.receiverMobilePhone
            // Show the number without the country code
            if (phoneNumber.startsWith("+995"))
                // For example, "+995599000000" becomes "599000000", because substring(4) drops the
                // four prefix characters.
                phoneNumber = phoneNumber.substring(4, phoneNumber.length)
            binding.tvReceiverTitle.text = phoneNumber
        }

        val symbol = AppHelper.currencyToSymbol(data.senderCurrency)

        binding.tvAmount.text = data.senderAmount.formatAmount(2) + " $symbol"
        binding.tvCommission.text = data.fee.formatAmount(2) + " $symbol"
        // The total adds the fee to the amount: 100.0 plus 0.5 shows 100.50. All three lines use
        // the sender currency symbol.
        binding.tvTotalAmount.text = ((data.senderAmount + data.fee)).formatAmount(2) + " $symbol"

        // A type of "None" skips the second factor entirely, so no input block is ever shown.
        if (data.twoFactorType != "None") {
            dispatchAuthMethod(data.twoFactorType, this)
        }
    }

    // When logged in without otpOrAuthy, no approval is needed. When logged in with otpOrAuthy,
    // only the biometric is skipped. When not logged in, both flags are cleared. The flags must be
    // set before onConfirmClicked reads them.
    fun onAuthorizeSelected(loggedIn: Boolean) {
        hideFragmentContainer()
        presenter.noApprovalRequired = loggedIn && !presenter.otpOrAuthy
        presenter.skipBiometric = loggedIn && presenter.otpOrAuthy
        presenter.onConfirmClicked()
    }

    // Added to the back stack so that Back removes it through onBackPressed.
    override fun showPinCode(fromBiometric: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.paymentId,
                if (fromBiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ),
            true
        )
    }

    // Any stacked fragment is popped first and the container hidden, and only an empty stack
    // closes the activity.
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = GONE
        } else
            super.onBackPressed()
    }

    // The same value is used when launching PinPassDummyActivity and when matching its result in
    // onActivityResult.
    private val requestCode = 1

    // The binding must be inflated before setContentView. The presenter must be attached before
    // the listeners below can call into it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneTransferConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.review_transfer)
        presenter.attach(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The digipass path needs a matching phone, authy, a registered device and an unconfirmed
        // transfer. With biometrics, the sub is the key alias and approval happens only in
        // onSignature, with the signature. Without biometrics, there is no key alias and approval
        // happens in drawRalriVel1, without a signature.
        binding.btnConfirm.setOnClickListener {
            if (presenter.getUserPhoneNumber() == presenter.passNumber && presenter.authyAvailable
                && presenter.isDeviceRegistered() && !presenter.confirmed
            ) {
                showDigipassBiometric(
                    {
                        PinPassDummyActivity.start(this, requestCode)
                    },
                    drawRalriVel1 = {
                        if (!presenter.biometricAvailable) {
                            presenter.approveRequest()
                        }
                    },
                    onSignature = {
                        if (presenter.biometricAvailable) {
                            presenter.approveRequest(it)
                        }
                    },
                    keyAlias = if (presenter.biometricAvailable) presenter.sub else null,
                    blockedByFingerprint = true
                )
            } else {
                presenter.onConfirmClicked()
            }
        }

        // The SMS code field accepts at most four characters.
        editSms.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        tvClearPushNotification.setOnClickListener {
            hideKeyboardAndClear()
        }

        // Resend shows progress and brings back the header via onCancel before asking the
        // presenter to resend.
        ivPushNotification.setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }

        btnCall.setOnClickListener {
            confirmTransfer()
        }

        // Starts the SMS retriever; received codes arrive through smsReceiver while it is
        // registered.
        this.startSmsRetriever()
    }

    // Restarts the retriever for the next message, requests a resend and empties the SMS field.
    private fun hideKeyboardAndClear() {
        this.startSmsRetriever()
        presenter.onResendClicked()
        editSms.setText("")
    }

    // Extracts the code from the broadcast message into editSms, which notifies the presenter
    // through the watcher if it is attached, and then hides the keyboard.
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!
            val authCode = message.extractErrorCode()
            editSms.setText(authCode)
            hideKeyboard()
        }
    }


    // Acts only on this screen's request code, RESULT_OK and a "result" extra equal to "success".
    // It then requests a TOTP without authy, or approves without a signature with authy.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data?.getStringExtra(
                "result"
            ) == "success"
        ) {

            if (!presenter.authyAvailable) {
                presenter.requestTotp(this)
            } else {
                presenter.approveRequest()
            }
        }
    }

    // Registered here and unregistered in onStop, so codes are filled in only while the screen is
    // started.
    override fun onStart() {
        super.onStart()
        val smsArrived = IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, smsArrived)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    // The event is consumed here only when push approval is in use and it matches this operation;
    // all other events get the base handling.
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.usesPushApproval && presenter.isOperationMatch(event)) {
            presenter.onApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    override fun showApproveResult(result: ApproveResultModel) {
        MainActivity.start(this, result)
        hideLoading()
    }

    // Writing the TOTP into editRalriVel fires the shared watcher, just as typing would.
    override fun onTOTPReceived(otp: String?) {
        editRalriVel.setText(otp)
    }

    override fun onTOTPError(exception: Exception?) {

    }

    companion object Launcher {

        /**
         * The extras are stored under "init_transfer_request_model", "to", "from" and
         * "is_by_mobile". The source account goes through putTransferAccount rather than putExtra.
         */
        fun start(
            activity: Activity,
            transferModel: InitIDPhoneTransferRequest,
            sourceAccount: TransferAccountModel,
            receiverAccount: IDPhoneTransferTModel,
            isByMobile: Boolean
        ) {
            val intent = Intent(activity, IDPhoneTransferConfirm::class.java).apply {
                putExtra(
                    "init_transfer_request_model",
                    transferModel
                )
                putExtra("to", receiverAccount)
                this.putTransferAccount("from", sourceAccount)
                putExtra("is_by_mobile", isByMobile)
            }

            activity.startActivity(intent)
        }

    }

}
