/*
 * Shows the terms of a pre-approved loan offer and takes the user through confirming it with an
 * SMS code, a TOTP code, a digipass PIN or a biometric prompt. The activity is the view for
 * OfferConfirmPresenter: clicks and typing go to the presenter, and the presenter calls back into
 * the view methods to toggle cards and buttons, show dialogs and open the result screen. PIN entry
 * runs in a fragment inside flContent, on the back stack, and the agreement and schedule documents
 * are downloaded by WorkManager workers keyed by a request id. An SMS code sent as a local
 * broadcast is filled in only between onStart and onStop, when the receiver is registered.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm

import android.Manifest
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
import android.view.View
import android.widget.CompoundButton

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import app.ui.binding2.ConfirmPreApprovedLoanBinding
import app.feature.base.BaseActivity


import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatAmountMinFraction
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.worker.DownloadLoanOfferAgreementWorker
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.worker.DownloadLoanOfferScheduleWorker

import kotlinx.android.synthetic.main.activity_confirm_pre_approved_loan.*

class ConfirmPreApprovedLoanActivity :
    BaseActivity<OfferConfirmPresenter>(),
    OfferConfirmView, TOTPCallback, HasAndroidInjector {

    // Inflated in onCreate. Any access before that throws because the property is lateinit.
    private lateinit var binding: ConfirmPreApprovedLoanBinding

    // Returned from androidInjector so Dagger can inject fragments hosted by this activity, such
    // as the PIN fragment.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    // Holds the prompt last opened by showSub, so its error callback can cancel it on lockout.
    // Other classes can read it, but only this class can assign it.
    var biometricPrompt: BiometricPrompt? = null
        private set
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
    // One watcher is shared by editRalriVel (attached in onAuthySelected) and editSms (attached in
    // onOtpSelected). On every text change the presenter re-evaluates the confirm button, and its
    // answer comes back through setConfirmEnabled.
    private val textWatcher: CallbackTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

    // Request code for PinPassDummyActivity. onActivityResult reacts only to results that carry
    // this code.
    private val pinPassRequestCode = 1

    // After an OTP error dialog closes, clears and refocuses the field of the visible card:
    // editRalriVel for cardView, editSms for cardViewBiometric. cardView is checked first, so it
    // wins if both cards are visible. If neither is visible, nothing happens.
    private fun onSmsDialogDismissed(it: DialogInterface) {
        when {
            cardView.visibility == View.VISIBLE -> {
                editRalriVel.setText("")
                editRalriVel.requestFocus()
                showSoftKeyboard(editRalriVel)
            }
            cardViewBiometric.visibility == View.VISIBLE -> {
                editSms.setText("")
                editSms.requestFocus()
                showSoftKeyboard(editSms)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showSub(sub: String) {
        // Pops any open PIN fragment before the prompt is shown, so the prompt does not sit over
        // the PIN screen.
        popFragmentAndHide()
        biometricPrompt = showBiometricFromActivity(
                sub,
                getString(R.string.confirm),
                object : BiometricPrompt.AuthenticationCallback() {
                    @SuppressLint("RestrictedApi")
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence,
                    ) {
                        // On lockout, cancels the prompt and shows the blocking message. When that
                        // message is dismissed, PIN entry opens in showPinCode's default mode.
                        // Error codes other than lockout and the negative button are ignored.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            biometricPrompt?.cancelAuthentication()
                            runOnUiThread {
                                showHtmlDialog(
                                        getString(R.string.fingerprint_block_text_3),
                                        dismissListener = {
                                            showPinCode()
                                        })
                            }
                        }
                        // The negative button means the user chose PIN instead, so PIN entry opens
                        // in CONFIRM_OPERATION_WITH_BIOMETRIC mode.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            showPinCode(true)
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        runOnUiThread {
                            // Passes the crypto object's signature to the presenter, or null when
                            // the result has no crypto object.
                            presenter.validateBiometric(result.cryptoObject?.signature)
                        }
                    }
                })
    }

    override fun showPinCode(isBiometric: Boolean) {
        // The fragment gets the presenter's payment id. The mode comes from isBiometric: true
        // gives CONFIRM_OPERATION_WITH_BIOMETRIC, false gives CONFIRM_OPERATION.
        val fragment = PinCodeFragment.newInstance(
                false,
                null,
                presenter.getPaymentId(),
                if (isBiometric)
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                else
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
        )
        // Added to the back stack so that Back, through onBackPressed, closes it and hides
        // flContent.
        replaceFragment(fragment, true)
    }

    fun showErrorResult() {
        // Opens MainActivity with a failed result model built from fixed values rather than from a
        // server response.
        MainActivity.start(this,
                ApproveResultModel("", "error", false, "")
        )
    }

    override fun showResult(result: ApproveResultModel) {
        MainActivity.start(this,
                result
        )
    }

    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    override fun getCode(): String {
        // Reads the code from whichever card is showing, trimmed. For example, " 1234 " in editSms
        // gives "1234". If neither card is visible, the result is an empty string.
        return when {
            cardView.visibility == View.VISIBLE -> editRalriVel.text.toString().trim()
            cardViewBiometric.visibility == View.VISIBLE -> editSms.text.toString().trim()
            else -> ""
        }
    }


    override fun setProgressVisible(show: Boolean) {
        // INVISIBLE keeps the spinner's layout space, so the views around it do not shift.
        PBLoadingSms.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setResendVisible(isVisible: Boolean) {
        binding.ralriVelMain.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    // Hides the container first. popBackStack is asynchronous, so the fragment is actually removed
    // a little later.
    private fun popFragmentAndHide() {
        binding.flContent.visibility = View.GONE
        supportFragmentManager.popBackStack()
    }

    override fun onCancel() {
        // Does the same as hideProgress: shows the content again and hides the full-screen
        // progress bar.
        content.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // While any fragment, such as the PIN screen, is on the back stack, Back closes that
        // fragment instead of the activity.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            binding.flContent.visibility = View.GONE
        } else
            super.onBackPressed()
    }

    // The fragment's class name is used as its back-stack tag. popBackStackImmediate(tag, 0)
    // returns true if an entry with that name exists, popping everything above it so the existing
    // fragment shows again. A new replace transaction is committed only when no such entry exists,
    // so repeated showPinCode calls do not stack duplicate PIN screens.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val fragmentTag = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.flContent, fragment)
            if (addToBackStack) {
                ft.addToBackStack(fragmentTag)
            }
            ft.commit()
        }
    }
    override fun showInvalidInput() {
        // Offers to download the agreement. Pressing the positive button starts the agreement
        // download through presenter.showRequestId.
        showConfirmDialog(
            getString(R.string.pre_approved_loan_download_agreement_dialog_text),
            { dialog, which -> onAgreementDialogPositive(dialog, which) },
            positiveTextRes = R.string.download
        )
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        binding.btnConfirm.isEnabled = isEnabled
    }

    override fun showCodeError() {
        // Offers to download the repayment schedule. Pressing the positive button starts the
        // schedule download through presenter.onLoanInfoClicked.
        showConfirmDialog(
            getString(R.string.pre_approved_loan_download_schedule_dialog_text),
            { dialog, which -> onScheduleDialogPositive(dialog, which) },
            positiveTextRes = R.string.download
        )
    }

    // The dialog and button arguments are not used here. The method only routes the click to the
    // presenter.
    private fun onScheduleDialogPositive(dialog: DialogInterface, which: Int) {
        presenter.onLoanInfoClicked()
    }

    private fun onAgreementDialogPositive(dialog: DialogInterface, which: Int) {
        presenter.showRequestId()
    }

    override fun showAuthyPrompt() {
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun hideProgress() {
        content.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    override fun onAuthySelected() {
        // Hides the SMS card. Shows the code card when Authy is not available, and the comment
        // card otherwise.
        cardViewBiometric.visibility = View.GONE
        if (!presenter.isAuthyAvailable()) {
            cardView.visibility = View.VISIBLE
        } else
            cardViewComment.visibility = View.VISIBLE
        // Confirm and options stay disabled until the watcher or the send-code logic turns them
        // back on. The code request then starts at once through onSendCodeClicked.
        binding.btnConfirm.isEnabled = false
        bOptions.isEnabled = false

        editRalriVel.addTextChangedListener(textWatcher)
        onSendCodeClicked()
    }

    override fun showError(message: String) {
        showHtmlDialog(message)
    }

    override fun showOtpError(error: String) {
        // When the error dialog closes, the matching code field is cleared and refocused for a new
        // attempt.
        showHtmlDialog(error, dismissListener = {
            onSmsDialogDismissed(it)
        })
    }

    override fun onOtpSelected() {
        // Shows the SMS card and disables confirm until typing in editSms makes the presenter
        // re-enable it.
        cardViewBiometric.visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        editSms.addTextChangedListener(textWatcher)
    }

    @SuppressLint("CheckResult")
    override fun showRequestId(requestId: String) {
        // From Android 10 (Q) on, no storage permission is requested. On older versions
        // WRITE_EXTERNAL_STORAGE is requested, and the download runs only if it is granted. A
        // denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadLoanOfferAgreement(requestId)
        } else {
            RxPermissions(this@ConfirmPreApprovedLoanActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permissionGranted ->
                    onAgreementPermissionResult(requestId, permissionGranted)
                }
        }
    }

    private fun onAgreementPermissionResult(requestId: String, permissionGranted: Boolean) {
        if (permissionGranted) {
            downloadLoanOfferAgreement(requestId)
        }
    }

    private fun downloadLoanOfferAgreement(requestId: String) {
        // The worker receives the request id under the "request_id" key.
        val downloadRequest = OneTimeWorkRequest.Builder(DownloadLoanOfferAgreementWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("request_id", requestId)
                    .build()
            )
            .build()

        WorkManager.getInstance()
            .enqueue(downloadRequest)
        // Input is marked valid as soon as the work is enqueued, and again once the worker reports
        // SUCCEEDED.
        presenter.setInputValid(true)
        // The observer is bound to this activity's lifecycle, so it stops delivering updates once
        // the activity is destroyed.
        WorkManager.getInstance()
            .getWorkInfoByIdLiveData(downloadRequest.id)
            .observe(this) {
                onAgreementWorkChanged(it)
            }
    }

    private fun onAgreementWorkChanged(workInfo: WorkInfo?) {
        // A null WorkInfo, and every state other than SUCCEEDED, is ignored.
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
            presenter.setInputValid(true)
        }
    }

    @SuppressLint("CheckResult")
    override fun showLoanInfo(requestId: String) {
        // Same permission handling as showRequestId, but for the schedule worker, and it sets the
        // code flag instead of the input flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadLoanOfferSchedule(requestId)
        } else {
            RxPermissions(this@ConfirmPreApprovedLoanActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permissionGranted ->
                    onSchedulePermissionResult(requestId, permissionGranted)
                }
        }
    }

    private fun onSchedulePermissionResult(requestId: String, permissionGranted: Boolean) {
        if (permissionGranted) {
            downloadLoanOfferSchedule(requestId)
        }
    }

    private fun downloadLoanOfferSchedule(requestId: String) {
        val downloadRequest = OneTimeWorkRequest.Builder(DownloadLoanOfferScheduleWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("request_id", requestId)
                    .build()
            )
            .build()

        WorkManager.getInstance()
            .enqueue(downloadRequest)
        // The code is marked valid right after the work is enqueued, and again in
        // onScheduleWorkChanged when the work succeeds.
        presenter.setCodeValid(true)
        WorkManager.getInstance()
            .getWorkInfoByIdLiveData(downloadRequest.id)
            .observe(this) {
                onScheduleWorkChanged(it)
            }
    }

    @SuppressLint("SetTextI18n")
    override fun showOffer(
        offerRegisterResponse: LoanOfferRegisterResponse,
        offerRequest: LoanOfferRegisterRequest,
        paymentDay: String,
        iBan: String,
        loanDue: String,
    ) {
        // Fills the summary from the register response. Amounts get the symbol for the
        // application's ccy. Rates get a percent sign.
        binding.apply {
            tvLoanType.text = getString(R.string.consumer_loan_title)
            tvLoanAmount.text = "${offerRegisterResponse.application.amount.formatAmountMinFraction(2)} ${currencyToSymbol(offerRegisterResponse.application.ccy)}"
            // The term gets the localized month word appended. For example, loanDue "24" gives "24
            // " followed by that word.
            tvLoanDue.text = "$loanDue ${getString(R.string.month)}"
            tvLoanDay.text = paymentDay.toString()
            tvLoanMonthlyAmount.text = "${offerRegisterResponse.application.firstPayment.formatAmount(2)} ${currencyToSymbol(offerRegisterResponse.application.ccy)}"
            tvLoanPercent.text = "${offerRegisterResponse.application.interestRate.formatAmount(2)} %"
            tvEffectiveLoanPercent.text = "${offerRegisterResponse.application.effectiveRate.formatAmount(2)} %"
            tvLifeInsurance.text = "${offerRegisterResponse.application.lifeInsurance.formatAmount(2)} ${currencyToSymbol(offerRegisterResponse.application.ccy)}"
            // The fee texts come from format strings filled with nullable values. A missing fee
            // object, or a missing field in it, passes null into format.
            tvLoanCommission.text =
                getString(R.string.pre_approved_loan_commision).format(
                    offerRegisterResponse.application.disbursementFee?.rate?.formatAmountMinFraction(2),
                    offerRegisterResponse.application.disbursementFee?.minAmount?.formatAmount(2),
                )
            tvCreditInfoCommission.text =
                getString(R.string.pre_approved_loan_credit_info_commission).format(
                    offerRegisterResponse.application.creditInfoFee?.fixedAmount?.formatAmountMinFraction(2)
                )
            tvOverdueCommission.text =
                getString(R.string.pre_approved_loan_overdue_commission).format(
                    offerRegisterResponse.application.overduePenalty?.fixedAmount?.formatAmountMinFraction(2),
                    offerRegisterResponse.application.overduePenalty?.rate?.formatAmount(2),
                )
            tvLoanAccount.text = iBan
            // The contact person's name is shown as first name, one space, then last name.
            tvContactPerson.text = "${offerRequest.contactPersonFirstName} ${offerRequest.contactPersonLastName}"
            tvContactPersonPhoneNumber.text = offerRequest.contactPersonPhoneNumber
        }
    }

    private fun onScheduleWorkChanged(workInfo: WorkInfo?) {
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
            presenter.setCodeValid(true)
        }
    }

    // Ticking the terms box locks it so it cannot be unticked, then asks the presenter to send a
    // code. Unticking has no effect here.
    private fun onConsentChecked(thisApply: ConfirmPreApprovedLoanBinding, buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            thisApply.cbTerms.apply {
                isEnabled = false
            }
            presenter.onResendClicked()
        }
    }

    private fun onConfirmOperationClick(view: View) {
        // Does nothing unless presenter.validateInputs() passes.
        if (presenter.validateInputs()) {
            when {
                // The digipass chooser is shown only when the phone number equals the ralriVel id,
                // Authy is available, a device is registered and the operation is not yet
                // confirmed. In every other case onConfirmClicked runs.
                presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.isAuthyAvailable() && presenter.hasRegisteredDevice() && !presenter.isConfirmed() -> {
                    // drawRalriVel opens PinPassDummyActivity for a result. When biometrics are
                    // unavailable, drawRalriVel1 submits without a signature. When they are
                    // available, onSignature submits with the signature and presenter.sub is used
                    // as the key alias.
                    this.showDigipassBiometric(
                        drawRalriVel = {
                                PinPassDummyActivity.startForResult(this, pinPassRequestCode)
                            },
                        drawRalriVel1 = {
                            if (!presenter.isBiometricAvailable()) {
                                presenter.submitApproval()
                            }
                        },
                        onSignature = {
                            if (presenter.isBiometricAvailable())
                                presenter.submitApproval(it)
                        },
                        keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                        blockedByFingerprint = true)
                }
                else -> presenter.onConfirmClicked()
            }
        }
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The shared approval handling in the base class is used only outside the token flow;
        // otherwise the request is kept in the presenter.
        if (!presenter.isTokenFlow()) {
            super.handleApprovalRequest(event)
        } else {
            presenter.setApprovalRequest(event.approvalRequest)
        }
    }

    private fun onScheduleClick(view: View) {
        presenter.onLoanInfoClicked()
    }

    private fun onAgreementClick(view: View) {
        presenter.showRequestId()
    }

    // Restarts the SMS retriever before requesting a new code so the next message can be caught,
    // then clears the old code.
    private fun onSmsCancelClick(view: View) {
        startSmsRetriever()
        presenter.onResendClicked()
        editSms.setText("")
    }

    // Shows the SMS spinner, brings the content back through onCancel and requests a new code.
    private fun onBiometricFallbackClick(view: View) {
        setProgressVisible(true)
        onCancel()
        presenter.onResendClicked()
    }

    private fun onSendCodeButtonClick(view: View) {
        onSendCodeClicked()
    }

    // Applies when the phone number equals the ralriVel id and a device is registered. The options
    // button is enabled. Only when Authy is unavailable is the chooser shown: its PIN option opens
    // PinPassDummyActivity, and its other option requests a TOTP with this activity as the
    // callback, so the code arrives in onTOTPReceived.
    private fun onSendCodeClicked() {
        when {
            presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.hasRegisteredDevice() -> {
                bOptions.apply {
                    isEnabled = true
                }
                if (!presenter.isAuthyAvailable()) {
                    this.showDigipassBiometric(
                        drawRalriVel = {
                                PinPassDummyActivity.startForResult(
                                    this,
                                    pinPassRequestCode
                                )
                            },
                        drawRalriVel1 = {
                                presenter.requestTotp(this)
                            })
                }
            }
            else -> {
                // Otherwise token flow is switched off, which makes handleApprovalRequest use the
                // base-class handling. Validation status is checked only when Authy is available.
                presenter.setTokenFlow(false)
                if (presenter.isAuthyAvailable()) {
                    presenter.checkValidationStatus()
                }
            }
        }
    }

    // Closes the PIN fragment, then sets at most one flag. On success with a two-factor method,
    // biometricPassed is true. On success without one, methodsEmpty is true. On failure, both are
    // false. onConfirmClicked runs in every case.
    fun onPinPassResult(isSuccess: Boolean) {
        popFragmentAndHide()
        presenter.setMethodsEmpty(isSuccess && !presenter.isTwoFactorMethod())
        presenter.setBiometricPassed(isSuccess && presenter.isTwoFactorMethod())
        presenter.onConfirmClicked()
    }

    // Fills the SMS field with the code taken from the received message
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The message is read under the same string as the action, and !! throws if that extra
            // is missing. The text goes through extractErrorCode, and the result is put in
            // editSms.
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!
            val code = message.extractErrorCode()
            editSms.setText(code)
            hideKeyboard()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the request code matches, the result is RESULT_OK and the "result" extra
        // is "success". Every other result is ignored.
        if (requestCode == pinPassRequestCode
                && resultCode == RESULT_OK
                && data?.getStringExtra("result") == "success") {
            // When Authy is unavailable, a TOTP is requested next. Otherwise the approval is
            // submitted directly.
            if (!presenter.isAuthyAvailable()) {
                presenter.requestTotp(this)
            } else {
                presenter.submitApproval()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView and setupViews use it. The presenter is
        // attached before setupViews wires the listeners that call it.
        binding = ConfirmPreApprovedLoanBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        presenter.attach(this)
        setupViews()
    }

    private fun setupViews() {
        this.binding.apply {
            // The toolbar inside the binding becomes the action bar, with the up arrow shown.
            this@ConfirmPreApprovedLoanActivity.setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            tvAgreement.setOnClickListener(::onAgreementClick)
            tvSchedule.setOnClickListener(::onScheduleClick)
            cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
                onConsentChecked(this, buttonView, isChecked)
            }
            btnConfirm.setOnClickListener(::onConfirmOperationClick)
            editSms.apply {
                // Limits the SMS code field to 4 characters.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            }
            tvResendSms.setOnClickListener(::onSmsCancelClick)
            ivRefresh.setOnClickListener(::onBiometricFallbackClick)
            bOptions.setOnClickListener(::onSendCodeButtonClick)
        }
        // Starts listening for the SMS code once the views are ready. Codes that arrive are
        // delivered through smsReceiver.
        startSmsRetriever()
    }


    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so codes reach the field only while
        // the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver,
                IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    override fun onTOTPReceived(code: String) {
        // Setting the text also fires textWatcher if it has been attached to editRalriVel, which
        // re-evaluates the confirm button.
        editRalriVel.setText(code)
    }

    // TOTP errors are ignored, and the field stays as it was.
    override fun onTOTPError(error: Exception) {}

    companion object {
        fun start(
            context: Context,
            offerRegisterResponse: LoanOfferRegisterResponse,
            offerRegisterRequest: LoanOfferRegisterRequest,
            paymentDay: String,
            iBan: String,
            loanDue: String,
        ) {
            // Packs every argument as an extra under the string keys below. The two model objects
            // must be types that Intent.putExtra accepts.
            val intent = Intent(context,
                    ConfirmPreApprovedLoanActivity::class.java)
                .apply {
                    putExtra("register_loan_extra",
                            offerRegisterResponse)
                    putExtra("register_loan_extra_insurance",
                            offerRegisterRequest)
                    putExtra("payment_day_extra_extra",
                            paymentDay)
                    putExtra("account_iban_extra",
                            iBan)
                    putExtra("loan_due_extra",
                            loanDue)
                }
            // Uses the given context as is. Starting from a non-activity context may need
            // FLAG_ACTIVITY_NEW_TASK, which is not added here.
            context.startActivity(intent)
        }
    }
}
