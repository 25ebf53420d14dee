/*
 * Runs the Google Pay card-provisioning flow as a view that the presenter drives: each view
 * callback swaps a fragment into flContent, starts a TapAndPay push-tokenize or create-wallet
 * flow, or asks for biometric or PIN confirmation. TapAndPay results come back through
 * onActivityResult. A successful tokenization opens MainActivity with a provisioning-succeeded
 * result, and a created wallet makes the presenter request the wallet id. The launcher stores the
 * card list and flags as Intent extras, and GPayIntentReader reads them back under the same keys.
 */
package ge.lb.mobilebank.presentation.main.gpay

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.feature.base.BaseActivity
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.google.android.gms.tapandpay.TapAndPayClient
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.AppHelper.isInstalledFromPlayStore
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.gpay.bind.OtpFragment
import ge.lb.mobilebank.presentation.main.gpay.card_selection.GPayCardSelectionFragment
import ge.lb.mobilebank.presentation.main.gpay.digipass.GPayDigipassFragment
import ge.lb.mobilebank.presentation.main.gpay.factories.NoNfcFragment
import ge.lb.mobilebank.presentation.main.gpay.injections.OfferFragment
import ge.lb.mobilebank.presentation.main.gpay.nocards.NoCardsFragment
import javax.inject.Inject

class GPayActivity : BaseActivity<GpayTwoFactorPresenter>(),
    GpayTwoFactorView,
    HasAndroidInjector {

    @Inject
    lateinit var tapAndPayClient: TapAndPayClient
    /**
     * Kept so the error callback can cancel the prompt on lockout; only showSubApproval assigns
     * it.
     */
    var biometricPrompt: BiometricPrompt? = null
        private set

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val tag = fragment::class.java.name
        // The fragment's class name is the back-stack tag, so showing a screen of the same class
        // again pops back to the earlier entry. A new transaction is committed only when that pop
        // reports nothing popped. Fragments added with addToBackStack false get no entry and
        // cannot be returned to this way.
        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.flContent, fragment)
            if (addToBackStack)
                fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        }
    }

    override fun showPaymentDetails(
        selectedCard: CardModel,
        deviceId: String,
        walletProvider: String,
        walletAccountId: String,
        sessionId: String,
        validationId: String,
        twoFactorType: String
    ) {
        // The twoFactorType string picks the screen: "Otp" shows OtpFragment without a back-stack
        // entry, "Authy" shows the digipass fragment with one, and any other value changes
        // nothing.
        if (twoFactorType == "Otp") {
            replaceFragment(
                OtpFragment.OtpFragmentFactory.create(
                    selectedCard,
                    deviceId,
                    walletProvider,
                    walletAccountId,
                    sessionId,
                    validationId,
                ), false
            )
        } else if (twoFactorType == "Authy") {
            replaceFragment(
                GPayDigipassFragment.newInstance(
                    selectedCard,
                    deviceId,
                    walletProvider,
                    walletAccountId,
                    sessionId,
                    validationId,
                ),
            )
        }
    }

    override fun showCardsDisabled() {
        replaceFragment(NoNfcFragment.newInstance())
    }

    override fun showCardPicker(availableSessions: ArrayList<CardModel>) {
        replaceFragment(GPayCardSelectionFragment.newInstance())
    }

    fun openMainScreen() {
        MainActivity.start(this, ApproveResultModel("", "error", false, ""))
    }

    override fun showCardList(availableSessions: ArrayList<CardModel>?) {
        replaceFragment(OfferFragment.newInstance())
    }


    override fun showProvisionRequest(pushTokenizeRequest: PushTokenizeRequest) {
        // Starts Google Pay's tokenization UI; its outcome arrives in onActivityResult under
        // PROVISIONING_REQUEST.
        tapAndPayClient.pushTokenize(this, pushTokenizeRequest, PROVISIONING_REQUEST)
    }


    override fun showNoCards() {
        replaceFragment(NoCardsFragment.newInstance())
    }


    @TargetApi(Build.VERSION_CODES.M)
    override fun showSubApproval(sub: String) {
        // The returned prompt is stored before any callback can need it for cancelAuthentication.
        biometricPrompt = showBiometricFromActivity(
            sub,
            getString(R.string.confirm),
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // On lockout the prompt is cancelled and a blocking notice is shown on the UI
                    // thread; dismissing it falls back to the PIN screen.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricPrompt?.cancelAuthentication()
                        runOnUiThread {
                            showHtmlDialog(
                                this@GPayActivity,
                                getString(R.string.fingerprint_block_text_3),
                                onDismiss = {
                                    showPinCode()
                                },
                            )

                        }
                    }
                    // Tapping the negative button opens the PIN screen in
                    // CONFIRM_OPERATION_WITH_BIOMETRIC mode.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                        showPinCode(true)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    runOnUiThread {
                        // The signature is null when the prompt carried no crypto object, and it
                        // is passed on unchanged.
                        presenter.validateBiometric(result.cryptoObject?.signature)
                    }
                }
            })
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    fun applyBiometricSetting(biometricEnabled: Boolean) {
        supportFragmentManager.apply {
            // At most one of the two flags ends up true. With biometrics on and Authy available,
            // biometricEnabled is true and confirmationStep is false. With biometrics on and no
            // Authy, only confirmationStep is true. With biometrics off, both are false. The flags
            // must be set before confirm() reads them.
            presenter.confirmationStep = biometricEnabled && !presenter.isAuthyAvailable()
            presenter.biometricEnabled = biometricEnabled && presenter.isAuthyAvailable()
            presenter.confirm()
        }
    }

    override fun showPinCode(biometricEnabled: Boolean) {
        // The PIN screen confirms the presenter's paymentId, and the flag only selects the
        // confirmation mode.
        replaceFragment(
            PinCodeFragment.newInstance(
                false,
                null,
                presenter.paymentId,
                pinCodeMode =
                    if (biometricEnabled)
                        AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
                    else
                        AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION,
            )
        )
    }

    override fun showWalletError() {
        // Creates a Google Pay wallet; on RESULT_OK under this request code, onActivityResult asks
        // the presenter for the wallet id.
        tapAndPayClient.createWallet(this, PROVISIONING_CREATE_WALLET_REQUEST)
    }


    override fun hideCodeProgress() {
        showMessage(getString(R.string.wait_for_sms))
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        Log.d("TEST", "Disable handling here")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first. A RESULT_OK with an unknown request code does nothing,
        // a cancel from either flow navigates back, and other result codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    PROVISIONING_REQUEST -> {
                        MainActivity.start(
                            this@GPayActivity,
                            ApproveResultModel("fake", "gpay_provisioning_succeed", false, null, null),
                        )
                    }
                    PROVISIONING_CREATE_WALLET_REQUEST -> {
                        presenter.requestWalletId()
                    }
                }
            }
            RESULT_CANCELED -> {
                onBackPressed()
            }
        }
    }


    override fun onBackPressed() {
        // With one entry left, popping would leave flContent empty, so the activity finishes
        // instead. Screens added without a back-stack entry are not counted.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gpay)
        // The presenter is attached only after setContentView, so any fragment it shows in
        // response has the flContent container.
        presenter.attach(this)
    }

    companion object Launcher {

        // Request codes for the wallet activity results
        private const val PROVISIONING_REQUEST = 101
        /**
         * These two codes tell the tokenization and wallet-creation results apart in
         * onActivityResult.
         */
        private const val PROVISIONING_CREATE_WALLET_REQUEST = 102

        fun start(
            context: Context,
            cardModels: ArrayList<CardModel>?,
            showOffer: Boolean = false
        ) {
            // gpay_supported records whether the app was installed from the Play Store; the extra
            // keys must match those read in GPayIntentReader.
            val isPlayStore = isInstalledFromPlayStore(context)

            val intent = Intent(context, GPayActivity::class.java)
            intent.putParcelableArrayListExtra("gpay_cards", cardModels)
            intent.putExtra("show_offer", showOffer)
            intent.putExtra("gpay_supported", isPlayStore)
            context.startActivity(intent)
        }
    }
}
