/*
 * Hosts the setup flow for quicker sign-in (fingerprint activation, PIN setup or confirmation, and
 * device trust activation) by swapping fragments into R.id.flContent. The presenter, attached in
 * onCreate, picks the first screen and drives the flow through the view methods here. Fragments
 * then call handleApproval and completeAuthorization to move on or to finish. An "Otp" approval
 * opens its fragment directly, while "Authy" first asks the presenter for an SMS code, which comes
 * back through showDigipassValidation. In add or confirm mode the activity finishes instead of
 * opening the main screen.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import app.ui.binding2.AuthorizationEasyMethodsBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment as SetPinCodeFragment
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.ActivateDeviceTrustFragment as DeviceTrustFragment
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.FingerprintActivationFragment as FingerprintFragment
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode.PinCodeFragment
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder
import javax.inject.Inject

class AuthorizationEasyMethodsActivity : BaseActivity<AuthorizationEasyMethodsPresenter>(), AuthorizationEasyMethodsView, HasAndroidInjector {

    /**
     * Returned by androidInjector so that fragments hosted here can be injected.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: AuthorizationEasyMethodsBinding

    /**
     * The fragment's class name is also its back stack name. If popping back to an entry with that
     * name succeeds, the passed instance is dropped and the earlier one shows again. Otherwise the
     * fragment replaces the content, and addToBackStack decides whether Back can return past it.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val name = fragment::class.java.name
        if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
            supportFragmentManager.beginTransaction().let { transaction ->
                transaction.replace(R.id.flContent, fragment)
                if (addToBackStack) transaction.addToBackStack(name)
                transaction.commit()
            }
        }
    }

    /**
     * When PIN is not being enabled, the signature goes to the presenter, so clearCredentials
     * later saves BIOMETRIC for a non-null signature and PIN_CODE for null. No back stack entry is
     * added in add or confirm mode, because Back finishes the activity there anyway.
     */
    override fun showSetPinCode(enablePinCode: Boolean, pinCodeMode: PinCodeMode, biometricSignature: String?, pinCode: String?) {
        if (!enablePinCode) presenter.setBiometricSignature(biometricSignature)
        replaceFragment(SetPinCodeFragment.newInstance(enablePinCode, biometricSignature, pinCode, pinCodeMode), !presenter.isAddMode && !presenter.isConfirmMode)
    }

    /**
     * Only "Otp" and "Authy" are acted on; any other approveType does nothing. Both branches
     * require a non-null operationId, and they read presenter.initialMethod, so it must already be
     * set.
     */
    fun handleApproval(response: ApprovableResponse, trustDevice: Boolean = false) {
        when {
            response.approveType == "Otp" -> replaceFragment(DeviceHolder.newInstance(response.operationId!!, "easy_methods", presenter.initialMethod.name, trustDevice))
            response.approveType == "Authy" -> presenter.requestSmsCode(response.operationId!!, trustDevice)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Credentials are cleared first, which logs out and saves the chosen login method unless the
     * flow began at device trust. If the device was trusted, the stored trust flag is refreshed
     * from the server before the activity leaves.
     */
    fun completeAuthorization(trustDevice: Boolean) {
        presenter.clearCredentials()
        if (trustDevice) {
            hideKeyboard()
            presenter.setIsDeviceTrusted()
        }
        if (presenter.isAddMode || presenter.isConfirmMode) {
            finish()
        } else openMainScreen(false)
    }

    override fun isBiometricAvailable(): Boolean = KeyStoreHelper.isBiometricAvailable(this)

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // Disabling handler
        Log.d("TEST", "Disable handling here")
    }

    /**
     * In add or confirm mode Back always finishes, and with an empty back stack it falls back to
     * the default. Otherwise it clears the back stack and reopens the screen for initialMethod, so
     * Back returns to the start of the flow rather than one step.
     */
    override fun onBackPressed() {
        if (presenter.isAddMode || presenter.isConfirmMode) finish()
        else if (supportFragmentManager.backStackEntryCount < 1) super.onBackPressed()
        else {
            for (i in 0..supportFragmentManager.backStackEntryCount) supportFragmentManager.popBackStack()
            when (presenter.initialMethod) {
                AuthMethod.FINGERPRINT -> showFingerprintScreen()
                AuthMethod.PIN_CODE -> showPinCodeScreen()
                else -> showDeviceTrustActivation(loginDeviceId = presenter.loginDeviceId, currentDeviceId = presenter.currentDeviceId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthorizationEasyMethodsBinding.inflate(layoutInflater)
        presenter.attach(this)
        setContentView(binding.root)
    }

    /**
     * On an already trusted device, an approval response is handled and no response means going to
     * the main screen. Otherwise, a call without a response is the flow's starting point: it sets
     * initialMethod to DEVICE_TRUST and adds no back stack entry, while a call with a response is
     * stacked.
     */
    override fun showDeviceTrustActivation(biometricSignature: String?, response: ApprovableResponse?, loginDeviceId: String?, currentDeviceId: String?) {
        if (presenter.isTrustedDevice()) response?.let { handleApproval(it) } ?: openMainScreen(false)
        else {
            if (response == null) presenter.initialMethod = AuthMethod.DEVICE_TRUST
            replaceFragment(DeviceTrustFragment.newInstance(biometricSignature, response?.operationId, response?.approveType, presenter.loginDeviceId, presenter.currentDeviceId), response != null)
        }
    }

    /**
     * hasLoginMethod is false only when no login method is stored and PIN is disabled; in every
     * other case this goes to device trust. Otherwise the top entry is popped, and the PIN
     * fragment takes its place without a back stack entry.
     */
    override fun showPinCodeScreen() {
        if (presenter.hasLoginMethod()) showDeviceTrustActivation()
        else {
            supportFragmentManager.popBackStackImmediate()
            replaceFragment(PinCodeFragment(), false)
        }
    }

    override fun showTransferShortcut(iban: String) = super.showTransferShortcut(iban)

    /**
     * Uses the default addToBackStack, so Back from validation returns to the previous step.
     */
    override fun showDigipassValidation(operationId: String, validationId: String, trustDevice: Boolean) = replaceFragment(ArgsHolder.newInstance(operationId, validationId, "easy_methods", presenter.initialMethod.name, trustDevice))

    /**
     * Pops one entry first, so the fingerprint screen replaces the current step instead of
     * stacking on it.
     */
    override fun showFingerprintScreen() {
        supportFragmentManager.popBackStackImmediate()
        replaceFragment(FingerprintFragment.newInstance(), false)
    }

    /**
     * When fromSettings is true, the main screen opens on the settings menu item; otherwise no
     * item is passed.
     */
    override fun openMainScreen(fromSettings: Boolean) = MainActivity.start(this, menuItemId = if (fromSettings) R.id.nav_settings else null)

    /**
     * Records which screen the flow started from. Back navigation and the approval fragments use
     * it, and DEVICE_TRUST makes clearCredentials a no-op.
     */
    enum class AuthMethod {
        FINGERPRINT, PIN_CODE, DEVICE_TRUST
    }

    /**
     * The presenter itself chooses only ADD, in add mode, or CONFIRM.
     */
    enum class PinCodeMode {
        ADD, CONFIRM, CONFIRM_OPERATION, CONFIRM_OPERATION_WITH_BIOMETRIC, CONFIRM_MONITOR_AUTHORISATION
    }

    companion object IntentLauncher {

        fun startForResult(activity: Activity, requestCode: Int, biometricSignature: String? = null, operationId: String? = null, enablePinCode: Boolean? = false, confirmPinCode: Boolean? = false) =
            activity.startActivityForResult(Intent(activity, AuthorizationEasyMethodsActivity::class.java).apply {
                putExtra("from_settings_biometric_signature", biometricSignature)
                putExtra("from_settings_operation_id", operationId)
                putExtra("from_settings_enable_pin_code", enablePinCode)
                putExtra("from_settings_confirm_pin_code", confirmPinCode)
            }, requestCode)

        /**
         * NEW_TASK with CLEAR_TASK discards the existing task so this activity becomes its only
         * root, and it can be started from a non-activity context. No from_settings extras are
         * set, so IntentExtras gets false or null for those keys.
         */
        fun startForPinReset(context: Context, resetPinCode: Boolean? = false) = context.startActivity(Intent(context, AuthorizationEasyMethodsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("reset_pin_code", resetPinCode)
        })
    }
}
