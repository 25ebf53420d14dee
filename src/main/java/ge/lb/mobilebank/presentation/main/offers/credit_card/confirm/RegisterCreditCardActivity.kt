/*
 * Shows the summary of a new credit card request and drives its confirmation: the user must
 * download the agreement (and, in the registration flow, the limit terms) before approving with an
 * SMS code, an Authy TOTP, a PIN or a biometric signature. Decisions and state live in
 * CreditCardConfirmPresenter, which is attached in onCreate and calls back through the
 * ConfirmCreditCardView methods to fill in data, toggle controls and report outcomes. Agreement
 * files are fetched by WorkManager jobs keyed by the operation id. SMS codes arrive through a
 * local broadcast that is registered only between onStart and onStop. Every outcome opens
 * MainActivity with an ApproveResultModel, and all but the generic error also finish this screen.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.feature.base.BaseActivity
import app.ui.binding2.RegisterCreditCardBinding

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.EffectiveRatesModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

import javax.inject.Inject

class RegisterCreditCardActivity : BaseActivity<CreditCardConfirmPresenter>(), ConfirmCreditCardView, TOTPCallback,HasAndroidInjector {

    /**
     * Returned from androidInjector so Dagger can inject components hosted by this activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private lateinit var binding: RegisterCreditCardBinding
    /**
     * Kept so that onAuthenticationError can cancel the running prompt on lockout. Other code can
     * read it, but only this class assigns it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Shared by the PinPassDummyActivity launches and by onActivityResult, which ignores any
     * result carrying a different code.
     */
    private val requestCode = 1


    /**
     * The binding must be inflated and the presenter attached before setupViews, because
     * setupViews reads presenter.isRegistrationFlow and binds views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.confirm_registration_title)
        presenter.attach(this)

        setupViews()
    }

    /**
     * On Android 10 and above no storage permission is requested. On older versions the download
     * starts only if the user grants write access, and a denial does nothing. The subscription is
     * not stored, hence the suppressed CheckResult lint.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermissionForLimitAgreement() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.downloadLimitAgreement()
        } else {
            com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        presenter.downloadLimitAgreement()
                    }
                }
        }
    }

    /**
     * Same permission gate as the limit agreement path, but it triggers the main agreement
     * download.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermissionForDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.downloadAgreement()
        } else {
            com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        presenter.downloadAgreement()
                    }
                }
        }
    }

    /**
     * Hides the overlay container and drops the top fragment, such as a PinCodeFragment, before
     * another approval step takes over the screen.
     */
    private fun hideFragmentAndPopBackStack() {
        binding.contentLayout.visibility = View.GONE
        supportFragmentManager.popBackStack()
    }
    /**
     * The digipass/biometric chooser is shown only when the phone number matches the digipass
     * data, an Authy method and a registered device exist, and the biometric step is not yet
     * signed. Otherwise the presenter continues on its own. In the chooser, drawRalriVel opens
     * PinPassDummyActivity for a result. drawRalriVel1 approves directly only when biometrics are
     * unavailable. onSignature approves only when they are available, and then the key alias comes
     * from presenter.getSub.
     */
    fun confirmTransaction() {
        if (presenter.getUserPhoneNumber() == presenter.getDigipassData()&& presenter.hasAuthyMethod() && presenter.hasRegisteredDevice()&&!presenter.isBiometricSigned()) {
            showDigipassBiometric(
                drawRalriVel = {
                    PinPassDummyActivity.start(this,requestCode=requestCode)
                },
                drawRalriVel1 = {
                    if (!presenter.isBiometricAvailable()) {
                        presenter.approveOperation()
                    }
                },
                onCancel = null,message = null, onSignature = { signature ->
                    if(presenter.isBiometricAvailable()){
                         presenter.approveWithSignature(signature)
                    }
                },keyAlias = if(presenter.isBiometricAvailable()) {
                    presenter.getSub()
                } else null, blockedByFingerprint = true
            )
        } else {
            presenter.proceedConfirmation()
        }
    }
    /**
     * Attached to both et_otp and et_authy, so every edit in either field makes the presenter
     * re-evaluate whether the confirm button may be enabled.
     */
    private val otpWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()

        }
    }
    /**
     * On a matching digipass with a registered device, the generate button is enabled again after
     * onAuthySelected disabled it. Without Authy, the chooser's second option requests a TOTP that
     * arrives in onTOTPReceived. On a mismatch the approval flow is turned off, and the status
     * check runs only if Authy is set up.
     */
    private fun checkPinPassState() {
        if (presenter.getUserPhoneNumber() == presenter.getDigipassData() && presenter.hasRegisteredDevice()) {
            findViewById<ImageView>(R.id.btn_gen2)
                .isEnabled = true
            if (!presenter.hasAuthyMethod()) {
                showDigipassBiometric(
                    drawRalriVel = {
                         PinPassDummyActivity.start(this,requestCode=requestCode)
                    },
                    drawRalriVel1 = {
                        presenter.requestTotp(this)
                    },
                    onCancel = null, message = null, onSignature = null, keyAlias = null,
                    blockedByFingerprint = false
                )
            }
        } else {
            presenter.setApprovalFlow(false)
            if(presenter.hasAuthyMethod())
            presenter.checkValidationStatus()
        }

    }


    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Outside registration there are no limit terms to download, so the limit link is hidden
        // and the checkbox gets the refinance wording.
        if (!presenter.isRegistrationFlow()) {
            binding.limitText.visibility=View.GONE
            binding.agreeCheckBox.text = getString(R.string.refinance_teacher_card_agreement_text)
        }
        val agreementText = SpannableString(binding.agreementText.text)
        // The underline spans the whole current text, so it must be applied after any text change,
        // as here.
        agreementText.setSpan(UnderlineSpan(), 0, binding.agreementText.text.length, 0)
        binding.agreementText.text = agreementText

        val limitText = SpannableString(binding.limitText.text)
        limitText.setSpan(UnderlineSpan(), 0, binding.limitText.text.length, 0)
        binding.limitText.text = limitText


        binding.agreementText.setOnClickListener {
            requestStoragePermissionForDownload()
        }


        binding.limitText.setOnClickListener {
            requestStoragePermissionForLimitAgreement()
        }

        // Checking the box sends the code once and then locks the box, so it cannot be unchecked
        // or used to resend again.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.resendCode()
                binding.agreeCheckBox.isEnabled = false
            }
        }

        binding.confirmButton.setOnClickListener {

            // In the registration flow the button has three steps: ask for the agreement download
            // until it is done, then show the limit dialog until the limit terms are downloaded,
            // then confirm.
            // Outside registration the limit step is skipped.
            if (presenter.isRegistrationFlow()) {
                if (!presenter.isAgreementDownloaded())
                    presenter.askAgreementDownload()
                else if (presenter.isLimitAgreementDownloaded())
                    confirmTransaction()
                else {
                    showLimitConfirmDialog()
                }
            } else {
                if (!presenter.isAgreementDownloaded())
                    presenter.askAgreementDownload()
                else
                    confirmTransaction()
            }


        }

        // Caps manual OTP entry at 4 characters. Text set by the SMS receiver passes through the
        // same filter.
        findViewById<TextInputEditText>(R.id.et_otp).filters =
            arrayOf(InputFilter.LengthFilter(4))

        // Restarting the retriever before resending lets the new SMS be caught, and the field is
        // cleared so the old code cannot be submitted.
        findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            startSmsRetriever()
            presenter.resendCode()
            findViewById<TextInputEditText>(R.id.et_otp).setText("")
        }


        // Shows progress, restores the main controls through onCancel and sends a fresh code.
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.resendCode()
        }

        findViewById<ImageView>(R.id.btn_gen2).setOnClickListener {
            checkPinPassState()
        }


        // Starts listening for the first SMS as soon as the screen is built. Codes are delivered
        // through smsReceiver.
        startSmsRetriever()

    }

    /**
     * While a PIN fragment is on the back stack, Back closes it and hides its container instead of
     * leaving the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            binding.contentLayout.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The tag is the fragment's class name. popBackStackImmediate with flag 0 pops down to an
     * existing entry with that tag and keeps it on top, returning true. In that case the newly
     * built instance is not used. For example, a second showPinCode while a PinCodeFragment is
     * stacked reuses the first one.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        binding.contentLayout.visibility = View.VISIBLE
        val tag = fragment::class.java.name
        val isFragmentOnStack =
            supportFragmentManager.popBackStackImmediate(tag, 0)

        if (!isFragmentOnStack) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.flContent, fragment)

                if (addToBackStack) {
                    addToBackStack(tag)
                }

            }.commit()
        }
    }

    /**
     * The extra uses the same key as the action string. Digits are extracted from the text so that
     * the 4-character filter sees only the code. A missing extra sets null text.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val otp = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
            findViewById<TextInputEditText>(R.id.et_otp).setText(otp?.extractDigits())
            hideKeyboard()
        }
    }

    /**
     * Reverses hideProgress: it brings back the main controls and hides the add-device
     * placeholder.
     */
    override fun onCancel() {
        findViewById<ConstraintLayout>(R.id.main_controls).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.digital_pass_add_device_placeholder).visibility =
            View.GONE
    }

    /**
     * The operation id is passed to the worker under the key "file_path". WorkManager runs the job
     * independently of this activity's lifecycle.
     */
    override fun downloadAgreement(operationId: String) {
        val downloadRequest=OneTimeWorkRequest.Builder(DownloadConfrimWorker::class.java).apply {
            val data = Data.Builder().apply {
                putString("file_path", operationId)
            }.build()
            setInputData(data)
        }.build()
        WorkManager.getInstance().enqueue(downloadRequest)
    }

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
     * The positive button goes through the same storage-permission gate as tapping the limit link.
     */
    override fun showLimitConfirmDialog() {
        val message=getString(R.string.limit_confirm_text)
        showHtmlDialog(message, { _, _ ->
            requestStoragePermissionForLimitAgreement()
            },  positiveTextRes = R.string.download)
    }

    /**
     * Shows the setup card when no Authy method exists, or the Authy card otherwise. Confirm and
     * generate stay disabled until the watcher or checkPinPassState enables them.
     */
    override fun onAuthySelected() {
        findViewById<CardView>(R.id.card_otp).visibility = View.GONE
        if (!presenter.hasAuthyMethod())
            findViewById<CardView>(R.id.card_auth_set).visibility = View.VISIBLE
        else
            findViewById<CardView>(R.id.card_auth).visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false
        findViewById<ImageView>(R.id.btn_gen2).isEnabled = false
        findViewById<TextInputEditText>(R.id.et_authy).addTextChangedListener(otpWatcher)
        checkPinPassState()
    }
    override fun onOtpSelected() {
        findViewById<CardView>(R.id.card_otp).visibility = View.VISIBLE
        binding.confirmButton.isEnabled = false

        findViewById<TextInputEditText>(R.id.et_otp).addTextChangedListener(otpWatcher)
    }
    @SuppressLint("SetTextI18n")
    override fun showAmount(amount: Int) {
        binding.CreditAmountValue.text =
            amount.toString() + " ${getString(R.string.gel_symbol)}"

    }

    override fun showAgreementDownloadDialog() {
        val message = getString(R.string.download_agreement_text_credit_card)
        showHtmlDialog(message, { _, _->
            requestStoragePermissionForDownload()
            },  positiveTextRes = R.string.download)

    }

    /**
     * The string is handed to Glide unchanged as the load model.
     */
    override fun showCardImage(iconBase64: String) {
        Glide.with(this)
            .load(iconBase64)
            .into(binding.icon)
    }

    /**
     * Any PIN overlay is cleared before the prompt appears. On lockout the prompt is cancelled and
     * a dialog is shown, and dismissing it opens the PIN screen. The negative button opens the PIN
     * screen in biometric mode. On success the signature is validated on the UI thread. If the
     * result has no crypto object, null is passed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        hideFragmentAndPopBackStack()
        val negativeText = getString(R.string.confirm)
        biometricPrompt = showBiometricFromActivity(
            sub = sub,
            description = negativeText,
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            val message = getString(R.string.fingerprint_block_text_3)
                            showHtmlDialog(message, dismissListener = {
                                showPinCode()
                            })
                        }
                    }
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        presenter.validateBiometricSignature(
                            result.cryptoObject?.signature
                        )
                    }
                }
            })
    }

    /**
     * The mode tells PinCodeFragment whether it replaces the biometric step. The fragment is added
     * to the back stack so that Back or hideFragmentAndPopBackStack can remove it.
     */
    override fun showPinCode(isFingerprint: Boolean) {
        replaceFragment(
            PinCodeFragment.newInstance(
                false, null, presenter.getPaymentId(),
                if (isFingerprint)
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                else
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
            ), true
        )

    }

    /**
     * Acts only on a result from the PinPassDummyActivity launch that returns OK with "result"
     * equal to "success". Without Authy a TOTP is requested first, and otherwise the operation is
     * approved directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == RESULT_OK && data?.getStringExtra("result") == "success") {
            if (!presenter.hasAuthyMethod()) {
                presenter.requestTotp(this)
            }
            else presenter.approveOperation()
        }
    }
    override fun setButtonEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled

    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.progress_main).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showRequestSentMessage() {
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun setApproveMethodsVisible(visible: Boolean) {
        binding.ralriVelMain.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The setup card is checked before the OTP card. When neither is visible, for instance when
     * only card_auth is shown, the result is an empty string.
     */
    override fun getEnteredCode(): String {
        if (findViewById<CardView>(R.id.card_auth_set).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.et_authy).text.toString().trim()
        }
        if (findViewById<CardView>(R.id.card_otp).visibility == View.VISIBLE) {
            return findViewById<TextInputEditText>(R.id.et_otp).text.toString().trim()
        }
        return ""
    }

    /**
     * Fingerprint without an approve method marks the methods as verified. Fingerprint with an
     * approve method marks the fallback as done. A PIN-only submit sets both flags to false before
     * confirmation resumes.
     */
    fun submitWithSelectedMethod(isFingerprint: Boolean) {

        hideFragmentAndPopBackStack()
        presenter.setMethodsVerified(isFingerprint&&!presenter.hasApproveMethod())
        presenter.setFallbackDone(isFingerprint&&presenter.hasApproveMethod())
        presenter.proceedConfirmation()
    }
    /**
     * Approval events are consumed here only during the approval flow and only for this operation.
     * Everything else goes to the base handler.
     */
    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        if (presenter.isApprovalFlow() && presenter.isEventForOperation(event)) {
            presenter.showApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    /**
     * Unlike the other result methods, this one does not finish the activity, so the screen stays
     * on the back stack.
     */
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

    /**
     * The second field carries the result key that MainActivity receives, here the
     * disburse-failure key.
     */
    override fun showDisburseFailedResult() {
        MainActivity.start(
            this,
            ApproveResultModel(
                "",
                "Disburse_Credit_Card_Step_Failed",
                false,
                ""
            )
        )
        finish()
    }

    override fun showCardStatusError() {

        MainActivity.start(
            this,
            ApproveResultModel(
                "",
                "credit_card_status_error",
                false,
                ""
            )
        )
        finish()

    }
    override fun showApproveErrorResult(approveError:String) {
        MainActivity.start(
            this,
            ApproveResultModel(
                "",
                approveError,
                false,
                ""
            )
        )
        finish()
    }
    /**
     * Only the success result passes a fifth argument, the message text from the presenter.
     */
    override fun showSuccessResult(successText: String) {
        MainActivity.start(
            this,
            ApproveResultModel(
                "",
                "credit_card_status_success",
                false,
                "",
                successText
            )
        )
        finish()
    }
    /**
     * Despite its name, it swaps the main controls for the add-device placeholder. onCancel swaps
     * them back.
     */
    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.main_controls).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.digital_pass_add_device_placeholder).visibility =
            View.VISIBLE
    }
    /**
     * Setting the text triggers otpWatcher, so a received TOTP immediately updates the confirm
     * button state.
     */
    override fun onTOTPReceived(otp: String?) {
        findViewById<TextInputEditText>(R.id.et_authy).setText(otp)
    }

    override fun onTOTPError(exception: Exception) {

    }

    @SuppressLint("SetTextI18n")
    override fun showRegisterRequest(newCreditCardRegisterRequest: NewCreditCardRegisterRequest) {
        binding.contactPersonValue.text = "${newCreditCardRegisterRequest.ensurerFirstName} ${newCreditCardRegisterRequest.ensurerLastName}"
        binding.mobileNumberValue.text = newCreditCardRegisterRequest.ensurerPhone
        // paymentDay must be non-null or this throws. The monthly fee day is the next day, for
        // example 15 shows as "15" for repayment and "16" for the fee.
        val day = newCreditCardRegisterRequest.paymentDay!! + 1
        binding.zeroConditionalRepaymentValue.text = "${newCreditCardRegisterRequest.paymentDay } ${getString(R.string.number)}"
        binding.monthlyFeePaymentValue.text = "$day ${getString(R.string.number)}"
    }
    @SuppressLint("SetTextI18n")
    override fun showBranchSelection(selectBranchModel: NewCreditCardSelectBrancheModel) {
        binding.selectedBranchValue.text = "${selectBranchModel.branchTitle}  ${selectBranchModel.branchTitleLocation}"
        // The commission is shown as the raw number plus a trailing space, with no currency.
        binding.CardCommissionValue.text = "${selectBranchModel.fixedCommission } "
    }

    @SuppressLint("SetTextI18n")
    override fun showEffectiveRates(effectiveRatesModel: EffectiveRatesModel){
        // The OVRD1 rate goes under the objects label and the STD rate under the branches label,
        // for example "label 24.5 %".
        binding.effectiveRateObjectsValue.text = getString(R.string.rate_objects) + " " + effectiveRatesModel.effectiveRateForOVRD1 +" %"
        binding.effectiveRateBranchesValue.text = getString(R.string.rate_branches) + " " + effectiveRatesModel.effectiveRateForSTD +" %"
    }

    /**
     * Mirrors downloadAgreement with the limit agreement worker and the same "file_path" input
     * key.
     */
    override fun downloadLimitAgreement(operationId: String) {
        val downloadRequest=OneTimeWorkRequest.Builder(DownloadLimitAgreementWorker::class.java).apply {
            val data = Data.Builder().apply {
                putString("file_path", operationId)
            }.build()
            setInputData(data)
        }.build()
        WorkManager.getInstance().enqueue(downloadRequest)
    }

    override fun getStringRes(resId: Int) = getString(resId)


    override fun showError(error: String) {
        showHtmlDialog(error)
    }
    /**
     * The extra keys used here must match the ones the reading side looks up. The refinance flag
     * is passed alongside the request and the branch model.
     */
    companion object Launcher {

        fun start(
            context: Context,
            newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
            selectBranchModel: NewCreditCardSelectBrancheModel,
            isRefinance: Boolean
        ) {
            val intent = Intent(context, RegisterCreditCardActivity::class.java)
                .putExtra("New_Credit_Card_Register_Request", newCreditCardRegisterRequest)
                .putExtra("New_Credit_Card_Register_Request_Branch", selectBranchModel)
                .putExtra("is_refinance", isRefinance)
            return context.startActivity(intent)
        }
    }
}
