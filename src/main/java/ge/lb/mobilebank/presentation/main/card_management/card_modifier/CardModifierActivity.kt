/*
 * Shows one card and lets the user block, unblock or close it, confirming the change by SMS code,
 * TOTP code, biometric signature or PIN before handing it to the presenter. The activity acts as a
 * passive view. Presenter calls such as showBlockCardMode, onOtpSelected or showBiometricPrompt
 * switch panels. Button clicks, text changes, SMS broadcasts and activity results feed back into
 * the presenter. Launcher.launch puts the card and operation in the intent under card_key and
 * operation_key, and ExtrasReader reads them back. Fragment overlays such as the PIN screen sit in
 * contentFrame, whose visibility is kept in step with the fragment back stack.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier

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
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import app.ui.binding2.CardModifierBinding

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

/**
 * Implements TOTPCallback so delivered TOTP codes are written into etTotpCode, and
 * HasAndroidInjector so fragments shown here, such as PinCodeFragment, get their injection from
 * fragmentInjector.
 */
class CardModifierActivity : BaseActivity<CardModifierPresenter>(), CardModifierView, TOTPCallback, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: CardModifierBinding

    /**
     * Passed to PinPassDummyActivity.start from both digipass launches and matched again in
     * onActivityResult, so only results from those launches continue the flow.
     */
    private val requestCode = 1

    /**
     * Kept so the lockout handler can cancel the running prompt and getBiometricPrompt can expose
     * it; it stays null until showBiometricPrompt has run.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * One watcher is shared by etTotpCode and etSmsCode once onAuthySelected or onOtpSelected
     * attach it, so every keystroke in either field makes the presenter recompute whether
     * confirming is allowed.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmEnabled()
        }
    }

    /**
     * The binding is inflated and set as content before presenter.attach, because attach may call
     * back into view methods that touch binding; setupViews then wires the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardModifierBinding
                .inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setupViews()
    }

    /**
     * For a digital card named Gold the title is the digital_card_title string, a space, then
     * Gold; otherwise it is the name alone. Status text is green for an active card and red
     * otherwise.
     */
    override fun showCard(card: CardModel) {
        card.imageUrl?.let { uri ->
            findViewById<ImageView>(R.id.ivCardIcon).loadImage(uri)
        }
        val name = card.name
        val title = if (card.isDigital) getString(R.string.digital_card_title) + ' ' + name else name
        findViewById<TextView>(R.id.tvCardName).text = title
        findViewById<TextView>(R.id.tvCardHolder).text = card.cardHolderName
        findViewById<TextView>(R.id.tvCardNumber).text = card.getCardNumber()
        findViewById<TextView>(R.id.tvCardExpiration).text = card.expirationDate.formatDayMonthYear()
        findViewById<TextView>(R.id.tvCardStatus).text = card.statusText
        findViewById<TextView>(R.id.tvCardStatus).setTextColor(
                ContextCompat.getColor(this, if (card.active) R.color.green_amount else R.color.red_amount))
    }

    /**
     * Any failure leaves for MainActivity with an ApproveResultModel tagged error.
     */
    override fun showErrorResult() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    /**
     * While an overlay fragment such as the PIN screen is on the back stack, Back pops it and
     * hides contentFrame instead of closing the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.contentFrame.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hides the overlay and pops it so the biometric prompt or the repeated unblock that follows
     * runs on the main screen; with an empty back stack the pop does nothing.
     */
    private fun hideFragmentContainer() {
        binding.contentFrame.visibility = View.GONE
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * Wires the toolbar, the action buttons and the confirmation panel, and starts the SMS
     * retriever once so a code can be caught without tapping resend.
     */
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.blockCardButton.setOnClickListener { presenter.onBlockButtonWasClicked() }
        binding.closeCardButton.setOnClickListener { presenter.onCloseCardWasClicked() }
        // Replaced right below by the listener that may ask for biometric confirmation first
        binding.unblockCardButton.setOnClickListener { presenter.onUnblockButtonWasClicked() }
        with(binding) {
            unblockCardButton.setOnClickListener {
                // The digipass dialog opens only when phoneNumber equals ralriVelToken,
                // isAuthyAvailable and isTwilioDeviceRegistered hold, and no signature is
                // confirmed yet. In that dialog drawRalriVel launches PinPassDummyActivity so its
                // result comes back to onActivityResult. drawRalriVel1 asks for confirmation
                // without a signature only when biometrics are unavailable, onSignature passes the
                // signature only when they are available, and keyAlias is sub only in that case.
                if (presenter.phoneNumber == presenter.ralriVelToken && presenter.isAuthyAvailable && presenter.isTwilioDeviceRegistered && !presenter.isSignatureConfirmed) {
                    showDigipassBiometric(
                            drawRalriVel = { PinPassDummyActivity.start(this@CardModifierActivity, requestCode) },
                            drawRalriVel1 = { if (!presenter.isBiometricAvailable) { presenter.requestBiometricConfirmation() } },
                            onSignature = { if (presenter.isBiometricAvailable) { presenter.requestBiometricConfirmation(it) } },
                            keyAlias = if (presenter.isBiometricAvailable) presenter.sub else null,
                            blockedByFingerprint = true,
                    )
                } else {
                    presenter.onUnblockButtonWasClicked()
                }
            }
        }
        // Default state
        findViewById<TextView>(R.id.tvSmsHint).run { visibility = View.GONE }
        findViewById<TextView>(R.id.tvTotpHint).run { visibility = View.GONE }
        // Limits the SMS code to four characters; assigning a new filter array replaces any
        // filters set in the layout.
        findViewById<TextInputEditText>(R.id.etSmsCode).run {
            val maxLength = 4
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            filters = fArray
        }
        // Resend restarts the retriever before asking the presenter for a new code, and clears the
        // field so a stale code cannot be confirmed.
        findViewById<TextView>(R.id.tvResendSms).setOnClickListener {
            this@CardModifierActivity.startSmsRetriever()
            presenter.onResendClicked()
            findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
        }
        // Retry shows the spinner, returns to the operation details panel through onCancel, then
        // asks for a new code.
        findViewById<ImageView>(R.id.ivRetry).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }
        findViewById<ImageView>(R.id.ivConfirm).setOnClickListener { confirmOperation() }
        this.startSmsRetriever()
    }

    /**
     * Only in the case where phoneNumber equals ralriVelToken and the Twilio device is registered
     * is the confirm icon re-enabled. The digipass dialog then opens only if isAuthyAvailable is
     * false, with drawRalriVel launching PinPassDummyActivity and drawRalriVel1 requesting a TOTP.
     * In every other case approval requests are switched off, so handleApprovalRequest defers to
     * the base class, and the validation status is checked only when isAuthyAvailable holds.
     */
    private fun confirmOperation() {
        if (presenter.phoneNumber == presenter.ralriVelToken && presenter.isTwilioDeviceRegistered) {
            findViewById<ImageView>(R.id.ivConfirm).isEnabled = true
            if (!presenter.isAuthyAvailable) {
                showDigipassBiometric(
                        drawRalriVel = { PinPassDummyActivity.start(this, requestCode) },
                        drawRalriVel1 = { presenter.requestTotp(this) },
                )
            }
        } else {
            presenter.useApprovalRequest = false
            if (presenter.isAuthyAvailable) {
                presenter.checkValidationStatus()
            }
        }
    }

    /**
     * Shows contentFrame and reuses a back stack entry tagged with the fragment's class name if
     * one exists, since popBackStackImmediate with flag 0 pops down to that entry and keeps it.
     * Only when no such entry exists is the fragment placed in flContent, under the same tag when
     * it is added to the back stack.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.contentFrame.visibility = View.VISIBLE
        val fragmentTag = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragmentTag)
            }
            fragmentTransaction.commit()
        }
    }

    /**
     * Close mode removes infoText with GONE but hides the other buttons with INVISIBLE, so the
     * button area keeps its layout space.
     */
    override fun showCloseCardMode() {
        title = getString(R.string.digital_card_menu_close)
        binding.apply {
            titleText.text = getString(R.string.digital_card_are_you_certain)
            infoText.visibility = View.GONE
            blockCardButton.visibility = View.INVISIBLE
            unblockCardButton.visibility = View.INVISIBLE
            closeCardButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called with the PIN result. pinConfirmed && no push approval marks methods as empty.
     * pinConfirmed && push approval marks biometrics as verified. With pinConfirmed false, both are
     * false. The unblock then runs again with those flags.
     */
    fun submitChange(pinConfirmed: Boolean) {
        // The PIN overlay is removed first, so the repeated unblock below starts from the main
        // screen with the new flags already set.
        hideFragmentContainer()
        presenter.setMethodsEmpty(pinConfirmed && !presenter.isPushApprovalAvailable)
        presenter.setBiometricVerified(pinConfirmed && presenter.isPushApprovalAvailable)
        presenter.onUnblockButtonWasClicked()
    }

    override fun showRequestSentMessage() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun showBlockCardMode() {
        title = getString(R.string.specific_card_block)
        binding.titleText.text = getString(R.string.card_block_are_you_certain)
        binding.infoText.text = getString(R.string.card_block_info)
        binding.blockCardButton.visibility = View.VISIBLE
        binding.unblockCardButton.visibility = View.INVISIBLE
        binding.closeCardButton.visibility = View.INVISIBLE
    }

    /**
     * Only the unblock button is visible here; its click listener from setupViews decides between
     * the digipass dialog and the direct presenter call.
     */
    override fun showUnblockCardMode() {
        title = getString(R.string.specific_card_unblock)
        binding.titleText.text = getString(R.string.card_unblock_are_you_certain)
        binding.infoText.text = getString(R.string.card_unblock_info)
        binding.unblockCardButton.visibility = View.VISIBLE
        binding.blockCardButton.visibility = View.INVISIBLE
        binding.closeCardButton.visibility = View.INVISIBLE
    }

    /**
     * The code is written into etTotpCode, which also fires textWatcher once onAuthySelected has
     * attached it.
     */
    override fun onTOTPReceived(totp: String?) {
        findViewById<TextInputEditText>(R.id.etTotpCode).setText(totp)
    }

    override fun onTOTPError(error: Exception?) {
    }

    /**
     * Hides the SMS card and shows TOTP entry when isAuthyAvailable is false, or the digipass card
     * when it is true. The unblock button and confirm icon start disabled until the presenter or
     * confirmOperation enables them again, and confirmOperation runs at once to start the chosen
     * method.
     */
    override fun onAuthySelected() {
        (findViewById<CardView>(R.id.cvSmsCode)).run { visibility = View.GONE }
        if (!presenter.isAuthyAvailable) {
            (findViewById<CardView>(R.id.cvTotpCode)).run { visibility = View.VISIBLE }
        } else {
            (findViewById<CardView>(R.id.cvDigipass)).run { visibility = View.VISIBLE }
        }
        binding.unblockCardButton.isEnabled = false
        findViewById<ImageView>(R.id.ivConfirm).isEnabled = false
        (findViewById<TextInputEditText>(R.id.etTotpCode)).addTextChangedListener(textWatcher)
        confirmOperation()
    }

    /**
     * Swaps the operation details panel for the confirmation panel; onCancel does the reverse.
     */
    override fun hideProgress() {
        (findViewById<ConstraintLayout>(R.id.clOperationDetails)).run { visibility = View.GONE }
        (findViewById<ConstraintLayout>(R.id.clConfirmation)).run { visibility = View.VISIBLE }
    }

    override fun onCancel() {
        (findViewById<ConstraintLayout>(R.id.clOperationDetails)).run { visibility = View.VISIBLE }
        (findViewById<ConstraintLayout>(R.id.clConfirmation)).run { visibility = View.GONE }
    }

    /**
     * Unlike onAuthySelected, the TOTP and digipass cards are left unchanged and confirmOperation
     * is not run.
     */
    override fun onOtpSelected() {
        (findViewById<CardView>(R.id.cvSmsCode)).run { visibility = View.VISIBLE }
        binding.unblockCardButton.isEnabled = false
        (findViewById<TextInputEditText>(R.id.etSmsCode)).addTextChangedListener(textWatcher)
    }

    /**
     * Approval requests go to the presenter only while useApprovalRequest is set; once
     * confirmOperation clears it, the base activity handles them.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.useApprovalRequest) {
            presenter.onApprovalRequestReceived(event.approvalRequest)
        } else super.handleApprovalRequest(event)
    }

    /**
     * Takes the code from whichever entry card is visible, checking TOTP before SMS, and returns
     * an empty string when neither is visible.
     */
    override fun getEnteredCode(): String {
        return when {
            (findViewById<CardView>(R.id.cvTotpCode)).run { visibility == View.VISIBLE } -> (findViewById<TextInputEditText>(R.id.etTotpCode)).text.toString().trim()
            (findViewById<CardView>(R.id.cvSmsCode)).run { visibility == View.VISIBLE } -> (findViewById<TextInputEditText>(R.id.etSmsCode)).text.toString().trim()
            else -> ""
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.unblockCardButton.isEnabled = enabled
    }

    override fun setApproveMethodsVisible(visible: Boolean) {
        binding.ralriVelMain.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getStringRes(resource: Int): String {
        return getString(resource)
    }

    override fun showError(error: String) {
        showHtmlDialog(error, null)
    }

    /**
     * Success and failure both go to MainActivity with id -1 and differ only in the result key
     * string.
     */
    override fun showCardModificationSuccess() {
        MainActivity.start(
            this,
            ApproveResultModel(
                "-1",
                "card_modification_success",
                false,
                ""
            )
        )
    }

    override fun showCardModificationFailed() {
        MainActivity.start(
            this,
                ApproveResultModel(
                "-1",
                "card_modification_fail",
                false,
                ""
            )
        )
    }

    /**
     * Uses INVISIBLE rather than GONE, so hiding the spinner does not shift the layout.
     */
    override fun setProgressVisible(show: Boolean) {
        (findViewById<ProgressBar>(R.id.pbLoading)).run { visibility = if (show) View.VISIBLE else View.INVISIBLE }
    }

    /**
     * The overlay is hidden first so the prompt appears over the main screen. On lockout the
     * prompt is cancelled and a dialog is shown whose dismissal opens the PIN screen in its
     * default mode. The negative button opens the PIN screen in biometric-confirmation mode, and
     * other error codes are ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(subject: String) {
        hideFragmentContainer()
        val confirm = getString(R.string.confirm)
        biometricPrompt = showBiometricFromActivity(subject, confirm,
                object : BiometricPrompt.AuthenticationCallback() {
                    @SuppressLint("RestrictedApi")
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            biometricPrompt?.cancelAuthentication()
                            runOnUiThread {
                                val text = getString(R.string.fingerprint_block_text_3)
                                showHtmlDialog(text, null, dismissListener = { showPinCode() })
                            }
                        }
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                            showPinCode(true)
                    }

                    // The signature from the CryptoObject, which is null when the prompt ran
                    // without one, is handed to the presenter on the UI thread.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        runOnUiThread {
                            val cryptoObject = result.cryptoObject
                            val signature = cryptoObject?.signature
                            presenter.validateBiometric(signature)
                        }

                    }
                })
    }

    override fun androidInjector() = fragmentInjector

    /**
     * The PIN screen goes onto the back stack so Back or hideFragmentContainer can remove it.
     * paymentId ties it to the pending operation, and the mode tells it whether it stands in for a
     * biometric confirmation.
     */
    override fun showPinCode(isFingerprint: Boolean) {
        replaceFragment(
                PinCodeFragment.newInstance(
                        false,
                        null,
                        operationId = presenter.paymentId,
                        pinCodeMode = if (isFingerprint) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION),
                true)
    }

    /**
     * Continues only for an OK result with this requestCode whose result extra equals success. It
     * then requests a TOTP when isAuthyAvailable is false and biometric confirmation otherwise;
     * any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode
                && resultCode == Activity.RESULT_OK
                && data?.getStringExtra("result") == "success") {
            if (!presenter.isAuthyAvailable) {
                presenter.requestTotp(this)
            } else {
                presenter.requestBiometricConfirmation()
            }
        }
    }

    /**
     * Exposes the prompt kept by showBiometricPrompt; it is null until a prompt has been shown.
     */
    fun getBiometricPrompt(): BiometricPrompt? = biometricPrompt

    companion object Launcher {

        /**
         * The operation may be null; ExtrasReader reads the same keys back.
         */
        fun launch(context: Context, card: CardModel, operation: Int?) {
            val intent = Intent(context, CardModifierActivity::class.java).apply {
                putExtra("card_key", card)
                putExtra("operation_key", operation)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fills etSmsCode with what extractErrorCode pulls out of the broadcast SMS body, then hides
     * the keyboard.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val smsBody = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!
            findViewById<TextInputEditText>(R.id.etSmsCode).setText(smsBody.extractErrorCode())
            hideKeyboard()
        }
    }

    /**
     * The receiver is registered only between onStart and onStop, so codes broadcast while the
     * screen is not visible are not captured.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }
}
