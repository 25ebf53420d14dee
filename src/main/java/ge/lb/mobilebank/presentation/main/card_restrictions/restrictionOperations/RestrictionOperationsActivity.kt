/*
 * Shows a card's risk-category restrictions in a list and confirms changes to them through one of
 * several approval paths: an SMS code, a TOTP code delivered through TOTPCallback, a PIN fragment,
 * or a biometric prompt. View events go to RiskCategoryPresenter, which is attached only after
 * setupViews has finished. The presenter calls back through the RestrictionOperationsView methods
 * to switch layouts, enable buttons and show the final result. Which of cvAuthyCode and cvSmsCode
 * is visible is shared state: getEnteredCode picks the field to read from it. An SMS receiver,
 * registered only between onStart and onStop, fills the code field, and a text watcher asks the
 * presenter to refresh the confirm button after each edit.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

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
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.twilio.auth.external.TOTPCallback
import app.ui.binding2.RestrictionOperationsBinding
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AuthMethodHelper.dispatchAuthMethod
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.card_restrictions.adapters.RiskCategoryAdapter
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_restriction_operations.*

class RestrictionOperationsActivity : BaseActivity<RiskCategoryPresenter>(), RestrictionOperationsView, TOTPCallback,
    HasAndroidInjector {
    // Dagger supplies this injector, and androidInjector hands it to hosted fragments such as
    // PinCodeFragment.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    private lateinit var binding: RestrictionOperationsBinding
    // Only showBiometricPrompt writes this. It is kept so the lockout branch of the callback can
    // cancel the running prompt.
    var biometricPrompt: BiometricPrompt? = null
        private set

    // Both launches of PinPassDummyActivity use this request code, and onActivityResult matches on
    // it.
    private val confirmRequestCode = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RestrictionOperationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // Attaching after setupViews means any presenter callback finds the views and adapter
        // already in place.
        presenter.attach(this)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is paired with the unregister call in onStop, so an SMS broadcast sent
        // while the activity is stopped does not reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
    }

    private fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            riskCategoryList.layoutManager = LinearLayoutManager(this@RestrictionOperationsActivity)
            // showCardRestrictions later casts this adapter back to RiskCategoryAdapter, so the
            // cast fails if a different adapter type is set here.
            riskCategoryList.adapter = RiskCategoryAdapter(
                ChangeListenerReference(this@RestrictionOperationsActivity),
                ShowDialogReference(this@RestrictionOperationsActivity)
            )
            // Only the first check triggers a code request
            var clickedOnce = true
            // Only the first checked event requests a code. Every change, including that first
            // one, leaves the box disabled until resetCheckBox enables it again.
            agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && clickedOnce) {
                    clickedOnce = false
                    presenter.onResendClicked()
                    agreeCheckBox.isEnabled = false
                }
                agreeCheckBox.isEnabled = false
            }
            confirmButton.setOnClickListener {
                // The Digipass biometric path needs four things: the phone number equals
                // getRalriVelId, Authy is available, the device is registered, and biometric is
                // not yet confirmed. Any other combination uses the presenter's plain confirm.
                if (presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.isAuthyAvailable() &&
                    presenter.isDeviceRegistered() && !presenter.isBiometricConfirmed()
                ) {
                    // The first lambda opens PinPassDummyActivity, whose result is handled in
                    // onActivityResult. The second confirms without a signature only when
                    // biometric is unavailable. onSignature forwards the signature only when
                    // biometric is available, the same case in which keyAlias is presenter.sub.
                    showDigipassBiometric({
                        PinPassDummyActivity.startForResult(this@RestrictionOperationsActivity, confirmRequestCode)
                    }, {
                        if (!presenter.isBiometricAvailable()) {
                            presenter.confirmBiometric()
                        }
                    }, onSignature = {
                        if (presenter.isBiometricAvailable()) {
                            presenter.confirmBiometric(it)
                        }
                    }, keyAlias = if (presenter.isBiometricAvailable()) presenter.sub else null,
                        blockedByFingerprint = true)
                } else {
                    presenter.onConfirmClicked()
                }
            }
            // The SMS code field accepts at most four characters.
            etPinCode.filters = arrayOf(InputFilter.LengthFilter(4))
            // The retriever is restarted before the new request so it can catch the resent SMS.
            // The old code is then cleared.
            tvResendCode.setOnClickListener {
                startSmsRetriever()
                presenter.onResendClicked()
                etPinCode.setText("")
            }
            // Cancel shows progress, switches back to the password prompts through onCancel, and
            // requests a new code.
            btnCancel.setOnClickListener {
                setProgressVisible(true)
                onCancel()
                presenter.onResendClicked()
            }
            btnConfirm.setOnClickListener {
                validateAndConfirm()
            }
        }
        // Started once at creation so the first code SMS can be caught.
        startSmsRetriever()
    }

    internal fun onRiskCategoryChanged() {
        presenter.updateRiskCategoryChanges()
    }

    internal fun showInfoDialog(message: String) {
        showMessageDialog(message)
    }

    override fun getStringRes(resId: Int) = getString(resId)

    // onCancel and showCodeLayout toggle the same two containers in opposite directions, so after
    // either call exactly one of them is visible.
    override fun onCancel() {
        llPasswordPrompts.visibility = View.VISIBLE
        llCodeLayout.visibility = View.GONE
    }

    override fun showCodeLayout() {
        llPasswordPrompts.visibility = View.GONE
        llCodeLayout.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result whose "result" extra equals "success" continues. Without Authy it asks
        // for a TOTP with this activity as the callback; with Authy it confirms biometrically
        // without a signature.
        if (requestCode == confirmRequestCode && resultCode == Activity.RESULT_OK && data?.getStringExtra("result") == "success") {
            if (!presenter.isAuthyAvailable()) {
                presenter.requestTotp(this)
            } else {
                presenter.confirmBiometric()
            }
        }
    }

    // Once onAuthySelected has attached textWatcher to etAuthyCode, setting the text here also
    // refreshes the confirm button.
    override fun onTOTPReceived(otp: String?) {
        etAuthyCode.setText(otp)
    }

    // TOTP errors are ignored and the code field stays unchanged.
    override fun onTOTPError(exception: Exception?) {}

    // The confirm button stays disabled until the watcher's updateConfirmButton call evaluates the
    // typed SMS code.
    override fun onOtpSelected() {
        cvSmsCode.visibility = View.VISIBLE
        confirmButton.isEnabled = false
        etPinCode.addTextChangedListener(textWatcher)
    }

    override fun onAuthySelected() {
        cvSmsCode.visibility = View.GONE
        // Without Authy the code card is shown; with Authy the Digipass card is shown instead.
        if (!presenter.isAuthyAvailable()) cvAuthyCode.visibility = View.VISIBLE else cvDigipass.visibility = View.VISIBLE
        confirmButton.isEnabled = false
        btnConfirm.isEnabled = false
        etAuthyCode.addTextChangedListener(textWatcher)
        validateAndConfirm()
    }

    // Uses the same phone/ID comparison as the confirm button but does not require Authy. On a
    // match with a registered device it enables btnConfirm and, when Authy is unavailable, offers
    // the PIN activity or a TOTP request. Otherwise it clears the first-attempt flag and, when
    // Authy is available, asks the presenter to check validation status.
    private fun validateAndConfirm() {
        if (presenter.getPhoneNumber() == presenter.getRalriVelId() && presenter.isDeviceRegistered()) {
            btnConfirm.isEnabled = true
            if (!presenter.isAuthyAvailable()) {
                showDigipassBiometric({
                    PinPassDummyActivity.startForResult(this, confirmRequestCode)
                }, {
                    presenter.requestTotp(this)
                })
            }
        } else {
            // Once this flag is false, handleApprovalRequest passes every event to the base class.
            presenter.setFirstAttempt(false)
            if (presenter.isAuthyAvailable()) {
                presenter.checkValidationStatus()
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the bar's layout space, whereas the shimmer is removed with GONE.
        pbLoading.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun hideProgress() {
        setProgressVisible(false)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    override fun setShimmerVisible(visible: Boolean) {
        shimmer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSuccessResult() {
        // MainActivity receives the status key inside ApproveResultModel, and this screen then
        // closes.
        MainActivity.start(this, ApproveResultModel("", "card_restriction_status_success", false, ""))
        finish()
    }

    private fun showCancelDialog() {
        showConfirmDialog(getString(R.string.restriction_operation_cancel), { _, _ ->
            finish()
        }, null)
    }

    override fun onBackPressed() {
        // Back pops the PIN fragment and hides its container. When the back stack is empty, it
        // asks for confirmation before finishing.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            contentFrame.visibility = View.GONE
        } else {
            showCancelDialog()
        }
    }

    override fun openApproveType(type: String) {
        dispatchAuthMethod(type, this)
    }

    override fun showCardRestrictions(card: CardModel) {
        binding.apply {
            card.imageUrl?.let { icon.loadImage(it) }
            // Example: name "Visa" and maskedPan "1234-****-5678" give indexOf("-") = 4.
            // Characters 0 to 5 are replaced by "/ *", producing "Visa/ *****-5678". Without a
            // dash, the range is 0 to 0 and "/ *" is simply inserted in front.
            tvCardNumberSecond.text = "${card.name}${card.maskedPan.replaceRange(0, card.maskedPan.indexOf("-") + 1, "/ *")}"

            (riskCategoryList.adapter as RiskCategoryAdapter).setRiskCategories(card.currentRiskCategory?.riskCategoryTypes!!)
        }
    }

    // Unlike showErrorResult, this passes the generic "error" key and leaves the activity open.
    fun openErrorResult() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    override fun showErrorResult() {
        MainActivity.start(this, ApproveResultModel("", "card_restriction_status_error", false, ""))
        finish()
    }

    override fun showError(error: String) {
        showHtmlDialog(this, error)
    }

    override fun onRalriVelRequestSent() {
        showMessage(R.string.digital_pass_request_sent)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt(sub: String) {
        hideFragmentContainer()
        // The returned prompt is stored in biometricPrompt so the lockout branch can cancel it.
        biometricPrompt = showBiometricFromActivity(sub, getString(R.string.confirm), object : BiometricPrompt.AuthenticationCallback() {
            @SuppressLint("RestrictedApi")
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // On lockout the prompt is cancelled and a dialog is shown on the UI thread;
                // dismissing the dialog opens the PIN fragment through showPinCode with its
                // default argument. The negative button opens it in biometric-confirm mode. Other
                // error codes do nothing.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    biometricPrompt?.cancelAuthentication()
                    runOnUiThread {
                        showHtmlDialog(this@RestrictionOperationsActivity, getString(R.string.fingerprint_block_text_3), onDismiss = { showPinCode() })
                    }
                }
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    showPinCode(true)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The signature, which is null when the result has no crypto object, is validated
                // on the UI thread.
                runOnUiThread { presenter.validateBiometric(result.cryptoObject?.signature) }
            }
        })
    }

    override fun showPinCode(isFingerPrint: Boolean) {
        // isFingerPrint selects between the CONFIRM_OPERATION_WITH_BIOMETRIC and CONFIRM_OPERATION
        // modes, and the presenter's payment id is passed as the operation id.
        replaceFragment(PinCodeFragment.newInstance(false, biometricSignature = null, operationId = presenter.getPaymentId(), pinCodeMode = if (isFingerPrint) AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION), true)
    }

    // The class name serves as the back-stack tag, so each fragment type has at most one entry. If
    // an entry with that tag exists, popBackStackImmediate(tag, 0) returns to it and no
    // transaction runs; otherwise the fragment replaces whatever is in flContent.
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        var fragmentId = R.id.flContent
        contentFrame.visibility = View.VISIBLE
        val tag = fragment.javaClass.name
        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(fragmentId, fragment)
            if (addToBackStack) {
                ft.addToBackStack(tag)
            }
            ft.commit()
        }
    }

    // Example: isSkipOtp true with no approve-type match sets empty methods true and
    // biometric-attempted false, while a match sets the reverse. isSkipOtp false sets both to
    // false.
    fun confirmOperation(isSkipOtp: Boolean) {
        hideFragmentContainer()
        presenter.setEmptyMethods(isSkipOtp && !presenter.hasApproveTypeMatch())
        presenter.setBiometricAttempted(isSkipOtp && presenter.hasApproveTypeMatch())
        presenter.onConfirmClicked()
    }

    private fun hideFragmentContainer() {
        contentFrame.visibility = View.GONE
        // Pops the PIN fragment's entry so that a later back press does not return to it.
        supportFragmentManager.popBackStackImmediate()
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // On the first attempt, an event the presenter recognises as belonging to this operation
        // is stored. Every other event uses the BaseActivity handling.
        if (presenter.isFirstAttempt() && presenter.isOperationEvent(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
        } else {
            super.handleApprovalRequest(event)
        }
    }

    // The Authy card is checked first, so it wins if both cards are visible. An empty string is
    // returned when neither card is visible.
    override fun getEnteredCode(): String {
        if (cvAuthyCode.visibility == View.VISIBLE) {
            return etAuthyCode.text.toString().trim()
        }
        if (cvSmsCode.visibility == View.VISIBLE) {
            return etPinCode.text.toString().trim()
        }
        return ""
    }

    // Unchecking fires the listener, which disables the box without requesting a code, so
    // isEnabled must be set after isChecked. The box then stays unclickable until
    // showConfirmation.
    override fun resetCheckBox() {
        agreeCheckBox.isClickable = false
        agreeCheckBox.isChecked = false
        agreeCheckBox.isEnabled = true
    }

    override fun showConfirmation() {
        agreeCheckBox.isClickable = true
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The same string is used as both the action and the extra key, and only the digits
            // are kept. A missing extra leaves the field untouched.
            intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractDigits()?.also {
                etPinCode.setText(it)
                hideKeyboard()
            }
        }
    }

    private val textWatcher = object : CallbackTextWatcher() {
        // Runs on every edit of whichever field the watcher is attached to.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { presenter.updateConfirmButton() }
    }

    companion object {
        /**
         * The card travels in the "card_item" extra of a plain startActivity call, so no result
         * comes back to the caller.
         */
        fun startActivityFor(activity: Activity, card: CardModel) {
            val intent = Intent(activity, RestrictionOperationsActivity::class.java)
            intent.putExtra("card_item", card)
            activity.startActivity(intent)
        }
    }
}
