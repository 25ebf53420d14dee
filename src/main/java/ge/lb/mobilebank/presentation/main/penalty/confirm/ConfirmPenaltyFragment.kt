/*
 * A Fragment that shows the review screen for a penalty or parking payment and drives its
 * confirmation by SMS code, authenticator code, push approval, device biometric or PIN. The
 * Factory packs the payment details into the arguments bundle, and the presenter, attached in
 * onViewCreated, calls back through the PenaltyView methods to fill the labels, switch between
 * method selection and code entry, and report the outcome by starting MainActivity. Local
 * broadcast receivers feed SMS codes and digipass approval events into the form and the presenter.
 * Typing in either code field asks the presenter to re-evaluate the confirm button, and
 * getIdentifier reads back whichever field's card is visible.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm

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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.CarPaymentOrder
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showBiometricFromFragment
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

import javax.inject.Inject

/**
 * Implements TOTPCallback so that presenter.requestTotp(this) can deliver a code straight into the
 * authenticator input, and HasAndroidInjector so that child fragments are injected through
 * fragmentInjector.
 */
class ConfirmPenaltyFragment : BaseFragment2<PenaltyConfirmPresenter>(),PenaltyView,TOTPCallback,HasAndroidInjector {

    companion object Factory{

        /**
         * Each value is stored under a fixed string key. Both commission responses are nullable,
         * so either may be absent from the bundle's content. bundleOf throws
         * IllegalArgumentException for value types a Bundle cannot hold, so the model classes must
         * stay Bundle-compatible.
         */
        fun create(account: AccountModel,penaltyType: String,identifier: String,description: String,commission: BillingCommissionResponse?,parkingCommission: RegisterCarPaymentsResponse?): ConfirmPenaltyFragment {

            return ConfirmPenaltyFragment().apply {
                arguments=bundleOf(Pair("confirm_penalty_account", account),
                    Pair("confirm_penalty_type", penaltyType),
                    Pair("confirm_penalty_identifier", identifier),
                    Pair("confirm_penalty_description", description),
                    Pair("confirm_penalty_commission", commission),
                    Pair("confirm_parking_commission", parkingCommission)
                )
            }
        }
    }

    /**
     * Filled by Dagger and handed out by androidInjector. It must be injected before any child
     * fragment asks for injection.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * One watcher is shared by the SMS and authenticator inputs. It is attached in onOtpSelected
     * or onAuthySelected, so the button state only reacts to typing after a method has been
     * chosen.
     */
    private val textWatcher =object : CallbackTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSubmitEnabled()
        }
    }

    /**
     * Registered in onStart and removed in onStop, so codes are only applied while the fragment is
     * started.
     */
    private val smsReceiver =object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The message text travels under an extra whose key equals the action string. If the
            // extra is missing or extractErrorCode yields null, nothing happens.
            intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.let {
                it.extractErrorCode()?.let {
                    // setText passes through the 4-character LengthFilter set in onViewCreated, so
                    // a longer extracted value is cut to its first four characters. It also fires
                    // the text watcher if one is attached.
                    requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).setText(it)
                    hideKeyboard()
                }
            }
        }
    }

    /**
     * Registered in onResume and removed in onStop.
     */
    private var eventReceiver: BroadcastReceiver = DigipassEventReceiver()

    inner class DigipassEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Boolean returned by handleDigipassEvent is not used here. Intents without the
            // parcelable extra are ignored.
            intent.getParcelableExtra<ApprovalRequestEvent>(MainConstants.getTwilioReceiverExtra())?.let { event -> handleDigipassEvent(event) }
        }
    }

    /**
     * Kept so the error callback in showAgreement can cancel the prompt it belongs to. Only
     * showAgreement assigns it.
     */
    var biometricPrompt: BiometricPrompt?=null
        private set

    override fun androidInjector(): DispatchingAndroidInjector<Any> =fragmentInjector

    override fun layoutId()=ge.lb.mobilebank.R.layout.fragment_confirm_penalty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(ge.lb.mobilebank.R.string.review_transfer)
        // Attach must come before the listeners below, because they and the text watcher call
        // straight into the presenter.
        presenter.attach(this)
        requireView().findViewById<Button>(R.id.confirmButton).setOnClickListener {
            // The digipass route is taken only when all four checks hold: the phone number equals
            // the token, Authy is enabled, the device is registered and no signature has been
            // completed yet. Otherwise the presenter handles confirmation on its own.
            if(presenter.getPhoneNumber()==presenter.getRalriVelToken()&&presenter.isAuthyEnabled()&&presenter.isDeviceRegistered()&&!presenter.isSignatureCompleted()){
                // The first callback starts the PIN activity, whose answer arrives in
                // onActivityResult. Approval without a signature runs only when biometrics are
                // unavailable, and approval with a signature only when they are available. With
                // biometrics available, the key alias is presenter.sub; otherwise it is null.
                requireActivity().showDigipassBiometric({ PinPassDummyActivity.startForResult(this,requestCode) },
                    {
                        if(!presenter.isBiometricAvailable()){
                            presenter.approveWithSignature()
                        }
                    },
                    onSignature = { signature ->
                        if(presenter.isBiometricAvailable()){
                            presenter.approveWithSignature(signature)
                        }
                    },
                    keyAlias = if(presenter.isBiometricAvailable()) presenter.sub else null,
                    blockedByFingerprint = true)
            } else{
                presenter.onConfirmClicked()
            }
        }
        // Caps both typed and programmatically set codes at four characters.
        requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).filters= arrayOf(InputFilter.LengthFilter(4))
        requireView().findViewById<TextView>(R.id.resendCodeText).setOnClickListener {
            // The retriever is restarted before the resend so the new SMS can be picked up. The
            // input is cleared so an old code cannot be submitted.
            requireActivity().startSmsRetriever()
            presenter.onResendClicked()
            requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).setText("")
        }
        // Goes back to method selection through onCancel and requests a fresh code, with the
        // progress bar shown while that runs.
        requireView().findViewById<ImageView>(R.id.resetMethodButton).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }
        requireView().findViewById<ImageView>(R.id.digipassRetryButton).setOnClickListener {
            updateConfirmState()

        }
        // Starts listening for an incoming SMS as soon as the view exists; the matching broadcast
        // is handled by smsReceiver.
        requireActivity().startSmsRetriever()
    }

    /**
     * Digipass path: this runs when the phone number matches the token and the device is
     * registered. It re-enables the retry button and, when Authy is not enabled, asks for
     * biometric or PIN and then requests a TOTP, which comes back through onTOTPReceived. Any
     * other case turns validation off, which makes handleDigipassEvent ignore incoming events, and
     * asks the presenter to check the status when Authy is enabled.
     */
    private fun updateConfirmState(){
        if(presenter.getPhoneNumber()==presenter.getRalriVelToken()&&presenter.isDeviceRegistered()){
            requireView().findViewById<ImageView>(R.id.digipassRetryButton).isEnabled=true

            if(presenter.isAuthyEnabled().not()){
                requireActivity().showDigipassBiometric({ PinPassDummyActivity.startForResult(this,requestCode) },
                    { presenter.requestTotp(this) })
            }
        } else{
            presenter.setValidationRequired(false)
            if(presenter.isAuthyEnabled()){
                presenter.checkValidationStatus()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun showSelectedAccount(account: AccountModel) {
        requireView().findViewById<TextView>(R.id.accountNameText).text=account.friendlyName
        // The balance is shown with toString, unlike the amounts, which go through formatAmount.
        requireView().findViewById<TextView>(R.id.accountBalanceText).text=account.balance.toString()
    }

    override fun showPenaltyType(penaltyType: String) {
        requireView().findViewById<TextView>(R.id.penaltyTypeText).text=penaltyType
    }

    @SuppressLint("SetTextI18n")
    override fun showCommission(amountInfo: BillingCommissionResponse) {
        requireView().findViewById<TextView>(R.id.amountText).text=amountInfo.amount.formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)
        requireView().findViewById<TextView>(R.id.commissionText).text=amountInfo.commission.formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)
        // The total is summed before formatting, so rounding happens once. For example, amount
        // 10.5 and commission 0.75 give 11.25, which is passed to formatAmount(2).
        requireView().findViewById<TextView>(R.id.totalAmountText).text=(amountInfo.amount+amountInfo.commission).formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)
    }

    override fun showDescription(description: String) {
        requireView().findViewById<TextView>(R.id.descriptionText).text=description
    }

    override fun showIdentifier(identifier: String) {
        requireView().findViewById<TextView>(R.id.identifierText).text=identifier
    }

    override fun showApproveResult(approveResultModel: ApproveResultModel) {
        MainActivity.start(requireActivity(),approveResultModel)
    }

    /**
     * Reports failure with a locally built "error" model flagged false instead of a presenter
     * result.
     */
    fun showApproveError(){
        MainActivity.start(requireContext(), ApproveResultModel("","error",false,""))
    }

    /**
     * Leaves this screen by starting MainActivity with a "Pending" model flagged true.
     */
    override fun hideProviders() {
        MainActivity.start(requireActivity(), ApproveResultModel("","Pending",true,""))
    }


    override fun showError(error: String) {
        requireActivity().showHtmlDialog(error,null)
    }

    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    /**
     * Only shows the request-sent message; no field is reset here.
     */
    override fun clearParameters() {
        showMessage(ge.lb.mobilebank.R.string.digital_pass_request_sent)
    }

    /**
     * When Authy is not enabled, the code is typed into authyCodeCard; when it is enabled, the
     * push card is shown instead. Confirm and retry start disabled. The text watcher and the
     * updateConfirmState call at the end can then re-enable them.
     */
    override fun onAuthySelected() {
        requireView().findViewById<CardView>(R.id.smsCard).visibility= View.GONE
        if(presenter.isAuthyEnabled().not()){
            requireView().findViewById<CardView>(R.id.authyCodeCard).visibility= View.VISIBLE
        } else{
            requireView().findViewById<CardView>(R.id.authyPushCard).visibility= View.VISIBLE
        }
        requireView().findViewById<Button>(R.id.confirmButton).isEnabled=false
        requireView().findViewById<ImageView>(R.id.digipassRetryButton).isEnabled=false
        requireView().findViewById<TextInputEditText>(R.id.authyCodeInput).addTextChangedListener(textWatcher)
        updateConfirmState()

    }

    /**
     * Confirm stays disabled until typing makes the presenter call setSubmitEnabled.
     */
    override fun onOtpSelected() {
        requireView().findViewById<CardView>(R.id.authyCodeCard).visibility= View.GONE
        requireView().findViewById<CardView>(R.id.smsCard).visibility= View.VISIBLE
        requireView().findViewById<Button>(R.id.confirmButton).isEnabled=false
        requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).addTextChangedListener(textWatcher)
    }

    /**
     * onCancel and hideProgress flip the same two layouts in opposite directions. The progress bar
     * itself is controlled only by setProgressVisible.
     */
    override fun onCancel() {
        requireView().findViewById<ConstraintLayout>(R.id.methodSelectionLayout).visibility=View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.codeInputLayout).visibility=View.GONE
    }

    override fun hideProgress() {
        requireView().findViewById<ConstraintLayout>(R.id.methodSelectionLayout).visibility=View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.codeInputLayout).visibility=View.VISIBLE

    }

    /**
     * Relabels the rows for a parking service and hides the description row, since
     * showDescription's text is not wanted in this case.
     */
    override fun showParkingCompany() {
        requireView().findViewById<TextView>(R.id.penaltyTypeLabel).setText(ge.lb.mobilebank.R.string.name_of_service_)
        requireView().findViewById<TextView>(R.id.identifierLabel).setText(ge.lb.mobilebank.R.string.identification)
        requireView().findViewById<TextView>(R.id.descriptionLabel).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.descriptionText).visibility=View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun showCarPaymentOrder(amountInfo: CarPaymentOrder) {
        requireView().findViewById<TextView>(R.id.amountText).text=amountInfo.amount.formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)
        requireView().findViewById<TextView>(R.id.commissionText).text=amountInfo.commission.formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)
        requireView().findViewById<TextView>(R.id.totalAmountText).text=(amountInfo.amount+amountInfo.commission).formatAmount(2)+" "+getString(ge.lb.mobilebank.R.string.gel_symbol)

    }

    // request code used when starting the digital pass PIN screen
    private val requestCode: Int =1

    /**
     * The PIN result is split by the two-factor flag. For biometric=true with two-factor required,
     * methods-pending is false and biometric-active is true. With two-factor not required, the
     * reverse holds. With biometric=false, both are false.
     */
    fun onPinChecked(isBiometic: Boolean){
        hideFragmentFrame()
        presenter.setMethodsPending(isBiometic.and(!presenter.isTwoFactorRequired()))
        presenter.setBiometricActive(isBiometic.and(presenter.isTwoFactorRequired()))
        presenter.onConfirmClicked()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showAgreement(sub: String) {
        hideFragmentFrame()
        biometricPrompt= showBiometricFromFragment(sub,getString(ge.lb.mobilebank.R.string.confirm),object : BiometricPrompt.AuthenticationCallback(){
            @SuppressLint("RestrictedApi")
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // After lockout, the prompt is cancelled and a dialog is shown on the UI thread.
                // PIN entry opens when that dialog is dismissed.
                if(errorCode== BiometricPrompt.ERROR_LOCKOUT){
                    biometricPrompt?.cancelAuthentication()
                    requireActivity().runOnUiThread {
                        requireActivity().showHtmlDialog(getString(ge.lb.mobilebank.R.string.fingerprint_block_text_3),null,dismissListener = {showPinCode()})
                    }
                }
                // The negative button switches to PIN entry in the biometric-confirmation mode.
                if(errorCode==BiometricPrompt.ERROR_NEGATIVE_BUTTON){
                    showPinCode(true)
                }
            }


            // The signature is null when the prompt was shown without a crypto object. It is
            // passed on the UI thread either way.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                requireActivity().runOnUiThread {
                    presenter.validateBiometric(result.cryptoObject?.signature)
                }
            }
        })
    }

    /**
     * The PIN mode follows the flag, and the fragment is always added to the back stack, so
     * hideFragmentFrame can pop it.
     */
    override fun showPinCode(isBiometric: Boolean) {
        showFragment(PinCodeFragment.newInstance(presenter.getPaymentId(),if(isBiometric) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION),true)
    }

    /**
     * Popping an empty back stack has no effect, so this is harmless when no PIN fragment is open.
     */
    fun hideFragmentFrame(){
        requireView().findViewById<FrameLayout>(R.id.fragmentContainer).visibility= View.GONE
        childFragmentManager.popBackStackImmediate()
    }

    /**
     * The back-stack tag is the fragment's class name. popBackStackImmediate(tag, 0) returns true
     * when an entry with that tag exists, leaving that instance on top, and the new frag is then
     * discarded. Otherwise flContent is replaced. Without addBackstack, a later call cannot find
     * the entry and replaces again.
     */
    private fun showFragment(frag: Fragment, addBackstack: Boolean){
        requireView().findViewById<FrameLayout>(R.id.fragmentContainer).visibility= View.VISIBLE
        val backStackTag=frag.javaClass.name
        if(!childFragmentManager.popBackStackImmediate(backStackTag,0)){
            val transaction=childFragmentManager.beginTransaction()
            transaction.replace(ge.lb.mobilebank.R.id.flContent,frag)
            if(addBackstack){
                transaction.addToBackStack(backStackTag)
            }
            transaction.commit()
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility=if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setSubmitEnabled(isEnable: Boolean) {
        requireView().findViewById<Button>(R.id.confirmButton).isEnabled=isEnable
    }

    override fun setContinueEnabled(isEnable: Boolean) {
        // GONE removes the continue area from the layout entirely when disabled.
        requireView().findViewById<View>(R.id.continueLayout).visibility=if(isEnable) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The event receiver is registered here but unregistered in onStop, not in onPause.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(eventReceiver, IntentFilter(MainConstants.getTwilioReceiverAction()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this fragment's PIN request with RESULT_OK and a "success" result continues. Every
        // other result is ignored without feedback.
        if(requestCode==this.requestCode&&resultCode== Activity.RESULT_OK){
            if("success"==data?.getStringExtra("result")){
                // Without Authy, a TOTP is requested and lands in onTOTPReceived. With Authy,
                // approval proceeds with no signature argument.
                if(!presenter.isAuthyEnabled()){
                    presenter.requestTotp(this)
                } else{
                    presenter.approveWithSignature()
                }
            }
        }
    }

    /**
     * Returns true only when validation is required and the presenter matches the event to this
     * payment, in which case its approval request is stored. Otherwise the event is dropped.
     */
    fun handleDigipassEvent(event: ApprovalRequestEvent): Boolean{
        if(presenter.isValidationRequired()){
            if(presenter.isEventForPayment(event)){
                presenter.setApprovalRequest(event.approvalRequest)
                return true
            }
            return false
        }
        return false
    }

    override fun showRetry() {
        requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).setText("")
    }

    /**
     * The authenticator card takes priority over the SMS card, and the code is trimmed. When
     * neither card is visible, for example while the push card is shown, the result is an empty
     * string.
     */
    override fun getIdentifier(): String {
        return if(requireView().findViewById<CardView>(R.id.authyCodeCard).visibility== View.VISIBLE){
            requireView().findViewById<TextInputEditText>(R.id.authyCodeInput).text.toString().trim()
        } else if(requireView().findViewById<CardView>(R.id.smsCard).visibility== View.VISIBLE){
            requireView().findViewById<TextInputEditText>(R.id.smsCodeInput).text.toString().trim()
        } else{
            ""
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(smsReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(eventReceiver)
    }

    override fun onTOTPReceived(totp: String?) {
        // Setting the text fires the shared text watcher if it is attached, which may enable
        // confirm. A null TOTP leaves the field empty.
        requireView().findViewById<TextInputEditText>(R.id.authyCodeInput).setText(totp)
    }

    override fun onTOTPError(exception: Exception?) {

    }
}
