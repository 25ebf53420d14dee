/*
 * Shows the confirmation screen for a micro business loan request and lets the user confirm it
 * with an SMS code, a TOTP code, a push approval, biometrics or a PIN. A presenter, attached in
 * onViewCreated, drives the screen through the ConfirmView callbacks. It appends summary, revenue,
 * liability, contact and distribution sections to llParameters, switches between the
 * method-selection and code-input panels, and enables the confirm button. Two local broadcast
 * receivers bring in outside input: one fills etSmsCode while the fragment is started, and the
 * other routes push approvals while it is resumed. The PIN screen is hosted as a child fragment in
 * flContent, and getIban reads the entered code back from whichever code card is visible.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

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
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.textfield.TextInputEditText
import com.twilio.auth.external.TOTPCallback

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import app.ui.binding2.LoanContactPersonBinding
import app.ui.binding2.LoanDistributionPlaceBinding
import app.ui.binding2.LoanGroupsHeaderBinding
import app.ui.binding2.LoanLiabilityItemBinding2
import app.ui.binding2.LoanRequestParametersBinding
import app.ui.binding2.LoanRevenueItemBinding2
import app.ui.binding2.MbLoanConfirmBinding

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showBiometricFromFragment
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity

/**
 * Implements ConfirmView so the presenter can drive the screen, TOTPCallback to receive generated
 * codes, and HasAndroidInjector so child fragments are injected from fragmentInjector.
 */
class MicroBusinessLoanConfirmFragment :
    BaseFragment2<MicroLoanApprovalPresenter>(),
    ConfirmView,
    TOTPCallback,
    HasAndroidInjector {

    companion object {
        /**
         * Stores the request model in the arguments bundle under "mb_loan_request_model", which
         * the framework restores when it re-creates the fragment.
         */
        fun newInstance(loanRequestModel: MBLoanRequestModel): MicroBusinessLoanConfirmFragment {
            return MicroBusinessLoanConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mb_loan_request_model", loanRequestModel)
                }
            }
        }
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Registered only between onResume and onPause, so push events reach handleDigipassPush only
     * while the screen is in front.
     */
    private val digipassReceiver = DigipassResultReceiver()
    /**
     * Used to start PinPassDummyActivity and matched again in onActivityResult, so results from
     * other activities are ignored.
     */
    private val requestCode = 1

    /**
     * Shared by etSmsCode and etTotpCode; every edit asks the presenter to re-evaluate whether
     * confirming is allowed.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateConfirmEnabled()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroy; confirmBinding throws IllegalStateException if
     * it is read outside that window.
     */
    private var binding: MbLoanConfirmBinding? = null
    private val confirmBinding get() = binding ?: error("Required value was null.")

    /**
     * Kept so the lockout branch of the authentication callback can cancel the prompt it belongs
     * to.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    // Puts the code from an incoming SMS into the SMS code field
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If the broadcast carries no such extra, it is ignored; otherwise the digits are
            // written and the keyboard is hidden.
            intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractDigits()?.let { text ->
                requireView().findViewById<TextInputEditText>(R.id.etSmsCode).setText(text)
                hideKeyboard()
            }
        }
    }

    /**
     * Needs the view to exist, and is therefore called from onViewCreated after the presenter is
     * attached, so every listener it wires can reach the presenter.
     */
    private fun initViews() {
        (requireActivity() as AppCompatActivity).apply {
            // Makes the binding's toolbar the activity's action bar and shows the up arrow.
            setSupportActionBar(confirmBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        confirmBinding.apply {
            toolbar.title = getString(R.string.mb_loan_toolbar_title_checking_requisition)

            // Checking the box asks the presenter for a code through onResendClicked and then
            // disables the box, so this fires at most once per view and the box cannot be
            // unchecked.
            cbTerms.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.onResendClicked()
                    cbTerms.isEnabled = false
                }
            }

            btnConfirm.setOnClickListener {
                // The push/biometric path runs only when the user's phone number equals
                // getRalriVelId, authy is enabled, the device is registered and biometrics are not
                // yet confirmed. In every other case it falls through to onConfirmClicked.
                if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() && presenter.isAuthyEnabled() && presenter.isDeviceRegistered()) {
                    if (!presenter.isBiometricConfirmed()) {
                        // drawRalriVel opens PinPassDummyActivity for a result, and drawRalriVel1
                        // confirms without a signature when biometrics are unavailable.
                        // onSignature forwards the signature only when they are available, and the
                        // key alias is passed only in that case as well.
                        requireActivity().showDigipassBiometric(
                            drawRalriVel = {
                                PinPassDummyActivity.startForResult(this@MicroBusinessLoanConfirmFragment, requestCode)
                            },
                            drawRalriVel1 = { if (!presenter.isBiometricAvailable()) presenter.confirmBiometric() },
                            onSignature = { signature ->
                                if (presenter.isBiometricAvailable()) presenter.confirmBiometric(signature)
                            },
                            keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                            blockedByFingerprint = true
                        )
                        // Skips onConfirmClicked here; confirmation continues from the callbacks
                        // above or from onActivityResult.
                        return@setOnClickListener
                    }
                }
                presenter.onConfirmClicked()
            }
        }

        // Caps the SMS code at four characters.
        requireView().findViewById<TextInputEditText>(R.id.etSmsCode).filters =
            arrayOf(InputFilter.LengthFilter(4))

        // Restarts the SMS retriever before requesting a new code so the next message is caught,
        // then clears the stale code.
        requireView().findViewById<TextView>(R.id.tvResendSms).setOnClickListener {
            requireActivity().startSmsRetriever()
            presenter.onResendClicked()
            requireView().findViewById<TextInputEditText>(R.id.etSmsCode).setText("")
        }

        // Shows progress, returns to the method-selection panel through onCancel, and calls
        // onResendClicked.
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            setProgressVisible(true)
            onCancel()
            presenter.onResendClicked()
        }

        requireView().findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            validateAndConfirm()
        }

        // Starts listening for the SMS as soon as the view is set up, before any resend.
        requireActivity().startSmsRetriever()
    }

    /**
     * Ignores intents that carry no ApprovalRequestEvent under twilioReceiverExtra.
     */
    inner class DigipassResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableExtra<ApprovalRequestEvent>(MainConstants.twilioReceiverExtra)
                ?.also { event ->
                    handleDigipassPush(event)
                }
        }
    }

    private fun validateAndConfirm() {
        // When the user matches and the device is registered, ivConfirm is enabled. If authy is
        // not enabled, a biometric/PIN prompt is then shown, and its success path requests a TOTP
        // with this fragment as the callback, so the code arrives in onTOTPReceived.
        if (presenter.getUserPhoneNumber() == presenter.getRalriVelId() && presenter.isDeviceRegistered()) {

            requireView().findViewById<ImageView>(R.id.ivConfirm).isEnabled = true

            if (!presenter.isAuthyEnabled()) {
                requireActivity().showDigipassBiometric(
                    drawRalriVel = { PinPassDummyActivity.startForResult(this, requestCode) },
                    drawRalriVel1 = { presenter.requestTotp(this) })
            }
        } else {
            // Otherwise no OTP is required, and the presenter checks the validation status only
            // when authy is enabled.
            presenter.setOtpRequired(false)
            if (presenter.isAuthyEnabled()) presenter.checkValidationStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for this fragment's request code, RESULT_OK and a "result" extra equal to
        // "success"; cancellation or missing data is ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data?.getStringExtra(
                "result"
            ) == "success"
        ) {
            // Mirrors validateAndConfirm: without authy a TOTP is requested, and with authy the
            // biometric confirmation proceeds without a signature.
            if (!presenter.isAuthyEnabled()) {
                presenter.requestTotp(this)
            } else {
                presenter.confirmBiometric()
            }
        }
    }

    private fun handleDigipassPush(event: ApprovalRequestEvent) {
        // A push is adopted as this operation's approval request only when an OTP is required and
        // the presenter recognises the event. Every other push is still shown as a system
        // notification, so unrelated approvals are not lost.
        if (presenter.isOtpRequired()) {
            if (presenter.isOperationEvent(event)) {
                presenter.setApprovalRequest(event.approvalRequest)
            } else {
                RalriVelNotifier.showApprovalNotification(
                    requireContext(),
                    null,
                    getString(R.string.digital_pass_push_text),
                    event.approvalRequest
                )
            }
        } else {
            RalriVelNotifier.showApprovalNotification(
                requireContext(),
                null,
                getString(R.string.digital_pass_push_text),
                event.approvalRequest
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mb_loan_confirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through the binding here rather than from layoutId, and
        // confirmBinding depends on this assignment.
        binding = MbLoanConfirmBinding.inflate(inflater, container, false)
        return confirmBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this point confirmBinding throws, so no callback may touch it once the fragment is
        // destroyed.
        binding = null
    }

    /**
     * The digipass receiver is registered in onResume and removed in onPause.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            digipassReceiver,
            IntentFilter(MainConstants.twilioReceiverAction)
        )
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(digipassReceiver)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            smsReceiver,
            IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION")
        )
    }

    /**
     * The SMS receiver is removed here, and the digipass receiver in onPause, so none of them can
     * touch the view after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(smsReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first means that initViews and any early presenter callback find the view in
        // place.
        presenter.attach(this)
        initViews()
        // Makes links inside the terms text respond to taps.
        confirmBinding.tvConsumerLoanTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when it
        // toggles.
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility =
            if (isVisible) View.VISIBLE
            else View.INVISIBLE
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        confirmBinding.btnConfirm.isEnabled = isEnabled
    }

    override fun onCancel() {
        // The reverse of hideProgress: shows method selection and hides code input.
        requireView().findViewById<ConstraintLayout>(R.id.clMethodSelection).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.clCodeInput).visibility = View.GONE
    }

    /**
     * Shows the SMS card instead of the TOTP card and disables confirm until the watcher on
     * etSmsCode prompts the presenter to re-evaluate.
     */
    override fun onOtpSelected() {
        requireView().findViewById<CardView>(R.id.cvTotpCode).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cvSmsCode).visibility = View.VISIBLE
        confirmBinding.btnConfirm.isEnabled = false

        requireView().findViewById<TextInputEditText>(R.id.etSmsCode).addTextChangedListener(textWatcher)
    }

    /**
     * Hides the SMS card and shows the TOTP card when authy is off, or cvRalriVel when it is on.
     * Both confirm controls are disabled before validateAndConfirm runs, and that method may
     * re-enable ivConfirm.
     */
    override fun onAuthySelected() {
        requireView().findViewById<CardView>(R.id.cvSmsCode).visibility = View.GONE

        if (!presenter.isAuthyEnabled()) {
            requireView().findViewById<CardView>(R.id.cvTotpCode).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cvRalriVel).visibility = View.VISIBLE
        }

        confirmBinding.btnConfirm.isEnabled = false
        requireView().findViewById<ImageView>(R.id.ivConfirm).isEnabled = false
        requireView().findViewById<TextInputEditText>(R.id.etTotpCode).addTextChangedListener(textWatcher)

        validateAndConfirm()
    }

    override fun onTOTPReceived(code: String?) {
        // Writing the code triggers textWatcher, so the presenter re-evaluates the confirm state;
        // a null code leaves the field empty.
        requireView().findViewById<TextInputEditText>(R.id.etTotpCode).setText(code)
    }

    override fun onTOTPError(error: Exception?) {

    }

    override fun getStringRes(resId: Int): String {
        return getString(resId)
    }

    override fun showError(error: String) {
        requireActivity().showHtmlDialog(error)
    }

    /**
     * Delegates to the base fragment's showMessage.
     */
    override fun showMessage8(message: String) = showMessage(message)

    fun openErrorScreen() {
        // Opens MainActivity with an ApproveResultModel whose second field is "error" and whose
        // flag is false.
        MainActivity.start(
            requireContext(),
            ApproveResultModel("", "error", false, "")
        )
    }

    /**
     * Appends a distribution-place header and a row with region and branch to llParameters.
     * Nothing is cleared first, so each call adds another section after the existing ones.
     */
    override fun showDialog(region: String, branch: String) {
        confirmBinding.apply {
            // Inflated against root only for layout params (attachToRoot is false); the view is
            // then added to llParameters explicitly.
            val groupsHeaderBinding = LoanGroupsHeaderBinding.inflate(LayoutInflater.from(root.context), root, false)
            groupsHeaderBinding.apply {
                topDivider.visibility = View.VISIBLE
                titleText.text = getString(R.string.mb_loan_confirm_distribution_place_title)
            }
            llParameters.addView(groupsHeaderBinding.root)

            val distributionPlaceBinding =
                LoanDistributionPlaceBinding.inflate(LayoutInflater.from(root.context), root, false)

            distributionPlaceBinding.apply {
                this.regionText.text = region
                this.branchText.text = branch
            }
            llParameters.addView(distributionPlaceBinding.root)
        }
    }

    override fun showApproveResult(approveResultModel: ApproveResultModel) {
        MainActivity.start(requireContext(), approveResultModel)
    }

    /**
     * Appends a contact-person section; a null phoneNumber leaves the number text empty.
     */
    override fun showNotice(name: String, phoneNumber: String?) {
        confirmBinding.apply {
            val groupsHeaderBinding = LoanGroupsHeaderBinding.inflate(LayoutInflater.from(root.context), root, false)
            groupsHeaderBinding.apply {
                topDivider.visibility = View.VISIBLE
                titleText.text = getString(R.string.mb_loan_confirm_contact_person_title)
            }
            llParameters.addView(groupsHeaderBinding.root)

            val contactPersonBinding = LoanContactPersonBinding.inflate(LayoutInflater.from(root.context), root, false)
            contactPersonBinding.apply {
                this.contactPerson.text = name
                this.contactPersonNumber.text = phoneNumber
            }
            llParameters.addView(contactPersonBinding.root)
        }
    }

    /**
     * Appends a header and then one row per liability; an empty list leaves only the header.
     */
    override fun showLiabilities(liabilities: List<ConfirmLiabilityWrapper>) {
        confirmBinding.apply {
            val groupsHeaderBinding = LoanGroupsHeaderBinding.inflate(LayoutInflater.from(root.context), root, false)
            groupsHeaderBinding.apply {
                topDivider.visibility = View.VISIBLE
                titleText.text = getString(R.string.mb_loan_confirm_liabilities_title)
            }
            llParameters.addView(groupsHeaderBinding.root)

            liabilities.forEach { liab ->
                val liabilityBinding = LoanLiabilityItemBinding2.inflate(LayoutInflater.from(root.context), root, false)
                liabilityBinding.apply {
                    this.financialInstitution.text = liab.financialInstitueName
                    // Joins the parts as-is. For example, type "Mortgage", amount 1500 and
                    // currency "GEL" give "Mortgage - 1500 GEL".
                    this.liabilityTypeAndAmount.text =
                        liab.loanTypeName + " - " + liab.liabilityAmount + " " + liab.currencyName
                }

                llParameters.addView(liabilityBinding.root)
            }
        }
    }

    override fun showRevenues(revenueList: List<MBLoanRevenueModel>) {
        confirmBinding.apply {
            val groupsHeaderBinding = LoanGroupsHeaderBinding.inflate(LayoutInflater.from(root.context), root, false)
            groupsHeaderBinding.apply {
                topDivider.visibility = View.VISIBLE
                titleText.text = getString(R.string.mb_loan_confirm_revenue_title)
            }
            llParameters.addView(groupsHeaderBinding.root)

            revenueList.forEach { revenue ->
                val revenueItemBinding = LoanRevenueItemBinding2.inflate(LayoutInflater.from(root.context), root, false)
                // The when covers all four revenue types, so every row gets a localized type
                // title.
                revenueItemBinding.tvRevenueTypeTitle.text = when (revenue.typeOfRevenue) {
                    MBLoanRevenueTypes.BusinessAgro -> revenueItemBinding.root.context.getString(
                        R.string.mb_loan_select_revenue_type_business_agro
                    )

                    MBLoanRevenueTypes.SelfEmployed -> revenueItemBinding.root.context.getString(
                        R.string.mb_loan_select_revenue_type_self_employed
                    )

                    MBLoanRevenueTypes.Salary -> revenueItemBinding.root.context.getString(R.string.mb_loan_select_revenue_type_salary)
                    MBLoanRevenueTypes.OtherIncome -> revenueItemBinding.root.context.getString(R.string.mb_loan_select_revenue_type_other)
                }

                // Here the amount goes through formatAmount(2) and is followed by the currency
                // symbol string, unlike the raw amount in showLoanSummary.
                revenueItemBinding.tvRevenueTitleAndAmount.text =
                    revenue.revenueDescription + " - " + revenue.revenueAmount.formatAmount(2) + " " + getString(
                        R.string.gel_symbol
                    )

                val documentName = revenue.displayAttachmentName()
                // The document line is hidden when the revenue has no attachment name to display.
                if (documentName == null) {
                    revenueItemBinding.tvRevenueType.visibility = View.GONE
                } else {
                    revenueItemBinding.tvRevenueType.text = documentName
                }

                llParameters.addView(revenueItemBinding.root)
            }
        }
    }

    /**
     * Adds the header first and then the parameters row, even though the row is inflated first.
     * Unlike the other sections, this header keeps its default divider visibility.
     */
    override fun showLoanSummary(amount: Double, period: Int, dateValue: Int) {
        confirmBinding.apply {
            val loanRequestParametersBinding =
                LoanRequestParametersBinding.inflate(LayoutInflater.from(root.context), root, false)

            // The Double is printed directly, so 5000.0 shows as "5000.0" followed by the currency
            // symbol.
            loanRequestParametersBinding.tvAmount.text = "$amount ${getString(R.string.gel_symbol)}"
            loanRequestParametersBinding.tvPeriod.text = "$period ${getString(R.string.month)}"
            // dateValue is shown as a bare integer with no formatting.
            loanRequestParametersBinding.tvDate.text = "$dateValue"

            val groupsHeaderBinding = LoanGroupsHeaderBinding.inflate(LayoutInflater.from(root.context), root, false)
            groupsHeaderBinding.titleText.text = getString(R.string.mb_loan_parameters_title)
            llParameters.addView(groupsHeaderBinding.root)

            llParameters.addView(loanRequestParametersBinding.root)
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }

    override fun showSuccess(isSuccess: Boolean) {

    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        // Closes any PIN child fragment before the prompt is shown.
        hideFragment()

        val confirm = getString(R.string.confirm)

        biometricPrompt = showBiometricFromFragment(
            sub,
            confirm,
            callback = object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled, and an explanatory dialog is shown on
                    // the UI thread; the PIN screen opens only after that dialog is dismissed.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {

                        biometricPrompt?.cancelAuthentication()

                        requireActivity().runOnUiThread {
                            requireActivity().showHtmlDialog(
                                message = getString(R.string.fingerprint_block_text_3),
                                dismissListener = {
                                    showPinCode()
                                }
                            )
                        }
                    }

                    // The negative button switches to PIN entry in biometric-confirmation mode.
                    // All other error codes are ignored.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        showPinCode(withBiometric = true)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Passes the signature from the crypto object, or null if there is none, to
                    // the presenter on the UI thread.
                    requireActivity().runOnUiThread {
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            }
        )
    }

    fun hideFragment() {
        // Hides the container and pops the top entry of the child back stack; popBackStack is
        // asynchronous.
        confirmBinding.flContent.visibility = View.GONE
        childFragmentManager.popBackStack()
    }

    override fun showPinCode(withBiometric: Boolean) {
        // The PIN screen receives the presenter's payment id, and the mode depends on whether it
        // was reached from the biometric prompt.
        showFragment(
            PinCodeFragment.newInstance(
                presenter.getPaymentId(),
                if (withBiometric) {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                } else {
                    AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
                }
            ),
            true
        )
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        confirmBinding.flContent.visibility = View.VISIBLE

        // The class name serves as the back-stack tag, so one entry exists per fragment type.
        val tag = fragment::class.java.name

        // If an entry with this tag is already on the stack, the stack is popped back to it (flag
        // 0 keeps that entry) and the new instance is discarded. Only when no entry is found is a
        // replace transaction committed.
        if (!childFragmentManager.popBackStackImmediate(tag, 0)) {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.replace(R.id.flContent, fragment)

            if (addToBackStack) {
                // Without addToBackStack the tag is never recorded, so the next call replaces the
                // fragment again instead of reusing it.
                fragmentTransaction.addToBackStack(tag)
            }
            fragmentTransaction.commit()
        }
    }

    override fun finishScreen() {
        showMessage(R.string.digital_pass_request_sent)
    }

    override fun hideProgress() {
        requireView().findViewById<ConstraintLayout>(R.id.clMethodSelection).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.clCodeInput).visibility = View.VISIBLE
    }

    /**
     * Called when the PIN/push flow ends, after which the child fragment is hidden.
     */
    fun completeDigipassFlow(isSuccessful: Boolean) {
        hideFragment()

        // Success with approval required gives codeSubmitted false and biometricAttempted true.
        // Success without approval required gives the reverse. A failure sets both flags false.
        presenter.setCodeSubmitted(isSuccessful && !presenter.isApprovalRequired())
        presenter.setBiometricAttempted(isSuccessful && presenter.isApprovalRequired())

        // Re-runs confirmation with the updated flags.
        presenter.onConfirmClicked()
    }

    override fun setLoading(isLoading: Boolean) {
        // Toggles the included ralriVelMain layout instead of the progress bar.
        confirmBinding.ralriVelMain.root.visibility =
            if (isLoading) View.VISIBLE
            else View.GONE
    }

    override fun getIban(): String {
        // Returns the trimmed code from the visible card, checking the TOTP card first. If neither
        // card is visible it returns "".
        return when {
            requireView().findViewById<CardView>(R.id.cvTotpCode).visibility == View.VISIBLE -> {
                requireView().findViewById<TextInputEditText>(R.id.etTotpCode).text.toString().trim()
            }

            requireView().findViewById<CardView>(R.id.cvSmsCode).visibility == View.VISIBLE -> {
                requireView().findViewById<TextInputEditText>(R.id.etSmsCode).text.toString().trim()
            }

            else -> ""
        }
    }
}
