/*
 * Runs a credit-info agreement screen that shows agreement HTML, takes the user's consent, and
 * confirms the operation by SMS code, a PIN or TOTP field, a PIN-code fragment, a Digipass
 * biometric dialog or a system biometric prompt. The presenter holds the session and flags that
 * decide which path runs. The activity mostly toggles field and container visibility and forwards
 * input or results back to it. Results come back through onActivityResult from
 * PinPassDummyActivity, through the biometric callback or through confirmAndProceed, and each of
 * these ends in a presenter call. The SMS receiver is registered only between onStart and onStop.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.credit_info_agreement.*

import app.ui.binding2.CreditInfoAgreementBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

class CreditInfoAgreementActivity : BaseActivity<CreditInfoAgreementPresenter>(), CreditInfoAgreementView,
    TOTPCallback, HasAndroidInjector {

    /**
     * Both overloads launch with request code 1, so the caller's onActivityResult sees the
     * RESULT_OK that finishWithSuccess sets.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, CreditInfoAgreementActivity::class.java),
                1
            )
        }

        fun start(fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(fragment.activity, CreditInfoAgreementActivity::class.java),
                1
            )
        }
    }

    /**
     * Request code for launching PinPassDummyActivity; onActivityResult acts only on results that
     * carry it.
     */
    private val PIN_REQUEST_CODE = 1

    /**
     * Keeps the prompt returned by showBiometricFromActivity so the lockout branch of its own
     * callback can cancel it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: CreditInfoAgreementBinding

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Pops any PIN-code fragment and hides its container before the prompt is shown.
        hideFragmentContainer()

        biometricPrompt = this@CreditInfoAgreementActivity.showBiometricFromActivity(sub, getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

                    // On lockout the prompt is cancelled and a dialog is shown whose positive
                    // button opens the PIN fragment in plain CONFIRM_OPERATION mode, since the
                    // default argument is used.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        this@CreditInfoAgreementActivity.runOnUiThread {
                            val message = getString(R.string.fingerprint_block_text_3)
                            this@CreditInfoAgreementActivity.showHtmlDialog(
                                
                                message,
                                positiveListener = { _, _ -> showPinCode() }
                            )
                        }
                    }

                    // The negative button instead opens the PIN fragment in biometric-keystore
                    // mode; error codes other than these two are ignored.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                // The signature is read from the crypto object and passed on the UI thread; it is
                // null when the result carries no crypto object.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    this@CreditInfoAgreementActivity.runOnUiThread {
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            })
    }

    /**
     * Reverse of onCancel: hides the filler block and shows the IBAN block.
     */
    fun showIbanSection() {
        constraintFiller.visibility = View.GONE
        constraintIban.visibility = View.VISIBLE
    }

    /**
     * Loads the HTML as UTF-8 with no base URL, so relative links in it have nothing to resolve
     * against.
     */
    override fun showAgreement(html: String?) {
        binding.wvAgreement.loadDataWithBaseURL(
            null,
            html,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    /**
     * Enqueues the download worker as one-time work, with no input data and no constraints.
     */
    override fun startAgreementDownload() {
        val builder = OneTimeWorkRequest.Builder(
            DownloadCreditInfoAgreementWorker::class.java
        )
        val work: OneTimeWorkRequest = builder.build()
        WorkManager.getInstance().enqueue(work)
    }

    /**
     * Shown on back when no fragment is stacked; the positive button finishes without setting a
     * result, so the caller gets RESULT_CANCELED.
     */
    private fun showCancelDialog() {
        val title = getString(R.string.manage_offers_credit_info_cancel)
        showConfirmDialog(
            
            title,
            DialogInterface.OnClickListener { _, _ -> this@CreditInfoAgreementActivity.finish() },
            null
        )
    }

    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        // Removes the top back-stack entry at once, which is the PIN fragment when showPinCode
        // added it.
        supportFragmentManager.popBackStackImmediate()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Ticking disables the checkbox so consent cannot be withdrawn; unticking never reaches
        // the presenter.
        binding.cbTerms.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.cbTerms.isEnabled = false
                presenter.onTermsChecked()
            }
        }

        binding.btnConfirm.setOnClickListener {
            // The Digipass dialog opens only when all four checks pass. For example, with a
            // matching phone, 2FA on and the device registered but already confirmed, the click
            // goes straight to onConfirmClicked.
            if (presenter.getPhoneNumber() == presenter.getDigipassId()
                && presenter.isTwoFactorEnabled()
                && presenter.isDeviceRegistered()
                && !presenter.isConfirmed()
            ) {
                showDigipassBiometric(
                    drawRalriVel = {
                        PinPassDummyActivity.start(
                            this@CreditInfoAgreementActivity,
                            PIN_REQUEST_CODE
                        )
                    },
                    drawRalriVel1 = {
                        if (!presenter.isBiometricAvailable())
                            presenter.onResendClicked()
                    },
                    onSignature = {
                        if (presenter.isBiometricAvailable())
                            presenter.requestBiometricApproval(it)
                    },
                    keyAlias = if (presenter.isBiometricAvailable())
                        presenter.sub else null,
                    blockedByFingerprint = true
                )

            } else
                presenter.onConfirmClicked()
        }

        // Caps the OTP field at four characters.
        otpCode.filters = arrayOf(InputFilter.LengthFilter(4))

        tvAnotherCode.setOnClickListener {
            // Restarts SMS listening before requesting the new code, and clears the old one from
            // the field.
            this@CreditInfoAgreementActivity.startSmsRetriever()
            presenter.onResendClicked()
            otpCode.setText("")
        }

        tvCancelPin.setOnClickListener {
            // Shows progress, restores the filler layout, and asks the presenter to resend.
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }

        btnConfirmPin.setOnClickListener {
            confirmPinOrBiometric()
        }

        startSmsRetriever()
    }

    /**
     * When the phone matches the Digipass ID and the device is registered, the PIN button is
     * enabled. The Digipass dialog is offered only if 2FA is off; its second action requests a
     * TOTP delivered to this activity's callback. Otherwise approval requests are switched off,
     * and a validation check runs only when 2FA is on.
     */
    private fun confirmPinOrBiometric() {
        if (
            presenter.getPhoneNumber() == presenter.getDigipassId()
            && presenter.isDeviceRegistered()
        ) {
            btnConfirmPin.isEnabled = true

            if (!presenter.isTwoFactorEnabled()) {
                showDigipassBiometric(
                    {
                        PinPassDummyActivity.start(
                            this@CreditInfoAgreementActivity,
                            PIN_REQUEST_CODE
                        )
                    },
                    { presenter.requestTotp(this) })
                return
            }
        } else {
            presenter.setUseApprovalRequest(false)

            if (presenter.isTwoFactorEnabled()) {
                presenter.checkValidationStatus()
            }
        }
    }

    // Puts the code from an incoming SMS into the OTP field
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")

            // A null message yields a null code, which leaves the OTP field empty.
            val code = message?.extractErrorCode()

            // The synthetic view lookup is checked before use, because the broadcast can arrive on
            // any frame.
            if (otpCode != null) {
                otpCode.setText(code)
                hideKeyboard()
            }
        }
    }

    /**
     * At most one flag ends up true. Approved with push approval sets user-confirmed; approved
     * without it sets methods-empty; not approved clears both. Confirmation runs in every case.
     */
    fun confirmAndProceed(isApproved: Boolean) {
        hideFragmentContainer()
        presenter.setMethodsEmpty(isApproved && !presenter.isPushApprovalEnabled())
        presenter.setUserConfirmed(isApproved && presenter.isPushApprovalEnabled())
        presenter.onConfirmClicked()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Requires the PIN request code, RESULT_OK and a "success" extra. With 2FA off a TOTP is
        // requested; otherwise a new code is requested.
        if (requestCode == PIN_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && ( data?.getStringExtra("result") == "success")) {

            if (!presenter.isTwoFactorEnabled()) presenter.requestTotp(this)
            else presenter.onResendClicked()
        }
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val name = fragment.javaClass.name

        // If an entry named after this fragment class is already stacked, the stack is popped back
        // to it, keeping it, and no new transaction runs. The container is made visible in both
        // cases.
        if (supportFragmentManager.popBackStackImmediate(name, 0))
            return

        supportFragmentManager
            .beginTransaction()
            .apply {
                replace(R.id.flContent, fragment)
                if (addToBackStack) this.addToBackStack(name)
            }
            .commit()
    }

    override fun setProgressVisible(visible: Boolean) {
        progressIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onBackPressed() {
        // A stacked fragment is popped and its container hidden; only an empty stack leads to the
        // cancel dialog.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else
            showCancelDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set before the presenter attaches, and setupViews runs last
        // so that every view it wires already exists.
        binding = CreditInfoAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)

        setupViews()
    }

    override fun showDigitalPassRequestSent() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun setLoading(isLoading: Boolean) {
        // The button's enabled state is set to isLoading exactly as passed.
        binding.btnConfirm.isEnabled = isLoading
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun hideProgress() = setProgressVisible(false)

    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    override fun showError(error: String) {
        showHtmlDialog(error)
    }

    /**
     * The flag chooses between biometric-keystore confirmation and plain confirmation; the
     * fragment is always added to the back stack.
     */
    override fun showPinCode(useBiometricKeyStore: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.sessionId,
                if (useBiometricKeyStore)
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                else
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ), true
        )
    }

    override fun getPinCode(): String {
        // If both fields are visible the big PIN wins; if neither is, an empty string is returned.
        return when {
            tilBigPin.visibility == View.VISIBLE -> bigPinCode.text.toString().trim()

            tilOTPCode.visibility == View.VISIBLE -> otpCode.text.toString().trim()

            else -> ""
        }
    }

    override fun onCancel() {
        constraintFiller.visibility = View.VISIBLE
        constraintIban.visibility = View.GONE
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The event is consumed only when approval requests are on and it matches the current
        // operation; every other event goes to the base handler.
        if (presenter.isUseApprovalRequest()
            && presenter.matchesOperation(event)
        ) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else
            super.handleApprovalRequest(event)
    }

    override fun onAuthySelected() {
        // The OTP field is swapped for the big PIN field when 2FA is off, or for the biometric PIN
        // field when it is on. Both confirm buttons stay disabled until the watcher lets the
        // presenter re-enable them.
        tilOTPCode.visibility = View.GONE
        if (!presenter.isTwoFactorEnabled()) tilBigPin.visibility = View.VISIBLE
        else tilBiometricPin.visibility = View.VISIBLE

        binding.btnConfirm.isEnabled = false
        btnConfirmPin.isEnabled = false

        bigPinCode.addTextChangedListener(textChangeWatcher)

        confirmPinOrBiometric()
    }

    fun clearOtpCode() {
        otpCode.setText("")
    }

    fun openMainWithError() {
        // Opens the main screen with a result model whose status is "error" and whose flag is
        // false.
        MainActivity.start(this,
            ApproveResultModel("", "error", false, ""))
    }

    /**
     * Shared by the OTP and big PIN fields; every edit asks the presenter to recompute the confirm
     * button.
     */
    private val textChangeWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

    override fun onOtpSelected() {
        tilOTPCode.visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        otpCode.addTextChangedListener(textChangeWatcher)
    }

    override fun onTOTPReceived(totp: String?) {
        // The received TOTP goes into the big PIN field, which makes the text watcher update the
        // button.
        bigPinCode.setText(totp)
    }

    override fun onTOTPError(exception: Exception?) {

    }

    override fun onStart() {
        super.onStart()
        // A LocalBroadcastManager registration receives only in-process broadcasts with this
        // action.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(
            smsReceiver,
            IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
        )
    }

    override fun onStop() {
        super.onStop()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    fun finishWithSuccess() {
        // RESULT_OK is what the launcher's caller receives from the startActivityForResult call.
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // From Android Q onward no storage permission is requested before calling the
            // presenter. Below Q the call runs only if WRITE_EXTERNAL_STORAGE is granted, and a
            // denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onCloseClicked()
            } else {
                val rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
                rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            presenter.onCloseClicked()
                        }
                    }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Supplies the injected dispatcher so that fragments hosted here can be injected.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
