/*
 * Shows a mobile top-up for review and drives its confirmation through a presenter. start packs
 * the account, commission response, template and provider into the intent. onCreate attaches the
 * presenter, which then fills the screen through view callbacks such as showTopupDetails,
 * showCommission and showAccount. The second factor is picked from the commission response's
 * twoFactorType. Codes typed or received by SMS or TOTP, the PIN fragment, the PIN activity result
 * and the biometric signature each feed back into the presenter. The PIN fragment sits in
 * flContent, and that container's visibility is kept in step with the back stack.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm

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

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.twilio.auth.external.TOTPCallback

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.ui.binding2.TopupConfirmBinding

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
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

import app.feature.base.BaseActivity

import javax.inject.Inject

/**
 * Implementing TOTPCallback lets presenter.requestTotp(this) deliver its result to onTOTPReceived
 * or onTOTPError. HasAndroidInjector lets fragments hosted here be injected.
 */
class TopupConfirmActivity : BaseActivity<TopupConfirmPresenter>(), TopUpConfirmView, TOTPCallback, HasAndroidInjector {

    /**
     * Returned by androidInjector(), so fragments placed in flContent are injected from this
     * activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: TopupConfirmBinding

    /**
     * Passed to PinPassDummyActivity.start; onActivityResult acts only on results that carry this
     * same value.
     */
    private val pinRequestCode = 1

    /**
     * Shared by both code fields; any edit makes the presenter re-check whether Confirm may be
     * enabled.
     */
    private val smsWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopupConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.review_transfer)

        // The presenter is attached only after the binding exists, since its view callbacks write
        // into binding fields.
        presenter.attach(this)
        setupViews()
    }

    /**
     * Kept so the lockout branch can cancel the running prompt; only this class assigns it.
     */
    var biometricPrompt:BiometricPrompt?=null
        private set

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Any PIN fragment overlay is removed before the system prompt is shown.
        hideFragmentContainer()
        biometricPrompt = showBiometricFromActivity(sub = sub,
            description = getString(R.string.confirm),
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a dialog is shown; dismissing it
                    // falls back to PIN entry.
                    if(errorCode==BiometricPrompt.ERROR_LOCKOUT)
                    {
                        biometricPrompt?.cancelAuthentication()
                        this@TopupConfirmActivity.runOnUiThread {

                            fun showLockoutDialog(activity: TopupConfirmActivity) {
                                val message=activity.getString(R.string.fingerprint_block_text_3)
                                showHtmlDialog(
                                    activity,
                                    message,
                                    onDismiss = { di: DialogInterface -> onLockoutDialogDismissed(activity, di) }
                                )
                            }
                            showLockoutDialog(this@TopupConfirmActivity)

                        }

                    }
                    // The negative button opens the PIN fragment with usePush true, which selects
                    // CONFIRM_OPERATION_WITH_BIOMETRIC. Other error codes are ignored.
                    if(errorCode==BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                    {
                        showPinCode(true)
                    }
                }
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    this@TopupConfirmActivity.runOnUiThread {
                       // The signature is null when the result has no crypto object; the presenter
                       // receives it either way.
                       presenter.validateBiometric(result.cryptoObject?.signature)
                    }

                }
            }
        )
    }


    /**
     * The Digipass path runs only when the user's phone number equals the Digipass code and the
     * device is registered. Without Authy it offers the PIN activity or a TOTP request. With Authy
     * it only enables the icon. Otherwise push approval is switched off, and with Authy the
     * presenter checks validation status.
     */
    private fun onConfirmClick()
    {
        if(presenter.getUserPhoneNumber()==presenter.getDigipassCode() && presenter.isDeviceRegistered())
        {
            binding.ralriVelMain.ivDigipass.isEnabled=true

            if(!presenter.getAuthyEnabled())
                showDigipassBiometric(drawRalriVel = {
                    PinPassDummyActivity.start(this,pinRequestCode)
                },
                    drawRalriVel1 = {presenter.requestTotp(this)})


        }
        else
        {
            presenter.setUsePushApproval(false)
            if(presenter.getAuthyEnabled())
                presenter.checkValidationStatus()
        }

    }


    /**
     * The dialog argument is not used; dismissal simply opens PIN entry.
     */
    private fun onLockoutDialogDismissed(topupConfirmActivity: TopupConfirmActivity, di: DialogInterface) {
        topupConfirmActivity.showPinCode()
    }

    companion object {
        /**
         * Each model travels as an extra under its own key, so whatever reads them on this screen
         * must use the same keys.
         */
        fun start(
            context: Context,
            accountModel: AccountModel,
            topUpsCommissionResponse: TopUpsCommissionResponse,
            mobileTemplate: MobileTemplateModel,
            provider: ProviderModel
        ) {
            val intent = Intent(context, TopupConfirmActivity::class.java).apply {
                putExtra("product", topUpsCommissionResponse)
                putExtra("mobile_template", mobileTemplate)
                putExtra("from", accountModel)
                putExtra("provider",provider)
            }
            context.startActivity(intent)
        }
    }


    /**
     * popBackStackImmediate returns false and changes nothing when the back stack is empty.
     */
    private fun hideFragmentContainer() {
        binding.flContent.visibility = View.GONE
        supportFragmentManager.popBackStackImmediate()

    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // SMS codes are limited to 4 characters.
        binding.ralriVelMain.editSms.filters =arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        binding.btnConfirm.setOnClickListener { onConfirmedClick() }

        binding.ralriVelMain.editSms.filters =arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        // The retriever is restarted so the new message is caught, and the old code is cleared
        // before it arrives.
        binding.ralriVelMain.tvNewSms.setOnClickListener {
            this.startSmsRetriever()
            presenter.onResendClicked()
            binding.ralriVelMain.editSms.setText("")
        }

        // Shows the spinner and returns the push card to its loading layout before asking for a
        // new request.
        binding.ralriVelMain.ivDigipassPushResend.setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }

        binding.ralriVelMain.ivDigipass.setOnClickListener {
            onConfirmClick()
        }

        // Start SmsRetriever service to get incoming SMS text message
        this.startSmsRetriever()
    }


    /**
     * The biometric chooser appears only when the phone number matches the Digipass code, Authy is
     * enabled, the device is registered and the operation is not yet confirmed. The two approval
     * lambdas test isBiometricAvailable in opposite ways, so approveWithBiometric gets a signature
     * only when biometrics are available. In every other case the presenter handles Confirm
     * itself.
     */
    private fun onConfirmedClick() {
        if (presenter.getUserPhoneNumber() == presenter.getDigipassCode() && presenter.getAuthyEnabled()
            && presenter.isDeviceRegistered() && !presenter.isConfirmed()) {

            showDigipassBiometric(
                drawRalriVel = {
                    PinPassDummyActivity.start(this, pinRequestCode)
                },
                drawRalriVel1 = {
                    if (!presenter.isBiometricAvailable())
                        presenter.approveWithBiometric()
                },
                onSignature = {
                    if (presenter.isBiometricAvailable())
                        presenter.approveWithBiometric(it)
                },
                keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                blockedByFingerprint = true
            )

        }
        else
            presenter.onConfirmClicked()

    }


    override fun onCancel() {
        binding.ralriVelMain.priteRixLoadingLayout.visibility = View.VISIBLE
        binding.ralriVelMain.priteRixApprovedLayout.visibility = View.GONE
    }

    /**
     * The fragment's class name serves as the back-stack name. If an entry with that name exists,
     * the stack pops back to it and keeps it (flags 0), so calling showPinCode twice does not
     * stack two PIN fragments.
     */
    private fun replaceFragment(mFragment: Fragment, addToBackStack: Boolean) {
        binding.flContent.visibility = View.VISIBLE
        val backStateName = mFragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(backStateName, 0)) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.flContent, mFragment)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(backStateName)
            }

            fragmentTransaction.commit()
        }
    }


    /**
     * Hides the SMS card and shows one of the two Digipass cards depending on Authy. Confirm stays
     * disabled until the watcher reports a code, and the confirm flow starts at once.
     */
    override fun onAuthySelected() {
        binding.ralriVelMain.cardApprove.visibility = View.GONE

        if (!presenter.getAuthyEnabled())
            binding.ralriVelMain.cardRalriVelApprove.visibility = View.VISIBLE
        else
            binding.ralriVelMain.cardRalriVelPushApprove.visibility = View.VISIBLE

        binding.btnConfirm.isEnabled = false
        binding.ralriVelMain.ivDigipass.isEnabled = false

        binding.ralriVelMain.editRalriVel.addTextChangedListener(smsWatcher)
        onConfirmClick()

    }


    /**
     * SMS path: the code card appears and Confirm stays disabled until smsWatcher sees input.
     */
    override fun onOtpSelected() {
        binding.ralriVelMain.cardApprove.visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
        binding.ralriVelMain.editSms.addTextChangedListener(smsWatcher)
    }

    /**
     * Setting the text fires smsWatcher, which onAuthySelected attached to this field.
     */
    override fun onTOTPReceived(code: String) {
        binding.ralriVelMain.editRalriVel.setText(code)
    }

    override fun onTOTPError(error: Exception) {
        showError(error.localizedMessage ?: error.toString())
    }

    override fun showError(error: String) {
        showHtmlDialog(this, error)
    }

    fun onPinEntered(usePush: Boolean) {
        hideFragmentContainer()
        // Exactly one flag can be true. For example, usePush true with push not required gives
        // codeEntered true and biometricAllowed false, while usePush false makes both false.
        presenter.setCodeEntered(usePush && !(presenter.isPushRequired()))
        presenter.setBiometricAllowed(usePush && presenter.isPushRequired())


        presenter.onConfirmClicked()
    }

    /**
     * Hands an error result with empty text fields to MainActivity.
     */
    fun showApproveError() {
        MainActivity.start(
            this,
            ApproveResultModel("", "error", false, "")
        )
    }


    override fun showTopupDetails(phoneNumber: String, provider: String, extraInfo: String?) {
        binding.tvMobileNumber.text = phoneNumber
        binding.tvProvider.text = provider
        // The service rows start hidden and are only ever shown here, never hidden again.
        if (extraInfo != null) {
            binding.tvServiceTitle.visibility = View.VISIBLE
            binding.tvService.visibility = View.VISIBLE
            binding.tvService.text = extraInfo
        }
    }


    /**
     * The total is amount plus commission: 10.0 and 0.5 give formatAmount(2) of 10.5, followed by
     * the currency symbol.
     */
    @SuppressLint("SetTextI18n")
    override fun showCommission(topUpsCommissionResponse: TopUpsCommissionResponse, currency: String) {
        val symbol = AppHelper.currencyToSymbol(currency)
        binding.tvAmount.text = "${topUpsCommissionResponse.amount.formatAmount(2)} $symbol"
        binding.tvCommission.text = "${topUpsCommissionResponse.commission.formatAmount(2)} $symbol"
        binding.tvTotalAmount.text = "${(topUpsCommissionResponse.commission + topUpsCommissionResponse.amount).formatAmount(2)} $symbol"

        // "None" means no second factor, so nothing is dispatched; any other value goes to
        // AuthMethodHelper together with this activity.
        when(topUpsCommissionResponse.twoFactorType)
        {
            "None"->{}
            else->{
                AuthMethodHelper.dispatchAuthMethod(topUpsCommissionResponse.twoFactorType,this)
            }
        }
    }


    override fun showAccount(account: AccountModel) {
        binding.tvAccount.text = account.friendlyName
        binding.tvBalance.text = account.balance.toString()
    }


    /**
     * Toggles the whole ralriVelMain block. setProgressVisible below uses INVISIBLE, so the
     * spinner keeps its layout space.
     */
    override fun showProgress(visible: Boolean) {
        binding.ralriVelMain.root.visibility=if(visible)
                View.VISIBLE
        else
            View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.ralriVelMain.pbDigipassLoading.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        binding.btnConfirm.isEnabled = isEnabled
    }

    /**
     * Returns the code from whichever card is visible, checking the Digipass card first; it
     * returns an empty string when neither card is visible.
     */
    override fun getPhoneNumber(): String {
        return when {
            binding.ralriVelMain.cardRalriVelApprove.visibility == View.VISIBLE ->
                binding.ralriVelMain.editRalriVel.text.toString().trim()
            binding.ralriVelMain.cardApprove.visibility == View.VISIBLE ->
                binding.ralriVelMain.editSms.text.toString().trim()
            else -> ""
        }
    }

    /**
     * The text is read from an extra whose key equals the action string, and !! throws if that
     * extra is missing. extractErrorCode's result fills the SMS field.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val receivedTransaction = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")!!
            val pin = receivedTransaction.extractErrorCode()
            binding.ralriVelMain.editSms.setText(pin)
            hideKeyboard()
        }
    }

    /**
     * The fragment gets the payment id from the presenter's commission and goes on the back stack,
     * so Back removes it.
     */
    override fun showPinCode(usePush: Boolean) {
        replaceFragment(PinCodeFragment.newInstance(
            false,
            null,
            presenter.commission.paymentId,
            if (usePush)
                AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
            else
                AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
        ),true)
    }

    override fun onStart() {
        super.onStart()
        // Register to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            smsReceiver,
            IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        // Unregister while the activity is not visible.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    /**
     * Only RESULT_OK with result "success" continues. Without Authy it requests a TOTP; with Authy
     * it approves with biometric and no signature. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pinRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data?.getStringExtra("result") == "success") {
                    if(!presenter.getAuthyEnabled())
                        presenter.requestTotp(this)
                    else
                        presenter.approveWithBiometric()
                }
            }
        }
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // A push event is kept only while push approval is in use and it matches this payment; any
        // other event goes to the base class.
        if (presenter.getUsePushApproval() && presenter.matchesPaymentEvent(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    override fun showApproveResult(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    /**
     * The reverse of onCancel: loading layout hidden, approved layout shown.
     */
    override fun hideProgress() {
        binding.ralriVelMain.priteRixLoadingLayout.visibility = View.GONE
        binding.ralriVelMain.priteRixApprovedLayout.visibility = View.VISIBLE
    }

    override fun getStringRes(id:Int): String {
        return getString(id)
    }

    override fun showRequestSentMessage() {
        showMessageDefaults(R.string.digital_pass_request_sent)
    }

    override fun onBackPressed() {
        // While the PIN fragment is on the stack, Back pops it and hides its container instead of
        // leaving the screen.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.flContent.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
