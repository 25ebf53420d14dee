/*
 * Runs two-factor approval for a utility template, identified by an id passed in the launch
 * intent. The activity starts either as a transfer flow (start) or for a result (startForResult),
 * and a boolean extra records which. Overridden view methods switch what is shown: showApproveData
 * places an OTP or Authy fragment, showCodeSent opens a biometric prompt, and PIN entry is pushed
 * onto the back stack. Biometric success and PIN outcomes go back to the presenter through
 * validateBiometric and applyConfirmationState. finishWithResult ends the flow in one of two ways,
 * chosen by the stored flag: it sets an activity result, or it opens UtilityTemplatesActivity.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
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
import ge.lb.mobilebank.presentation.helper.showBiometricFromActivity
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.DigipassApproveFragment
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustArgumentsComponent
import java.security.Signature
import javax.inject.Inject

class UtilityApproveTrustActivity : BaseActivity<UtilityApproveTrustPresenter>(),
    UtilityApproveTrustView, HasAndroidInjector {

	@Inject
	lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	/**
	 * Kept so that the lockout branch of the authentication callback can cancel the running
	 * prompt. Only this class assigns it.
	 */
	var biometricPrompt: BiometricPrompt? = null
		private set

	companion object {

		fun start(context: Context,
		          templateId : Int) {
			val intent: Intent =
				Intent(context, UtilityApproveTrustActivity::class.java).apply {
					// NO_HISTORY finishes this activity as soon as another one covers it. This is
					// how the transfer branch of finishWithResult, which starts
					// UtilityTemplatesActivity without calling finish(), still closes this screen.
					this.flags = this.flags or Intent.FLAG_ACTIVITY_NO_HISTORY
					putExtra("UTILITY_APPROVE_TRUST_TEMPLATE_ID", templateId)
					// True marks the transfer flow; finishApprove reads this flag back to choose
					// how finishWithResult ends.
					putExtra("UTILITY_APPROVE_TRUST_IS_TRANSFER_RESULT_INITIATED",  true)
				}
			context.startActivity(intent)
		}

		fun startForResult(activity: Activity, templateId: Int, requestCode: Int) {
			val intent: Intent =
				Intent(activity, UtilityApproveTrustActivity::class.java).apply {
					putExtra("UTILITY_APPROVE_TRUST_TEMPLATE_ID", templateId)
					// False makes finishWithResult report RESULT_OK or RESULT_CANCELED to the
					// caller under requestCode instead of navigating.
					putExtra("UTILITY_APPROVE_TRUST_IS_TRANSFER_RESULT_INITIATED",  false)
				}
			activity.startActivityForResult(intent, requestCode)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.layout_2fa)
		presenter.attach(this)
	}

    override fun showApproveData(
        operationId: String,
        validationId: String,
        twoFactorType: String
    ) {
		// Only the exact strings "Otp" and "Authy" place a fragment; any other type leaves the
		// container unchanged. Neither fragment goes on the back stack.
		when (twoFactorType) {
			"Otp" -> {
				replaceFragment(ApproveTrustArgumentsComponent.newInstance(validationId, operationId), addToBackStack = false)
			}
			"Authy" -> {
				replaceFragment(DigipassApproveFragment.create(operationId, validationId), addToBackStack = false)
			}
		}
	}

	override fun showResendLimitExceeded() {
        val descriptionHtml: String = getString(R.string.consumer_loan_rs_sms_out_of_tries)
        // Clicking the dialog button and dismissing the dialog both cancel the approval through
        // the presenter.
        showHtmlDialog(
            context = this,
            message = descriptionHtml,
            onClick = { di: DialogInterface, _: Int -> onCloseClicked(di) },
            onDismiss = { di: DialogInterface -> onCloseDismissed(di) }
        )
	}

	fun finishWithResult(
		result: Boolean,
		isTransfer: Boolean
	) {
		hideKeyboard()
		// Example: in the transfer flow with result false, UtilityTemplatesActivity starts with
		// needDownload and trustStatus both false.
		if (!isTransfer) {
			setResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED)
			finish()
		} else {
			UtilityTemplatesActivity.start(this, needDownload = result, trustStatus = result)
		}
	}

	override fun showErrorMessage(message: String) {
		showDialogAndClose(message)
	}

	fun showWaitingForSms() {
		val message: String = getString(R.string.wait_for_sms)
		showMessage(message)
	}

	override fun showTwoFactorError() {
		// The lookup by class name works because replaceFragment tags every fragment with its
		// class name. If the OTP fragment is not present, nothing is refreshed.
		val fragmentByTag: Fragment? = supportFragmentManager.findFragmentByTag(ApproveTrustArgumentsComponent::class.java.name)
		val component: ApproveTrustArgumentsComponent? = fragmentByTag as? ApproveTrustArgumentsComponent
		component?.refresh()
	}

	fun showAuthorizationMethods(isBiometricUsed: Boolean = false) {
		val mode: AuthorizationEasyMethodsActivity.PinCodeMode =
			if (isBiometricUsed) {
				AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION_WITH_BIOMETRIC
			} else {
				AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_OPERATION
			}
		// Added to the back stack so that applyConfirmationState can pop it and restore the
		// two-factor fragment it replaced.
		replaceFragment(PinCodeFragment.newInstance(false, null, presenter.paymentId, mode), addToBackStack = true)
	}

	@TargetApi(Build.VERSION_CODES.M)
	override fun showCodeSent(sub: String) {
		val buttonCaption: String = getString(R.string.confirm)
		val activity: UtilityApproveTrustActivity = this
		this.biometricPrompt =
			activity.showBiometricFromActivity(
				sub,
				buttonCaption,
				object : BiometricPrompt.AuthenticationCallback() {
					@SuppressLint("RestrictedApi")
					override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
						// On lockout the prompt is cancelled and a block dialog is shown;
						// dismissing that dialog falls back to the plain PIN mode. Error codes
						// other than lockout and the negative button are ignored.
						if ((BiometricPrompt.ERROR_LOCKOUT == errorCode)) {
							activity.biometricPrompt?.cancelAuthentication()
							activity.runOnUiThread { showFingerprintBlockDialog(activity) }
						}
						// The negative button opens PIN entry in the mode that marks the operation
						// as biometric.
						if ((BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode)) {
							activity.showAuthorizationMethods(true)
						}
					}

					override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
						super.onAuthenticationSucceeded(result)
						activity.runOnUiThread { onSignatureConfirmed(result, activity) }
					}

					private fun showFingerprintBlockDialog(activity: UtilityApproveTrustActivity) {
						val html: String = activity.getString(R.string.fingerprint_block_text_3)
						showHtmlDialog(context = activity, message = html,
							onDismiss = { onFingerprintBlockDismissed(activity = activity, dialog = it) }
						)
					}

					private fun onFingerprintBlockDismissed(
						activity: UtilityApproveTrustActivity,
						dialog: DialogInterface
					) {
						activity.showAuthorizationMethods()
					}

					private fun onSignatureConfirmed(
						result: BiometricPrompt.AuthenticationResult,
						activity: UtilityApproveTrustActivity
					) {
						// The signature is null when the result carries no crypto object; it is
						// passed to the presenter unchanged.
						val signature: Signature? = result.cryptoObject?.signature
						activity.presenter.validateBiometric(signature)
					}
				}
			)
	}

	override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

	override fun showPinCode(showError: Boolean) = showAuthorizationMethods(false)

	override fun hideProgress() = hideLoading()

	override fun finishApprove(dialogOpened: Boolean, biometricEnabled: Boolean) =
		finishWithResult(dialogOpened, intent.getBooleanExtra("UTILITY_APPROVE_TRUST_IS_TRANSFER_RESULT_INITIATED", false))

	fun applyConfirmationState(result: Boolean) {
		// Pops the top back-stack entry, which in this class can only be the PIN fragment added by
		// showAuthorizationMethods, before the outcome goes to the presenter.
		supportFragmentManager.popBackStack()
		presenter.isConfirming = result
		if (result) presenter.confirm()
		else presenter.cancelApprove()
	}

	private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
		val tag: String = fragment.javaClass.name
		// With flags 0, if a back-stack entry with this name exists, the entries above it are
		// popped, it stays on top, and the call returns true, so nothing new is added. Otherwise
		// the container is replaced, and the class name serves both as the fragment tag and as the
		// back-stack name.
		if (!this.supportFragmentManager.popBackStackImmediate(tag, 0)) {
			val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
			transaction.replace(R.id.flUtilityConfirmLayout, fragment, fragment.javaClass.name)
			if (addToBackStack) {
				transaction.addToBackStack(tag)
			}

			transaction.commit()
		}
	}

	private fun onCloseClicked(di: DialogInterface) {
		presenter.cancelApprove()
	}

	private fun onCloseDismissed(di: DialogInterface) {
		presenter.cancelApprove()
	}
}
