/*
 * Runs the confirmation step of a debit card registration and implements the view callbacks of a
 * presenter that is attached in onCreate. These callbacks swap screens into a single container:
 * ConfirmationFragment for Otp, TwoFactorDigipassFragment for Authy, or a PIN screen. For
 * biometric confirmation it shows a prompt and passes the resulting signature to the presenter to
 * validate. A sensor lockout shows a dialog that leads to the PIN screen. On confirmation it opens
 * the main screen with a result model and finishes itself.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity.PinCodeMode
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.TwoFactorDigipassFragment
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details.ConfirmationFragment
import javax.inject.Inject

class ConfirmDebitCardRegistrationActivity : BaseActivity<ConfirmPresenter>(), ConfirmView,
    HasAndroidInjector {

    /**
     * Returned from androidInjector, so fragments hosted in this activity can be injected through
     * it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Set by showSubPrompt and read back through getBiometricPrompt so the error callback can
     * cancel the running prompt. It stays null until a prompt has been shown.
     */
    private var mBiometricPrompt: BiometricPrompt? = null

    companion object Launcher {
        /**
         * These extra keys must match the ones ConfirmArgs reads back.
         */
        fun start(context: Context, cardData: DebitCardData, response: DebitCardRegistrationResponse) {
            val intent = Intent(context, ConfirmDebitCardRegistrationActivity::class.java)
            intent.putExtra("CARD_DATA", cardData)
            intent.putExtra("REGISTRATION_RESPONSE", response)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_debit_card_registation)
        // The layout is set before attaching because the presenter's callbacks replace fragments
        // inside flConfirmLayout.
        presenter.attach(this)
    }

    override fun showCodeInput(operationId: String, validationId: String, twoFactorType: String) {
        // Only Otp and Authy swap in a screen, and any other value leaves the container unchanged.
        // Neither screen is put on the back stack, and the Otp screen receives neither id.
        if (twoFactorType == "Otp")
            replaceFragment(ConfirmationFragment.newInstance(), false)
        else if (twoFactorType == "Authy")
            replaceFragment(
                    TwoFactorDigipassFragment.newInstance(operationId, validationId),
                    false
            )
    }

    override fun showConfirmed(cardNumber: String?) {
        // The new card number travels with the debit_card_status_success key. Finishing keeps Back
        // from returning to this screen.
        MainActivity.start(this, ApproveResultModel("", "debit_card_status_success", false, "", cardNumber))
        finish()
    }

    // Returns to an existing main or debit card screen, clearing the activities above it
    override fun showBiometricPrompt(toMain: Boolean) {
        val intent = Intent(this, if (toMain) MainActivity::class.java else DebitCardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun showResendSent() {
        showMessage(getString(R.string.wait_for_sms))
    }

    override fun showLimitExceeded() {
        // Either a button click or a dismissal continues through the presenter's
        // onBiometricClicked.
        showHtmlDialog(
                getString(R.string.consumer_loan_rs_sms_out_of_tries),
                DialogInterface.OnClickListener { dialog, i -> presenter.onBiometricClicked() },
                null,
                DialogInterface.OnDismissListener { dialog -> presenter.onBiometricClicked() }
        )
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
    }

    fun getBiometricPrompt(): BiometricPrompt? {
        return mBiometricPrompt
    }

    override fun showPinCode(withBiometric: Boolean) {
        // The PIN screen is pushed on the back stack under its class name, so a later call pops
        // back to it instead of adding another one. The withBiometric flag only selects the PIN
        // mode.
        replaceFragment(
                PinCodeFragment.newInstance(
                        false,
                        null,
                        presenter.requestId,
                        if (withBiometric)
                            PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC else PinCodeMode.CONFIRM_OPERATION
                ),
                true
        )
    }

    /**
     * ERROR_LOCKOUT cancels the prompt and shows a blocking dialog. The negative button opens the
     * PIN screen in biometric mode, and other errors do nothing. Success passes the result to the
     * presenter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showSubPrompt(sub: String) {
        mBiometricPrompt = showBiometricFromActivity(

                sub,
                getString(R.string.confirm),
                object : BiometricPrompt.AuthenticationCallback() {
                    @SuppressLint("RestrictedApi")
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Sensor locked out after too many failed attempts
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            getBiometricPrompt()?.cancelAuthentication()
                            // UI work is wrapped in runOnUiThread so it runs on the main thread
                            // whichever thread delivers the callback.
                            runOnUiThread {
                                showFingerprintBlocked(this@ConfirmDebitCardRegistrationActivity)
                            }
                        }

                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                            showPinCode(true)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        runOnUiThread {
                            deliverAuthResult(result, this@ConfirmDebitCardRegistrationActivity)
                        }
                    }
                })
    }

    /**
     * Only a dismiss listener is set, so the PIN screen opens however the dialog is closed.
     */
    private fun showFingerprintBlocked(activity: ConfirmDebitCardRegistrationActivity) {
        val text = activity.getString(R.string.fingerprint_block_text_3)
        showHtmlDialog(
                activity,
                text,
                null,
                null,
                DialogInterface.OnDismissListener { dialog -> onFingerprintBlockDismissed(activity, dialog) })
    }

    private fun onFingerprintBlockDismissed(mActivity: ConfirmDebitCardRegistrationActivity, dialog: DialogInterface) {
        mActivity.showPinCode()
    }

    /**
     * The signature from the prompt's crypto object goes to the presenter, which receives null
     * when there is no crypto object.
     */
    private fun deliverAuthResult(result: BiometricPrompt.AuthenticationResult,
                                  activity: ConfirmDebitCardRegistrationActivity) {
        val crypto = result.cryptoObject
        val cryptoObject = crypto?.signature
        activity.presenter.validateBiometric(cryptoObject)
    }

    /**
     * The fragment's class name is both its container tag and its back-stack name. If an entry
     * with that name is already on the back stack, it is popped back to with flag 0, which keeps
     * that entry, and the new instance is dropped. Otherwise the fragment replaces the content of
     * flConfirmLayout and is pushed only when addToStack is true.
     */
    private fun replaceFragment(fragment: Fragment, addToStack: Boolean) {
        val tag = fragment.javaClass.name
        if (supportFragmentManager.popBackStackImmediate(tag, 0))
            return
        val tr: FragmentTransaction = supportFragmentManager.beginTransaction()
        tr.replace(R.id.flConfirmLayout, fragment, fragment.javaClass.name)
        if (addToStack)
            tr.addToBackStack(tag)
        tr.commit()
    }
}
