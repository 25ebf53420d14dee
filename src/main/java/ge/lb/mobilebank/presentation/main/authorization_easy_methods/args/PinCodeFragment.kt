/*
 * Runs a five-digit PIN keypad that confirms operations for many host activities, and signs
 * operation ids with a key pair that is unlocked by the typed PIN. Each keypad tap goes to the
 * presenter, which calls back view methods such as appendDigit, removeLastDigit, clearPinCode,
 * setLoading and showSubtitle. Those callbacks that report outcomes to the host check the
 * activity's concrete type and call that host's own method. Any host not listed in a `when` is
 * silently skipped. The binding is created in onCreateView, and the presenter is attached in
 * onViewCreated before any listener is set, so user input cannot reach the presenter earlier.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.PincodeBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.signOperation
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesActivity
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivity
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.IDPhoneTransferConfirm
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmPreApprovedLoanActivity
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivity
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature

/**
 * The view half of a presenter pair: it holds no PIN state of its own, because the digits live
 * only in the five text fields, and getPinCode rebuilds the PIN from them on demand.
 */
class PinCodeFragment :
    BaseFragment2<PinCodeEnterPresenter>(),
    PinCodeView {

    companion object {
        /**
         * Every parameter has a default, so newInstance() alone gives a non-settings ADD-mode
         * screen with no signature or operation id, and those null strings are stored as nulls in
         * the bundle.
         */
        fun newInstance(
            isFromSettings: Boolean = false,
            biometricSignature: String? = null,
            operationId: String? = null,
            pinCodeMode: AuthorizationEasyMethodsActivity.PinCodeMode = AuthorizationEasyMethodsActivity.PinCodeMode.ADD
        ) = PinCodeFragment().apply {
            // These bundle keys are plain string literals, so any code that reads the arguments
            // must use the same spellings exactly; the mode enum is stored through Serializable.
            arguments = Bundle().apply {
                putBoolean("is_from_settings", isFromSettings)
                putString("biometric_signature", biometricSignature)
                putString("operation_id", operationId)
                putSerializable("pin_code_mode", pinCodeMode)
            }
        }

    }

    override fun layoutId() = R.layout.activity_pincode

    /**
     * Assigned in onCreateView; any access before that, such as a presenter callback arriving
     * earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PincodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PincodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before initViews means no click listener exists yet while the presenter is
        // unattached, so every tap is delivered to an attached presenter.
        presenter.attach(this)

        initViews()
    }

    /**
     * Returns the host activity cast to Context; while the fragment is detached the activity is
     * null and the cast throws.
     */
    override fun getContext(): Context {
        return activity as Context
    }

    override fun showStatusText(textResource: Int) {
        binding.tvPincodeTitle.setText(textResource)
    }

    /**
     * Despite its name, this method leaves the digit fields alone and shows an "operation
     * canceled" error dialog; the lambda runs from that dialog and sends each known host to its
     * own error or exit path.
     */
    override fun clearPinInput() {
        val fragmentActivity = requireActivity()
        val message = getString(R.string.error_text_operation_canceled)
        val errorTitle = getString(R.string.error_)

        fragmentActivity.showHtmlDialog(
            message, null, errorTitle,
            { dialog ->

                when (fragmentActivity) {
                    is AuthorizationEasyMethodsActivity -> {
                        fragmentActivity.openMainScreen(false)
                    }

                    is IDPhoneTransferConfirm -> {
                        fragmentActivity.showErrorResult()
                    }

                    is ConfirmTransferActivity -> {
                        fragmentActivity.openMainScreen()
                    }

                    is P2PConfirmTransferActivity -> {
                        fragmentActivity.finish()
                    }

                    is ConfirmAutomaticPaymentActivity -> {
                        fragmentActivity.showErrorResult()
                    }

                    is ConfirmUtilitiesActivity -> {
                        fragmentActivity.showErrorResult()
                    }

                    is ResetCardPinConfirmActivity -> {
                        fragmentActivity.showMainScreenWithError()
                    }

                    is CreditInfoAgreementActivity -> {
                        fragmentActivity.openMainWithError()
                    }

                    is ConfirmPreApprovedLoanActivity -> {
                        fragmentActivity.showErrorResult()
                    }

                    is ConfirmLoanActivity -> {
                        fragmentActivity.openMainWithError()
                    }

                    is ConfirmSendRemittanceActivity -> {
                        fragmentActivity.openMainScreen()
                    }

                    is RestrictionOperationsActivity -> {
                        fragmentActivity.openErrorResult()
                    }

                    is ConfirmPenaltiesActivity -> {
                        fragmentActivity.showApproveError()
                    }

                    is ConfirmDepositTransferActivity -> {
                        fragmentActivity.openMainWithError()
                    }

                    is TopupConfirmActivity -> {
                        fragmentActivity.showApproveError()
                    }

                    is CreditInfoRegisterAgreementActivity -> {
                        fragmentActivity.openMainScreenWithError()
                    }

                    is RegisterCreditCardActivity -> {
                        fragmentActivity.showErrorResult()
                    }

                    is CardModifierActivity -> {
                        fragmentActivity.showErrorResult()
                    }

                    is GPayActivity -> {
                        fragmentActivity.openMainScreen()
                    }

                    is MonitorAuthorisationActivity -> {
                        fragmentActivity.navigateToUnauthorized()
                    }

                    is UtilityApproveTrustActivity -> {
                        fragmentActivity.showResendLimitExceeded()
                    }


                    else -> {}
                }
            }
        )
    }

    /**
     * The layout's keyboard is not visible until this call, so the presenter must call it before
     * the user can type.
     */
    override fun showPinInput(showFingerprint: Boolean) {
        binding.layoutKeyboard.visibility = View.VISIBLE
        if (showFingerprint) {
            // Only the icon changes: the button's click still goes to onFingerprintClick, and with
            // showFingerprint false the existing image is kept.
            binding.ivKeyboardDelete.setImageResource(R.drawable.ic_fingerprint)
        }
        binding.tvPincodeTitle.setText(getString(R.string.enter_pin_code))
    }


    /**
     * Concatenates the trimmed fields in order, so with fields "4","7","","","" the result is
     * "47", of length 2; a full entry yields exactly five characters.
     */
    override fun getPinCode(): String {
        return binding.etPin1.text.toString().trim() +
                binding.etPin2.text.toString().trim() +
                binding.etPin3.text.toString().trim() +
                binding.etPin4.text.toString().trim() +
                binding.etPin5.text.toString().trim()
    }

    /**
     * Requires the host to be AuthorizationEasyMethodsActivity, because any other host makes this
     * cast throw ClassCastException; the login method is taken from the presenter at call time.
     */
    override fun onApprovalResponse(
        isFromSettings: Boolean,
        response: ApprovableResponse
    ) {
        (this.requireActivity() as AuthorizationEasyMethodsActivity).showDeviceTrustActivation(
            presenter.getLoginMethod().method,
            response
        )
    }

    override fun showSubtitle(sub: String) {
        // Forwards the presenter's subtitle text to the host, and each host type has its own
        // method name for displaying it; hosts not listed ignore the text.
        when (val activity = requireActivity()) {
            is IDPhoneTransferConfirm -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmTransferActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is P2PConfirmTransferActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmAutomaticPaymentActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmUtilitiesActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ResetCardPinConfirmActivity -> {
                activity.showSub(sub)
            }

            is CreditInfoAgreementActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmPreApprovedLoanActivity -> {
                activity.showSub(sub)
            }

            is ConfirmLoanActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmSendRemittanceActivity -> {
                activity.showApprovalPrompt(sub)
            }

            is RestrictionOperationsActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmPenaltiesActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is ConfirmDepositTransferActivity -> {
                activity.showSubscription(sub)
            }

            is TopupConfirmActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is CreditInfoRegisterAgreementActivity -> {
                activity.showSubscription(sub)
            }

            is RegisterCreditCardActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is CardModifierActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is GPayActivity -> {
                activity.showSubApproval(sub)
            }

            is SecretWordApproveActivity -> {
                activity.showBiometricPrompt(sub)
            }

            is SecretWordAgreementActivity -> {
                activity.showUserSub(sub)
            }

            is SetCodeWordActivity -> {
                activity.showUserSubject(sub)
            }

            is UtilityApproveTrustActivity -> {
                activity.showCodeSent(sub)
            }

            is ConfirmDebitCardRegistrationActivity -> {
                activity.showSubPrompt(sub)
            }


            else -> {}
        }
    }

    /**
     * Clearing etPin5 fires its text watcher, but the rebuilt PIN is then shorter than five
     * characters, so no submit follows.
     */
    override fun clearPinCode() {
        binding.etPin1.setText("")
        binding.etPin2.setText("")
        binding.etPin3.setText("")
        binding.etPin4.setText("")
        binding.etPin5.setText("")
    }

    /**
     * Most hosts receive only isLoading, and the token is ignored for them;
     * MonitorAuthorisationActivity is the exception and uses only the token.
     */
    override fun setLoading(isLoading: Boolean, token: String?) {
        when (val activity = requireActivity()) {
            is IDPhoneTransferConfirm -> {
                activity.onAuthorizeSelected(isLoading)
            }

            is ConfirmTransferActivity -> {
                activity.finishConfirmation(isLoading)
            }

            is P2PConfirmTransferActivity -> {
                activity.processConfirmation(isLoading)
            }

            is ConfirmAutomaticPaymentActivity -> {
                activity.proceedWithPayment(isLoading)
            }

            is ConfirmUtilitiesActivity -> {
                activity.confirmOperation(isLoading)
            }

            is ResetCardPinConfirmActivity -> {
                activity.handleResult(isLoading)
            }

            is CreditInfoAgreementActivity -> {
                activity.confirmAndProceed(isLoading)
            }

            is ConfirmPreApprovedLoanActivity -> {
                activity.onPinPassResult(isLoading)
            }

            is ConfirmLoanActivity -> {
                activity.submitOperation(isLoading)
            }

            is ConfirmSendRemittanceActivity -> {
                activity.handleConfirmResult(isLoading)
            }

            is RestrictionOperationsActivity -> {
                activity.confirmOperation(isLoading)
            }

            is ConfirmPenaltiesActivity -> {
                activity.onPinResult(isLoading)
            }

            is ConfirmDepositTransferActivity -> {
                activity.submitConfirmation(isLoading)
            }

            is TopupConfirmActivity -> {
                activity.onPinEntered(isLoading)
            }

            is CreditInfoRegisterAgreementActivity -> {
                activity.onAuthResult(isLoading)
            }

            is RegisterCreditCardActivity -> {
                activity.submitWithSelectedMethod(isLoading)
            }

            is CardModifierActivity -> {
                activity.submitChange(isLoading)
            }

            is GPayActivity -> {
                activity.applyBiometricSetting(isLoading)
            }

            is SecretWordApproveActivity -> {
                activity.applyAuthChoice(isLoading)
            }

            is SecretWordAgreementActivity -> {
                activity.onConfirmResult(isLoading)
            }

            is SetCodeWordActivity -> {
                activity.onFinishSetup(isLoading)
            }

            is MonitorAuthorisationActivity -> {
                // Starts authorisation with the pincode method name only when a token is present;
                // with a null token nothing happens, whatever isLoading is.
                token?.let { activity.presenter.authorise(ApproveMethods.pincode.name, token) }
            }

            is UtilityApproveTrustActivity -> {
                activity.applyConfirmationState(isLoading)
            }


            else -> {}
        }
    }


    /**
     * Writes the key into the first empty field in order 1 to 5, so fields "1","2","" become
     * "1","2","key"; when all five are filled, the `when` matches nothing and the key is dropped.
     */
    override fun appendDigit(key: String) {
        when {
            binding.etPin1.text.toString().trim() == "" -> {
                binding.etPin1.setText(key)
            }

            binding.etPin2.text.toString().trim() == "" -> {
                binding.etPin2.setText(key)
            }

            binding.etPin3.text.toString().trim() == "" -> {
                binding.etPin3.setText(key)
            }

            binding.etPin4.text.toString().trim() == "" -> {
                binding.etPin4.setText(key)
            }

            binding.etPin5.text.toString().trim() == "" -> {
                binding.etPin5.setText(key)
            }
        }
    }

    /**
     * Clears the last non-empty field, scanning from 5 down to 1; when every field is empty, no
     * branch matches and nothing changes.
     */
    override fun removeLastDigit() {
        when {
            binding.etPin5.text.toString().trim() != "" -> {
                binding.etPin5.setText("")
            }

            binding.etPin4.text.toString().trim() != "" -> {
                binding.etPin4.setText("")
            }

            binding.etPin3.text.toString().trim() != "" -> {
                binding.etPin3.setText("")
            }

            binding.etPin2.text.toString().trim() != "" -> {
                binding.etPin2.setText("")
            }

            binding.etPin1.text.toString().trim() != "" -> {
                binding.etPin1.setText("")
            }
        }
    }

    /**
     * Signs the operation id with the private key of the pair returned by
     * PinKeyStore.getPinKeyPair for the typed PIN and the PIN key's alias flag. It reads the PIN fields,
     * so it must run before clearPinCode empties them. Checked exceptions from
     * Signature.getInstance and initSign are declared so that the caller handles them.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun signOperation(operationId: String): String {
        // SHA256withECDSA needs an EC private key, so a key of another type makes initSign throw
        // InvalidKeyException.
        val ecSignature = Signature.getInstance("SHA256withECDSA")
        ecSignature.initSign(
            PinKeyStore.getPinKeyPair(
                getPinCode(),
                presenter.getPinKeyAlias(),
                true
            ).private
        )
        // Base64.DEFAULT wraps long output across lines and appends a trailing newline, so callers
        // receive the signature with those line breaks included.
        return Base64.encodeToString(ecSignature.signOperation(operationId), Base64.DEFAULT)
    }

    /**
     * Wires the keypad to the presenter: digits, enter and clear-all go straight to presenter
     * calls, and the watcher on the last field adds an automatic submit.
     */
    private fun initViews() {
        binding.tvKeyboard1.setOnClickListener(::onDigitOneClick)
        binding.tvKeyboard2.setOnClickListener(::onDigitTwoClick)
        binding.tvKeyboard3.setOnClickListener(::onDigitThreeClick)
        binding.tvKeyboard4.setOnClickListener(::onDigitFourClick)
        binding.tvKeyboard5.setOnClickListener(::onDigitFiveClick)
        binding.tvKeyboard6.setOnClickListener(::onDigitSixClick)
        binding.tvKeyboard7.setOnClickListener(::onDigitSevenClick)
        binding.tvKeyboard8.setOnClickListener(::onDigitEightClick)
        binding.tvKeyboard9.setOnClickListener(::onDigitNineClick)
        binding.tvKeyboard0.setOnClickListener(::onDigitZeroClick)
        // This button shows the delete image or the fingerprint image, depending on showPinInput,
        // but its click always asks the presenter for confirmation instead of deleting a digit.
        binding.ivKeyboardDelete.setOnClickListener(::onFingerprintClick)
        binding.ivKeyboardEnter.setOnClickListener(::onSubmitClick)
        // Clear-all goes through the presenter, not clearPinCode, so the presenter decides how the
        // input is reset.
        binding.tvKeyboardDeleteAll.setOnClickListener(::onClearClick)

        // Submits automatically once the last digit is entered
        binding.etPin5.addTextChangedListener(object : CallbackTextWatcher() {
            // Fires on every change to the fifth field, including when clearPinCode empties it, so
            // the length check below is what stops a clear from submitting.
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(charSequence, start, before, count)
                // Submits only when all five fields together give five characters, e.g. "12345";
                // the fifth field is filled last by appendDigit, so this fires right after the
                // final digit.
                if (getPinCode().isNotEmpty() && getPinCode().length == 5) {
                    presenter.onEnterClicked()
                }
            }
        })

    }
    //region OnClick callbacks

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {

        // Uses the same five-character rule as the auto-submit watcher, so pressing enter on a
        // partly typed PIN does nothing.
        if (getPinCode().isNotEmpty() && getPinCode().length == 5) {
            presenter.onEnterClicked()
        }
    }

    private fun onClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.clearPinInput()
    }

    private fun onFingerprintClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Fingerprint and confirmation requests are left entirely to the presenter, and this view
        // only reports the tap.
        presenter.onConfirmRequested()

    }

    private fun onDigitOneClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Each digit button sends its digit as a one-character string, and the presenter decides
        // whether to call appendDigit.
        presenter.onKeyClicked("1")

    }

    private fun onDigitTwoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("2")

    }

    private fun onDigitThreeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("3")

    }

    private fun onDigitFourClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("4")

    }

    private fun onDigitFiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("5")

    }

    private fun onDigitSixClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("6")

    }

    private fun onDigitSevenClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("7")

    }

    private fun onDigitEightClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("8")

    }

    private fun onDigitNineClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("9")

    }

    private fun onDigitZeroClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onKeyClicked("0")
    }


    //endregion

    override fun onDestroyView() {
        // No cleanup happens beyond the superclass call, so the binding still points at the old
        // views after the view is destroyed.
        super.onDestroyView()

    }

}
