/*
 * Shows a pending card-to-card transfer for review and drives its confirmation. The presenter is
 * attached in onCreate and calls back into this view to fill in amounts and pick the second-factor
 * UI: the SMS card, the RalriVel card or the Authy card. It reads entered codes back through
 * getPan. The confirm button either goes through showDigipassBiometric, which may launch
 * PinPassDummyActivity and come back in onActivityResult, or calls confirmTransfer directly. A
 * local broadcast receiver, registered between onStart and onStop, fills the SMS field, and
 * PinCodeFragment is placed in flContent when biometrics are refused or locked out.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm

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
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ge.lb.mobilebank.R
import app.ui.binding2.P2pConfirmTransferBinding
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper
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

class P2PConfirmTransferActivity : BaseActivity<P2PCardConfirmPresenter>(), P2PConfirmTransferView, TOTPCallback, HasAndroidInjector {

    /**
     * Returned by androidInjector, so fragments hosted here, such as PinCodeFragment, can get
     * their dependencies through dagger-android.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: P2pConfirmTransferBinding
    /**
     * Set in showBiometricPrompt and kept so the lockout handler can cancel the running prompt;
     * outside code can read it but not replace it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set
    /**
     * Passed to PinPassDummyActivity.start; onActivityResult ignores any result that does not
     * carry this code.
     */
    private val activityRequestCode = 1

    /**
     * Attached to editSms in onOtpSelected and to editRalriVel in onAuthySelected. Each edit asks
     * the presenter to re-evaluate the confirm button, and the presenter answers through
     * setConfirmButtonEnabled.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The value from the broadcast extra goes into editSms only when both the extra and
            // the extracted value are non-null; otherwise the field is left as it is.
            intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()?.let {
                findViewById<TextInputEditText>(R.id.editSms).setText(it)
                hideKeyboard()
            }
        }
    }

    companion object Launcher {
        /**
         * @param transferResponse transfer to be confirmed
         * @param cardFrom card from which transaction is made.
         * @param cardTo card receiving money
         */
        fun start(
            context: Context,
            transferResponse: P2PTransferResponse,
            cardFrom: P2PCardModel,
            cardTo: P2PCardModel?,
            panTemplateTo: P2PPanTemplateModel? = null,
            byPan: Boolean = false
        ) {
            // cardTo and panTemplateTo are put only when non-null, so the receiving screen finds
            // those extras absent rather than null; byPan is always written and defaults to false.
            val intent = Intent(context, P2PConfirmTransferActivity::class.java).apply {
                putExtra("P2P_TRANSFER_RESPONSE", transferResponse)
                putExtra("p2p_card_from", cardFrom)
                cardTo?.let { intent -> putExtra("p2p_card_to", intent) }
                panTemplateTo?.let { intent -> putExtra("p2p_pan_template", intent) }
                putExtra("P2P_TRANSFER_BY_PAN", byPan)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first because setupViews and the view callbacks write through
        // binding; a lateinit access before this line would throw.
        binding = P2pConfirmTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.review_transfer)

        presenter.attach(this)
        setupViews()
    }

    private fun setupViews() {
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.btnConfirm.setOnClickListener {
            // The digipass path needs all four conditions: the phone number equals ralriVelKey,
            // Authy is available, the Twilio device is registered and the signature is not yet
            // confirmed. If any one fails, for example an unregistered device, the click goes
            // straight to confirmTransfer.
            if (presenter.userPhoneNumber == presenter.ralriVelKey
                && presenter.isAuthyAvailable
                && presenter.isTwilioDeviceRegistered
                && !presenter.isSignatureConfirmed
            ) {
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this@P2PConfirmTransferActivity, activityRequestCode) },
                    drawRalriVel1 = {
                        if (!presenter.isBiometricEnabled) {
                            presenter.confirmBiometric()
                        }
                    },
                    onSignature = {
                        if (presenter.isBiometricEnabled) {
                            presenter.confirmBiometric(it)
                        }
                    },
                    keyAlias = if (presenter.isBiometricEnabled) presenter.sub else null,
                    blockedByFingerprint = true
                )
            } else {
                presenter.confirmTransfer()
            }
        }
        findViewById<TextView>(R.id.tvResendSms).setOnClickListener {
            // The SMS retriever is restarted before the new code is requested, so the incoming
            // message can still be picked up by smsReceiver; the old code is then cleared.
            startSmsRetriever()
            presenter.requestTwoFactorCode()
            findViewById<TextInputEditText>(R.id.editSms).setText("")
        }
        findViewById<ImageView>(R.id.imgRefresh).setOnClickListener {
            // onCancel swaps the content for the progress layout while a fresh code is requested;
            // hideProgress is the call that restores the content.
            setProgressVisible(true)
            onCancel()
            presenter.requestTwoFactorCode()
        }
        // SMS codes are capped at 4 characters.
        findViewById<TextInputEditText>(R.id.editSms).filters = arrayOf(InputFilter.LengthFilter(4))
        findViewById<ImageView>(R.id.imgRalriVelConfirm).setOnClickListener {
            checkAndConfirm()
        }

        startSmsRetriever()
    }

    override fun onBackPressed() {
        // When a fragment such as the PIN screen is on the back stack, back removes one entry and
        // hides its container instead of leaving the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showTransferConfirmation(
        response: P2PTransferResponse?,
        cardFrom: P2PCardModel?,
        cardTo: P2PCardModel?,
        panTemplateTo: P2PPanTemplateModel?
    ) {
        cardFrom?.let {
            binding.tvSenderCard.text = "${it.subName}\n${it.mask}"
            binding.tvSenderBalance.text = it.getAmountWithCurrency()
        }

        cardTo?.let {
            binding.tvToCard.text = "${it.subName}\n${it.mask}"
            binding.tvToAmount.text = it.getAmountWithCurrency()
        }

        // Applied after cardTo, so when both are given tvToCard shows the template receiver while
        // tvToAmount keeps the card balance.
        panTemplateTo?.let {
            binding.tvToCard.text = "${it.receiver}\n${it.mask}"
        }

        response?.let { resp ->
            binding.tvAmount.text = "${resp.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(resp.currency)}"
            binding.tvCommission.text = "${resp.commission.formatAmount(2)} ${AppHelper.currencyToSymbol(resp.currency)}"
            // The total is computed here rather than taken from the response. For example, amount
            // 100 and commission 1.5 are formatted from 101.5 with two decimals, followed by the
            // currency symbol.
            binding.tvTotalAmount.text = "${(resp.amount + resp.commission).formatAmount(2)} ${AppHelper.currencyToSymbol(resp.currency)}"

            // The second-factor UI is chosen only when twoFactorType is non-empty; with an empty
            // type none of onOtpSelected or onAuthySelected is triggered from here.
            if (resp.twoFactorType != "") {
                AuthMethodHelper.dispatchAuthMethod(resp.twoFactorType, this)
            }
        }
    }

    override fun showSuccess() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    override fun showError(error: String) {
        showHtmlDialog(this, message = error)
    }

    /**
     * After the dialog closes, the visible code field is cleared and refocused with the keyboard
     * shown; the RalriVel card is checked before the SMS card.
     */
    override fun showCodeError(error: String) {
        showHtmlDialog(this, message = error, onDismiss = {
            if (findViewById<CardView>(R.id.cardRalriVel).visibility == View.VISIBLE) {
                findViewById<TextInputEditText>(R.id.editRalriVel).setText("")
                findViewById<TextInputEditText>(R.id.editRalriVel).requestFocus()
                showSoftKeyboard(findViewById(R.id.editRalriVel))
            } else if (findViewById<CardView>(R.id.cardSms).visibility == View.VISIBLE) {
                findViewById<TextInputEditText>(R.id.editSms).setText("")
                findViewById<TextInputEditText>(R.id.editSms).requestFocus()
                showSoftKeyboard(findViewById(R.id.editSms))
            }
        })
    }

    /**
     * Returns the trimmed code from whichever card is visible, checking RalriVel first. It returns
     * "" when neither is visible, as on the Authy card.
     */
    override fun getPan(): String {
        if (findViewById<CardView>(R.id.cardRalriVel).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.editRalriVel).text.toString().trim()
        } else if (findViewById<CardView>(R.id.cardSms).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.editSms).text.toString().trim()
        }
        return ""
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // An approval event is kept for this transfer only while two-factor is required and the
        // event matches this payment; every other event goes to the base handling.
        if (presenter.isTwoFactorRequired && presenter.isEventForPayment(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    override fun showApproveResult(model: ApproveResultModel) {
        MainActivity.start(this, model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on this screen's request code, RESULT_OK and a "result" extra of "success".
        // Without Authy it requests a TOTP, which arrives in onTOTPReceived because this activity
        // is passed as the callback; with Authy it confirms biometrically with no signature.
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("result") == "success") {
                if (!presenter.isAuthyAvailable) {
                    presenter.requestTotp(this)
                } else {
                    presenter.confirmBiometric()
                }
            }
        }
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    private fun checkAndConfirm() {
        // When the phone matches ralriVelKey and the Twilio device is registered, the confirm icon
        // is enabled, and without Authy the digipass flow is offered with a TOTP request as its
        // second callback. Otherwise two-factor is marked not required, and the validation status
        // is polled only when Authy is available.
        if (presenter.userPhoneNumber == presenter.ralriVelKey && presenter.isTwilioDeviceRegistered) {
            findViewById<ImageView>(R.id.imgRalriVelConfirm).isEnabled = true
            if (!presenter.isAuthyAvailable) {
                showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.start(this@P2PConfirmTransferActivity, activityRequestCode) },
                    drawRalriVel1 = { presenter.requestTotp(this) }
                )
            }
        } else {
            presenter.setTwoFactorRequired(false)
            if (presenter.isAuthyAvailable) {
                presenter.pollValidationStatus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so SMS broadcasts are handled only while the
        // screen is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    override fun getStringRes(resId: Int) = getString(resId)

    override fun onTOTPReceived(totp: String) {
        // Setting the text fires textWatcher, so the confirm button state is re-evaluated for the
        // received TOTP.
        findViewById<TextInputEditText>(R.id.editRalriVel).setText(totp)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Any PIN fragment is removed first so the prompt does not appear over it.
        hideFragmentContainer()
        val confirm = getString(R.string.confirm)
        biometricPrompt = showBiometricFromActivity(sub, confirm, object : BiometricPrompt.AuthenticationCallback() {

            @SuppressLint("RestrictedApi")
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // lockout after too many failed attempts
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    biometricPrompt?.cancelAuthentication()
                    runOnUiThread {
                        val htmlString = getString(R.string.fingerprint_block_text_3)
                        showHtmlDialog(this@P2PConfirmTransferActivity, message = htmlString, onDismiss = {
                            showPinCode()
                        })
                    }
                }
                // negative button pressed
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    // The negative button switches to PIN entry in the biometric-confirmation
                    // mode.
                    showPinCode(true)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                runOnUiThread {
                    // The crypto object's signature may be null and is passed to validateBiometric
                    // as it is; the work is moved onto the UI thread first.
                    val sign = result.cryptoObject
                    presenter.validateBiometric(sign?.signature)
                }
            }
        })
    }

    override fun setProgressVisible(show: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onRalriVelRequestSent() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun showPinCode(withBiometric: Boolean) {
        // The fragment is added to the back stack, so onBackPressed can pop it; the PIN mode
        // follows withBiometric, and paymentId comes from the presenter.
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.paymentId,
                if (withBiometric) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                }
            ), true
        )
    }

    override fun setConfirmEnabled(show: Boolean) {
        // Shows or removes the ralriVelMain layout; GONE also frees its space.
        binding.ralriVelMain.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onTOTPError(exception: java.lang.Exception) {}

    override fun androidInjector() = fragmentInjector

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        // The container is made visible even when an existing entry is reused.
        binding.flContent.visibility = View.VISIBLE
        val fragName = fragment.javaClass.name
        // If a fragment of the same class is already on the back stack, the stack is popped back
        // to it instead of adding a duplicate; otherwise a replace is committed, pushed under the
        // class name when requested.
        if (!supportFragmentManager.popBackStackImmediate(fragName, 0)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.run {
                replace(R.id.flContent, fragment)
                if (addToBackStack) {
                    addToBackStack(fragName)
                }
                commit()
            }
        }
    }

    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        // Pops only one back-stack entry.
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onCancel() {
        // onCancel and hideProgress are opposite toggles between the progress layout and the
        // content.
        findViewById<ConstraintLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.GONE
    }

    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.layoutProgress).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.VISIBLE
    }

    override fun onOtpSelected() {
        findViewById<CardView>(R.id.cardSms).visibility = View.VISIBLE
        // The button stays disabled until input through textWatcher lets the presenter enable it.
        binding.btnConfirm.isEnabled = false
        findViewById<TextInputEditText>(R.id.editSms).addTextChangedListener(textWatcher)
    }

    override fun onAuthySelected() {
        findViewById<CardView>(R.id.cardSms).visibility = View.GONE

        // Without Authy the RalriVel code card is shown; with Authy the Authy card is shown
        // instead. Both the button and the confirm icon start disabled until checkAndConfirm or
        // text input enables them.
        if (!presenter.isAuthyAvailable) {
            findViewById<CardView>(R.id.cardRalriVel).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cardAuthy).visibility = View.VISIBLE
        }
        binding.btnConfirm.isEnabled = false
        findViewById<ImageView>(R.id.imgRalriVelConfirm).isEnabled = false
        findViewById<TextInputEditText>(R.id.editRalriVel).addTextChangedListener(textWatcher)
        checkAndConfirm()
    }

    fun processConfirmation(withBiometric: Boolean) {
        hideFragmentContainer()
        // With withBiometric true, isPushApproval decides whether the presenter is marked ready to
        // confirm or told to skip biometrics. With withBiometric false, both flags are cleared
        // before the transfer is confirmed.
        presenter.setReadyToConfirm(withBiometric && !presenter.isPushApproval)
        presenter.setSkipBiometric(withBiometric && presenter.isPushApproval)
        presenter.confirmTransfer()
    }

    // Available balance of the card's account with the currency sign, or "" without one.
    private fun P2PCardModel.getAmountWithCurrency(): String =
        account?.balanceInCurrency?.let { it.availableBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(it.currency) } ?: ""
}
