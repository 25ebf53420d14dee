/*
 * Confirms a card PIN reset for the card passed in the launching intent, and hands the outcome
 * back to the caller as an activity result. The user confirms with an SMS code, a code typed into
 * the RalriVel card, a TOTP, a biometric prompt or an in-app PIN fragment. The presenter answers
 * every state question (phone numbers, device registration, availability flags) and drives the
 * screen through onOtpSelected, onAuthySelected, showSub, showPinCode and trackEvent. Both code
 * fields feed one shared watcher, and SMS codes arrive by a local broadcast that is registered
 * only between onStart and onStop. PIN fragments live in contentFrame on the back stack, and
 * handleResult closes them and restarts confirmation.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ge.lb.mobilebank.R
import app.ui.binding2.ResetCardPinConfirmBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

class ResetCardPinConfirmActivity :
    BaseActivity<ResetCardPinConfirmPresenter>(),
    ResetCardPinConfirmView,
    TOTPCallback,
    HasAndroidInjector {

    companion object {
        /**
         * Launches with request code 5 and the card under the "card_account_key" extra; the caller
         * gets trackEvent's result back for that code.
         */
        fun start(activity: Activity, card: CardModel) {
            val intent = Intent(activity, ResetCardPinConfirmActivity::class.java)
            intent.putExtra("card_account_key", card)
            activity.startActivityForResult(intent, 5)
        }

        /**
         * Same extra and request code as start, but the result is delivered to the fragment's
         * onActivityResult rather than the activity's.
         */
        fun startFromFragment(fragment: Fragment, card: CardModel) {
            val intent =
                Intent(fragment.activity, ResetCardPinConfirmActivity::class.java)
            intent.putExtra("card_account_key", card)
            fragment.startActivityForResult(intent, 5)
        }
    }

    /**
     * Returned from androidInjector, so fragments hosted by this activity are injected through it.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: ResetCardPinConfirmBinding

    /**
     * Kept in a field so the lockout branch of its own callback can cancel it; the private setter
     * leaves showSub as the only writer.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    /**
     * Attached to editSms in onOtpSelected and to editRalriVel in onAuthySelected; every text
     * change, typed or set in code, asks the presenter to recompute the confirm button.
     */
    private val smsWatcher =
        object : CallbackTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                presenter.updateConfirmButton()
            }
        }

    // Puts the code from a retrieved SMS into the SMS field
    private val smsReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The extra key is the same string as the broadcast action; the extracted value
                // goes through editSms's four-character LengthFilter, so longer text is cut to
                // four characters.
                val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!
                val errorCode = message.extractErrorCode()
                findViewById<TextInputEditText>(R.id.editSms).setText(errorCode)
                hideKeyboard()
            }
        }
    /**
     * Request code for PinPassDummyActivity, matched in onActivityResult; it is separate from the
     * code 5 that callers use to start this screen.
     */
    private val pinPassRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResetCardPinConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)

        setupViews()
    }

    /**
     * Ends the screen on both success and error paths: the result is always RESULT_OK, and the
     * status string (for example an error code from onCodeErrorDismissed) carries the outcome,
     * together with the presenter's phone number.
     */
    override fun trackEvent(responseStatus: String) {
        val data =
            Intent().apply {
                putExtra("reset_card_response_status", responseStatus)
                putExtra("reset_card_response_phone", presenter.getPhoneNumber())
            }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so SMS codes broadcast while it is
        // stopped are not put into the field.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    /**
     * Hides the container and pops one back-stack entry; popBackStack is asynchronous, so the
     * fragment leaves after this returns.
     */
    private fun hidePinFragments() {
        binding.contentFrame.visibility = View.GONE
        supportFragmentManager.popBackStack()
    }

    /**
     * If the presenter's phone number differs from getUserRalriVelData, or the device is not
     * registered, the PIN-required flag is cleared, and validation status is checked only when
     * isAuthyAvailable is true. Otherwise the confirm icon is enabled, and when isAuthyAvailable
     * is false a prompt is offered: its first option launches PinPassDummyActivity, its second
     * requests a TOTP that comes back through onTOTPReceived.
     */
    private fun validatePinAndProceed() {
        if (presenter.getPhoneNumber() != presenter.getUserRalriVelData() || !presenter.isDeviceRegistered()) {
            presenter.setPinRequired(false)
            if (presenter.isAuthyAvailable()) {
                presenter.checkValidationStatus()
            }
        } else {
            // onAuthySelected disables this icon before calling here, so it becomes usable only
            // when the phone numbers match and the device is registered.
            findViewById<ImageView>(R.id.ivRalriVelConfirm).isEnabled = true
            if (!presenter.isAuthyAvailable()) {
                showDigipassBiometric(
                    drawRalriVel = { _ -> PinPassDummyActivity.start(this, pinPassRequestCode) },
                    drawRalriVel1 = { _ -> presenter.requestTotp(this) }
                )
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        findViewById<TextView>(R.id.tvSmsHint).visibility = View.GONE
        findViewById<TextView>(R.id.tvSmsTimer).visibility = View.GONE

        // Limits the SMS code to four characters, both for typing and for setText from
        // smsReceiver.
        findViewById<TextInputEditText>(R.id.editSms)
            .filters =
            arrayOf(InputFilter.LengthFilter(4))

        // tvResendSms clears and resends; ivResendCode shows progress and resends;
        // ivRalriVelConfirm runs the same check as onAuthySelected.
        findViewById<TextView>(R.id.tvResendSms).setOnClickListener { onClearClicked() }
        findViewById<ImageView>(R.id.ivResendCode).setOnClickListener { onRetryClicked() }
        findViewById<ImageView>(R.id.ivRalriVelConfirm).setOnClickListener { onSubmitClicked() }
        // Starts listening for an incoming code SMS at setup; delivery into the field still needs
        // the receiver registered in onStart.
        this.startSmsRetriever()
    }

    /**
     * Goes straight to the presenter if any one of these holds: the phones differ,
     * isAuthyAvailable is false, the device is unregistered, or biometrics are already confirmed.
     * Only a registered device with matching phones, isAuthyAvailable true and no biometric
     * confirmation yet sees the prompt. With biometrics available, the prompt is bound to the sub
     * key alias and confirms through onSignature; without them, no alias is passed and the second
     * option confirms without a signature.
     */
    private fun onConfirmClicked() {
        if (presenter.getPhoneNumber() != presenter.getUserRalriVelData() ||
            !presenter.isAuthyAvailable() ||
            !presenter.isDeviceRegistered() ||
            presenter.isBiometricConfirmed()
        ) {
            presenter.onConfirmClicked()
        } else {
            showDigipassBiometric(
                drawRalriVel = { _ -> PinPassDummyActivity.start(this, pinPassRequestCode) },
                drawRalriVel1 = { _ ->
                    if (!presenter.isBiometricAvailable()) {
                        presenter.confirmBiometric()
                    }
                },
                onSignature = { signature ->
                    if (presenter.isBiometricAvailable()) {
                        presenter.confirmBiometric(signature)
                    }
                },
                keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                blockedByFingerprint = true
            )
        }
    }

    /**
     * Restarts SMS retrieval before asking for a resend, then empties the field so the new code
     * replaces the old one.
     */
    private fun onClearClicked() {
        this.startSmsRetriever()
        presenter.onResendClicked()
        findViewById<TextInputEditText>(R.id.editSms).setText("")
    }

    /**
     * onCancel swaps the resend row for its progress row; hideProgress swaps them back.
     */
    private fun onRetryClicked() {
        setProgressVisible(true)
        onCancel()
        presenter.onResendClicked()
    }

    private fun onSubmitClicked() {
        validatePinAndProceed()
    }

    override fun getStringRes(resId: Int): String = getString(resId)

    override fun showCard(card: CardModel) {
        val imageUrl = card.imageUrl
        if (imageUrl != null) {
            val cardImage = findViewById<ImageView>(R.id.ivCardIcon)
            cardImage.loadImage(imageUrl)
        }

        // Digital cards get the digital_card_title string, a space, then the card name; other
        // cards show the name alone.
        val cardName =
            if (card.isDigital) {
                "${getString(
                    R.string.digital_card_title
                )} ${card.name}"
            } else {
                card.name
            }
        findViewById<TextView>(R.id.tvCardName).text =
            cardName
        findViewById<TextView>(R.id.tvCardHolder).text = card.cardHolderName
        findViewById<TextView>(R.id.tvCardNumber).text = card.getCardNumber()
        findViewById<TextView>(R.id.tvCardExpiry).text =
            card.expirationDate.formatDayMonthYear()
        findViewById<TextView>(R.id.tvCardStatus).text = card.statusText
        // Active cards show their status in green, others in red.
        findViewById<TextView>(R.id.tvCardStatus).setTextColor(
            ContextCompat.getColor(
                this,
                if (card.active) R.color.green_amount else R.color.red_amount
            )
        )
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the progress bar keeps its space and the layout does not
        // shift.
        findViewById<ProgressBar>(R.id.progressResend).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    /**
     * Confirm stays disabled until a change in editSms makes the presenter re-evaluate it through
     * smsWatcher.
     */
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.cardSms).visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false
        findViewById<TextInputEditText>(R.id.editSms).addTextChangedListener(smsWatcher)
    }

    /**
     * When isAuthyAvailable is false the RalriVel card is shown, otherwise the cardAuthy card.
     * Both confirm controls start disabled, and validatePinAndProceed may then re-enable the icon
     * and offer the prompt.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.cardSms).visibility = View.GONE
        if (!presenter.isAuthyAvailable()) {
            findViewById<CardView>(R.id.cardRalriVel).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cardAuthy).visibility = View.VISIBLE
        }
        binding.confirmButton.isEnabled = false
        findViewById<ImageView>(R.id.ivRalriVelConfirm).isEnabled = false
        findViewById<TextInputEditText>(R.id.editRalriVel).addTextChangedListener(smsWatcher)
        validatePinAndProceed()
    }

    override fun onTOTPReceived(totp: String) {
        // Setting the text fires smsWatcher, which was attached to editRalriVel in
        // onAuthySelected, so the confirm button is re-evaluated.
        findViewById<TextInputEditText>(R.id.editRalriVel).setText(totp)
    }

    override fun onTOTPError(exception: Exception) {}

    override fun showError(error: String) {
        showHtmlDialog(context = this, message = error)
    }

    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.layoutResendProgress).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutResend).visibility = View.VISIBLE
    }

    /**
     * The base class handles the request only when no PIN is required; otherwise the presenter
     * stores it for the PIN path.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (!presenter.isPinRequired()) {
            super.handleApprovalRequest(event)
        } else {
            presenter.setApprovalRequest(event.approvalRequest)
        }
    }

    /**
     * Records the PIN outcome as flags, then re-runs confirmation. Example: pinResult true with an
     * approval method set gives noSignatureMethods false and biometricRetried true; true without a
     * method gives the reverse; false gives false for both.
     */
    fun handleResult(pinResult: Boolean) {
        hidePinFragments()
        presenter.setNoSignatureMethods(
            pinResult && !presenter.hasApprovalMethodSet()
        )
        presenter.setBiometricRetried(pinResult && presenter.hasApprovalMethodSet())
        presenter.onConfirmClicked()
    }

    /**
     * The fragment carries the presenter's payment id; the flag picks between plain operation
     * confirmation and confirmation with biometrics.
     */
    override fun showPinCode(confirmWithBiometric: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                isFromSettings = false,
                biometricSignature = null,
                operationId = presenter.getPaymentId(),
                pinCodeMode =
                if (confirmWithBiometric) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                }
            ),
            true
        )
    }

    /**
     * cardRalriVel is checked before cardSms; when only cardAuthy is visible, or no card is, this
     * returns an empty string.
     */
    override fun getPin(): String
        = when {
                findViewById<CardView>(R.id.cardRalriVel).visibility == View.VISIBLE ->
                    findViewById<TextInputEditText>(R.id.editRalriVel).text.toString().trim()
                findViewById<CardView>(R.id.cardSms).visibility == View.VISIBLE ->
                    findViewById<TextInputEditText>(R.id.editSms).text.toString().trim()
                else -> ""
            }

    override fun showSignatureMethods(isVisible: Boolean) {
        binding.ralriVelMain.root.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * popBackStackImmediate with flags 0 pops down to an existing entry of the same fragment class
     * and leaves it on top. Calling showPinCode twice therefore leaves one PinCodeFragment entry
     * instead of stacking a second one.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.contentFrame.visibility = View.VISIBLE
        val backStateName = fragment.javaClass.name
        val fragmentPopped =
            supportFragmentManager.popBackStackImmediate(backStateName, 0)
        if (!fragmentPopped) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                ft.addToBackStack(backStateName)
            }
            ft.commit()
        }
    }

    /**
     * Closes any open PIN fragment first, then shows a biometric prompt bound to sub, with
     * getString(R.string.confirm) as its description.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showSub(sub: String) {
        hidePinFragments()

        biometricPrompt = showBiometricFromActivity(
            sub = sub,
            description = getString(R.string.confirm),
            callback = object : BiometricPrompt.AuthenticationCallback() {

                fun onFingerprintBlocked(activity: ResetCardPinConfirmActivity) {
                    val message = activity.getString(R.string.fingerprint_block_text_3)
                    showHtmlDialog(
                        activity,
                        message,
                        onDismiss = { onFingerprintBlockedDismissed(activity) }
                    )
                }

                fun onFingerprintBlockedDismissed(activity: ResetCardPinConfirmActivity) {
                    activity.showPinCode()
                }

                // The signature is null when the result has no crypto object; the presenter
                // receives it either way.
                fun onSignatureResult(result: BiometricPrompt.AuthenticationResult, activity: ResetCardPinConfirmActivity) {
                    val signatureResult = result.cryptoObject

                    val signature = signatureResult?.signature
                    activity.presenter.validateBiometric(signature)
                }

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a dialog is shown, and dismissing it
                    // opens the PIN code screen. Other error codes except the negative button are
                    // ignored.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            onFingerprintBlocked(this@ResetCardPinConfirmActivity)
                        }
                    }
                    // Pressing the prompt's negative button falls back to the PIN fragment in
                    // biometric-confirm mode.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Hands the result to the UI thread before passing the signature to the
                    // presenter for validation.
                    runOnUiThread {
                        onSignatureResult(result, this@ResetCardPinConfirmActivity)
                    }
                }
            }
        )
    }

    /**
     * While a PIN fragment is on the back stack, Back closes only that fragment and its container
     * and keeps the activity open.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            binding.contentFrame.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismissing the dialog empties whichever code field is visible, so the user can retype.
     */
    override fun showOtpNotValid(error: String) {
        showHtmlDialog(
            context = this,
            message = error,
            onDismiss = { onSmsErrorDismissed() }
        )
    }

    override fun showResendTimer() {
        showMessage(R.string.digital_pass_request_sent)
    }

    /**
     * The code "MaxCountReached" is shown as the localized limit text, any other code as the
     * server text. Either way, dismissing finishes the screen with the code as its status.
     */
    override fun showOtpLimitError(errorText: String, code: String) {
        val message =
            if (code == "MaxCountReached") {
                getString(R.string.reset_card_pin_limit_exceeded)
            } else {
                errorText
            }
        showHtmlDialog(
            context = this,
            message = message,
            onDismiss = { onCodeErrorDismissed(code) }
        )
    }

    private fun onCodeErrorDismissed(responseError: String) {
        trackEvent(responseError)
    }

    fun showMainScreenWithError() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    // Clears the visible code field and focuses it again
    private fun onSmsErrorDismissed() {
        // Uses the same field priority as getPin, so the field that was read is the one cleared.
        when {
            findViewById<CardView>(R.id.cardRalriVel).visibility == View.VISIBLE -> {
                findViewById<TextInputEditText>(R.id.editRalriVel).setText("")
                findViewById<TextInputEditText>(R.id.editRalriVel).requestFocus()
                showSoftKeyboard(findViewById<TextInputEditText>(R.id.editRalriVel))
            }
            findViewById<CardView>(R.id.cardSms).visibility == View.VISIBLE -> {
                findViewById<TextInputEditText>(R.id.editSms).setText("")
                findViewById<TextInputEditText>(R.id.editSms).requestFocus()
                showSoftKeyboard(findViewById<TextInputEditText>(R.id.editSms))
            }
        }
    }

    /**
     * Acts only on a successful PinPassDummyActivity return whose "result" extra is "success". It
     * then requests a TOTP when isAuthyAvailable is false, and otherwise confirms biometrics
     * without a signature.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pinPassRequestCode && resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("result") == "success") {
                if (!presenter.isAuthyAvailable()) {
                    presenter.requestTotp(this)
                } else {
                    presenter.confirmBiometric()
                }
            }
        }
    }

    /**
     * Switches the resend area to its progress row; hideProgress restores the resend row.
     */
    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.layoutResendProgress).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layoutResend).visibility = View.GONE
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
