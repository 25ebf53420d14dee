/*
 * Shows a credit-info-register agreement as HTML, lets the user accept the terms, and then
 * confirms the acceptance with a second factor picked by the presenter: an SMS code, a TOTP code,
 * a biometric prompt, a PIN fragment or a push approval request. The activity is a passive view:
 * its listeners pass clicks and text changes to the presenter, and the presenter answers through
 * AgreementView methods such as onOtpSelected, onAuthySelected, showSubscription and showResult.
 * PIN results come back through onActivityResult and onAuthResult, and SMS codes arrive by local
 * broadcast while the screen is started. PIN fragments are stacked in flContent, which is shown
 * and hidden in step with the back stack.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement

import android.Manifest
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
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.twilio.auth.external.TOTPCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.feature.base.BaseActivity
import app.ui.binding2.CreditInfoRegisterAgreementBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import kotlinx.android.synthetic.main.credit_info_register_agreement.*

class CreditInfoRegisterAgreementActivity : BaseActivity<AgreementPresenter>(), AgreementView,
    TOTPCallback, HasAndroidInjector {
    // Returned by androidInjector so that fragments placed in flContent are injected through this
    // activity.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private lateinit var binding: CreditInfoRegisterAgreementBinding
    // Request code for the PIN confirmation screen
    private val requestCode = 1
    // Kept so the error callback in showSubscription can cancel the same prompt on lockout; only
    // this class can set it.
    var biometricPrompt: BiometricPrompt? = null
        private set

    // One watcher is shared by etAuthCode and etOTP; every keystroke asks the presenter to
    // recompute the confirm state, which comes back through setConfirmEnabled.
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.refreshConfirmEnabled()
        }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The message is read under the same string used as the broadcast action and must be
            // present; extractErrorCode pulls the code out of it before it goes into etOTP.
            val code = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!.extractErrorCode()
            etOTP.setText(code)
            this@CreditInfoRegisterAgreementActivity.hideKeyboard()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditInfoRegisterAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attach runs after setContentView, so the views exist if the presenter calls back while
        // attaching.
        presenter.attach(this)
        setupViews()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.cbTerms.setOnCheckedChangeListener(this::onAgreeToggled)
        binding.btnConfirm.setOnClickListener(this::onAgreeClick)
        // Codes longer than 4 characters are cut off as they are typed or pasted.
        etOTP.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        tvClearCode.setOnClickListener(this::onClearCodeClick)
        btnSendSMS.setOnClickListener(this::onResendClick)
        ivConfirm.setOnClickListener(this::onConfirmClick)
        // Started last so the SMS for the code requested later is caught and relayed to
        // smsReceiver.
        startSmsRetriever()
    }

    // Checking the box requests a code and locks the box, so the request is sent once and the box
    // can't be unchecked; unchecking is never handled.
    private fun onAgreeToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.onResendClicked()
            binding.cbTerms.isEnabled = false
        }
    }

    private fun onAgreeClick(view: View) {
        // The push and biometric path runs only when the user's phone equals the RalriVel id,
        // Authy is enabled, the Twilio device is registered and the signature is not yet
        // confirmed; in every other case confirmation goes straight to the presenter.
        if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() &&
            presenter.isAuthyEnabled() && presenter.isTwilioDeviceRegistered() &&
            !presenter.isSignatureConfirmed()
        ) {
            // With biometrics available the payment id becomes the key alias and approval waits
            // for onSignature; without them drawRalriVel1 requests approval with no signature.
            // drawRalriVel opens the PIN screen, whose result returns in onActivityResult.
            showDigipassBiometric(
                drawRalriVel = {
                    PinPassDummyActivity.start(this@CreditInfoRegisterAgreementActivity, requestCode)
                },
                drawRalriVel1 = {
                    if (!presenter.isBiometricAvailable()) presenter.requestRalriVelApproval()
                },
                onSignature = { signature ->
                    if (presenter.isBiometricAvailable()) presenter.requestRalriVelApproval(signature)
                },
                keyAlias = if (presenter.isBiometricAvailable()) presenter.getPaymentId() else null,
                blockedByFingerprint = true
            )
        } else presenter.onConfirmClicked()
    }


    private fun onClearCodeClick(view: View) {
        // The retriever is restarted before a new code is requested so the next SMS is caught,
        // then the old code is cleared.
        this@CreditInfoRegisterAgreementActivity.startSmsRetriever()
        presenter.onResendClicked()
        etOTP.setText("")
    }


    private fun onResendClick(view: View) {
        setProgressVisible(true)
        // onCancel swaps the agreement view for the loading layout; hideProgress swaps them back.
        onCancel()
        presenter.onResendClicked()
    }

    private fun onConfirmClick(view: View) {
        handleConfirmClick()
    }

    // Called both from ivConfirm and from onAuthySelected. When the phone matches the RalriVel id
    // and the Twilio device is registered, and Authy is off, a fallback opens the PIN screen and
    // success fetches a TOTP that lands in etAuthCode through onTOTPReceived.
    private fun handleConfirmClick() {
        if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() && presenter.isTwilioDeviceRegistered()) {
            ivConfirm.isEnabled = true
            if (!presenter.isAuthyEnabled()) {
                showDigipassBiometric(
                    drawRalriVel = { _: Boolean -> PinPassDummyActivity.start(this, requestCode) },
                    drawRalriVel1 = { _: Boolean -> presenter.getTotp(this) }
                )
            }
        } else {
            // Push approval events stop going to the presenter; handleApprovalRequest then uses
            // the base handling.
            presenter.setUseApprovalRequest(false)
            if (presenter.isAuthyEnabled())
                presenter.checkValidationStatus()
        }
    }

    // The fragment class name is the back stack tag. popBackStackImmediate with flags 0 pops back
    // to an existing entry of that name, keeping it, and returns true, so no second copy is added;
    // otherwise flContent is replaced and, if asked, the transaction is stacked under the same
    // name.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.isVisible = true
        val backStateName: String? = fragment.javaClass.name
        val isFragmentInStack = supportFragmentManager.popBackStackImmediate(backStateName, 0)

        if (!isFragmentInStack) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContent, fragment)
            if (addToBackStack)
                transaction.addToBackStack(backStateName)
            transaction.commit()
        }
    }

    // Only a grant starts the download; a denial leaves the screen unchanged.
    private fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            close()
        }
    }

    private fun popFragment() {
        // The container is hidden at once, while popBackStack runs asynchronously.
        binding.flContent.isVisible = false
        supportFragmentManager.popBackStack()
    }

    // This does not finish the activity; it only queues one DownloadCIRegisterWorker run in
    // WorkManager.
    override fun close() {
        val request = OneTimeWorkRequestBuilder<DownloadCIRegisterWorker>().build()

        WorkManager
            .getInstance()
            .enqueue(request)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }


    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_download) {
                // From Android Q on, the storage permission is not requested; below Q the download
                // waits for the RxPermissions result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    close()
                } else {
                    com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onStoragePermissionResult)
                }
        }
        // Every item, the download item included, also falls through to the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so codes fill in only while the screen
        // is started and the two calls stay paired.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    override fun getStringRes(@StringRes stringRes: Int): String = getString(stringRes)

    // The reverse of hideProgress: the loading layout replaces the agreement view.
    override fun onCancel() {
        loadingLayout.isVisible = true
        webViewLayout.isVisible = false
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showSubscription(sub: String) {
        // Any PIN fragment is removed first so the prompt is not shown over it.
        popFragment()
        biometricPrompt = showBiometricFromActivity(
            
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a dialog is shown; its button opens
                    // the PIN fragment in plain confirm mode, not the biometric mode.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        this@CreditInfoRegisterAgreementActivity.runOnUiThread {
                            val text =
                                this@CreditInfoRegisterAgreementActivity.getString(R.string.fingerprint_block_text_3)
                            this@CreditInfoRegisterAgreementActivity.showMessageDialog(
                                
                                text,
                                positiveListener = { _, _ -> this@CreditInfoRegisterAgreementActivity.showPinCode(false) })
                        }
                    }

                    // The negative button opens the PIN in biometric-confirm mode. Error codes
                    // other than these two are ignored.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The signature is null when the result carries no crypto object; it goes to
                    // the presenter unchanged, on the UI thread.
                    val signature = result.cryptoObject?.signature
                    this@CreditInfoRegisterAgreementActivity.runOnUiThread {
                        presenter.validateBiometric(signature)
                    }
                }
            }
        )
    }

    override fun showPinCode(isBiometric: Boolean) {
        // The fragment is added to the back stack, so back press or popFragment removes it and
        // hides flContent.
        replaceFragment(
            PinCodeFragment.newInstance(
                false, null,
                presenter.getPaymentId(),
                if (isBiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ), true
        )
    }

    fun onAuthResult(isSuccess: Boolean) {
        popFragment()
        // On success exactly one flag is set: for example, success with biometrics available gives
        // twoFactorSkipped false and biometricOnly true. On failure both are false. Confirmation
        // then proceeds either way.
        presenter.setTwoFactorSkipped(isSuccess && !presenter.isBiometricAvailable())
        presenter.setBiometricOnly(isSuccess && presenter.isBiometricAvailable())
        presenter.onConfirmClicked()
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        // Both must hold: a presenter value of true with the terms box unchecked still leaves the
        // button disabled.
        btnConfirm.isEnabled = isEnabled && cbTerms.isChecked
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bar's layout space, so the views around it don't move.
        progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setBiometricVisible(isVisible: Boolean) {
        binding.ralriVelMain.root.isVisible = isVisible
    }

    override fun onTOTPReceived(totp: String?) {
        etAuthCode.setText(totp)
    }

    // TOTP errors are ignored and etAuthCode keeps its current text.
    override fun onTOTPError(error: Exception?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // this.requestCode names the field, because the parameter has the same name. Only an OK
        // result with "success" is handled: without Authy a TOTP is fetched, with Authy a push
        // approval is requested.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("result")) {
                "success" -> {
                    if (!presenter.isAuthyEnabled()) {
                        presenter.getTotp(this)
                    } else presenter.requestRalriVelApproval()
                }
            }
        }
    }

    override fun showWaitingForApproval() {
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun onAuthySelected() {
        etOTPlayout.isVisible = false

        if (!presenter.isAuthyEnabled()) {
            // The video layout is shown when Authy is off, the digipass layout when it is on.
            authyVideoLayout.isVisible = true
        } else
            digipassLayout.isVisible = true

        // Both confirm controls stay disabled until the watcher and setConfirmEnabled enable them.
        binding.btnConfirm.isEnabled = false
        ivConfirm.isEnabled = false
        etAuthCode.addTextChangedListener(textWatcher)
        handleConfirmClick()
    }

    override fun onOtpSelected() {
        etOTPlayout.isVisible = true
        binding.btnConfirm.isEnabled = false
        etOTP.addTextChangedListener(textWatcher)
    }

    override fun showError(error: String) {
        showMessageDialog(error)
    }

    override fun showResult(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    fun openMainScreenWithError() {
        // A result with status "error", no payment id and no chance of approval, so the main
        // screen opens in its error state.
        val approveResPrms = ApproveResultModel(
            paymentsId = "",
            status = "error",
            possibleToBeApproved = false,
            twoFactorType = ""
        )
        MainActivity.start(this, approveResPrms)
    }

    override fun getEnteredCode(): String {
        // The Authy video layout wins over the OTP layout when both are visible; with neither
        // visible the code is empty.
        return if (authyVideoLayout.visibility == View.VISIBLE) {
            etAuthCode.text.toString().trim()
        } else if (etOTPlayout.visibility == View.VISIBLE) {
            etOTP.text.toString().trim()
        } else
            ""

    }

    override fun hideProgress() {
        loadingLayout.isVisible = false
        webViewLayout.isVisible = true
    }

    override fun showAgreementText(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun onBackPressed() {
        // A stacked PIN fragment is popped first and flContent hidden; only with an empty stack
        // does back leave the screen.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            binding.flContent.isVisible = false
        } else {
            super.onBackPressed()
        }
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The flag set by the presenter decides whether a push approval event is answered here or
        // by the base activity.
        if (!presenter.isUseApprovalRequest())
            super.handleApprovalRequest(event)
        else
            presenter.onApprovalRequestReceived(event.approvalRequest)
    }

    companion object {
        /**
         * Puts the info id and the two-factor type into the intent under fixed keys and starts the
         * screen with no extra flags.
         */
        fun start(context: Context, tpInfoId: Int, twoFactoryType: String) {
            val intent = Intent(context, CreditInfoRegisterAgreementActivity::class.java).apply {
                putExtra("tp_info_id_key", tpInfoId)
                putExtra("credit_info_register_two_factor_type_key", twoFactoryType)
            }
            context.startActivity(intent)
        }
    }
}
