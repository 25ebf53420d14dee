/*
 * Collects a four-digit confirmation code, one digit per field from etDigit1 to etDigit4, either
 * typed in or filled from a local SMS broadcast. The activity itself is the single TextWatcher and
 * key listener for all four fields: typing moves focus forward and masks earlier digits, and
 * backspace moves focus back. Every text change notifies the presenter, which reads the code
 * through getPinCode and later calls back to open approve methods, the main screen or PIN reset.
 * The SMS receiver is registered only between onStart and onStop.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class TwoFactorAuthActivity : BaseActivity<TwoFactorAuthPresenter>(), TwoFactorAuthView, TextWatcher, View.OnKeyListener {

	companion object {
		/**
		 * Stores the arguments as extras under fixed keys. pinCodeSignature may be null, in which
		 * case a null String extra is stored.
		 */
		fun start(
			context: Context,
			operationId: String,
			rememberMe: Boolean,
			resetPincode: Boolean,
			pinCodeSignature: String? = null
		) {
			val intent = Intent(context, TwoFactorAuthActivity::class.java)
			intent.putExtra("operationId", operationId)
			intent.putExtra("remember_me", rememberMe)
			intent.putExtra("reset_pincode", resetPincode)
			intent.putExtra("pin_code_signature", pinCodeSignature)
			context.startActivity(intent)
		}
	}

	override fun isAuthorized() = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_confirm_registration)
		// The presenter is attached before setupDigitInputs, because the listeners added there
		// call into it.
		presenter.attach(this)
		setupDigitInputs()
	}

	/**
	 * Takes the digits from the extra keyed by the action name and puts the first four into the
	 * fields. Missing positions become empty and extra digits are dropped, so 12345 fills 1, 2, 3,
	 * 4. Each setText runs onTextChanged, so the presenter is notified for every field.
	 */
	private val smsReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.let { it.extractDigits() }?.let {
				clearDigits()
				findViewById<EditText>(R.id.etDigit1).setText(it.getOrNull(0)?.toString() ?: "")
				findViewById<EditText>(R.id.etDigit2).setText(it.getOrNull(1)?.toString() ?: "")
				findViewById<EditText>(R.id.etDigit3).setText(it.getOrNull(2)?.toString() ?: "")
				findViewById<EditText>(R.id.etDigit4).setText(it.getOrNull(3)?.toString() ?: "")
				hideKeyboard()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Because the receiver is unregistered in onStop, codes broadcast while the screen is
		// stopped never reach it.
		LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
	}

	override fun onStop() {
		super.onStop()
		LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
	}

	private fun setupDigitInputs() {
		findViewById<EditText>(R.id.etDigit1).requestFocus()
		findViewById<EditText>(R.id.etDigit1).addTextChangedListener(this)
		findViewById<EditText>(R.id.etDigit2).addTextChangedListener(this)
		findViewById<EditText>(R.id.etDigit3).addTextChangedListener(this)
		findViewById<EditText>(R.id.etDigit4).addTextChangedListener(this)
		findViewById<EditText>(R.id.etDigit1).setOnKeyListener(this)
		findViewById<EditText>(R.id.etDigit2).setOnKeyListener(this)
		findViewById<EditText>(R.id.etDigit3).setOnKeyListener(this)
		findViewById<EditText>(R.id.etDigit4).setOnKeyListener(this)

		// Restarts the SMS retriever before asking the presenter for a new code.
		findViewById<LinearLayout>(R.id.llNewSmsCode).setOnClickListener {
			this.startSmsRetriever()
			presenter.onNewSMSCodeClicked()
		}

		// The retriever is started now and once more after 1000 ms.
		findViewById<EditText>(R.id.etDigit1).postDelayed({
			this.startSmsRetriever()
		}, 1000)
		this.startSmsRetriever()
	}

	/**
	 * Works on the focused field, which need not be the field s came from. A focus that is not an
	 * EditText is replaced by etDigit1, and with no focus the change is ignored entirely,
	 * including the presenter call. Example: typing 7 into etDigit2 masks etDigit1 at once, moves
	 * focus to etDigit3 and masks etDigit2 after 500 ms. A digit typed into etDigit4 sends DONE
	 * instead.
	 */
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		this.currentFocus?.let { currentFocus ->
			if (currentFocus !is EditText)
				findViewById<EditText>(R.id.etDigit1).requestFocus()

			val currentDigit = this.currentFocus as? EditText ?: findViewById<EditText>(R.id.etDigit1)
			maskPreviousDigit(currentDigit)
			presenter.onPinInputChanged()

			if (s.length == 1) {
				if (currentDigit.focusSearch(View.FOCUS_RIGHT) != null) {
					currentDigit.onEditorAction(EditorInfo.IME_ACTION_NEXT)
					currentDigit.postDelayed({
						maskDigit(currentDigit)
					}, 500)
				} else {
					currentDigit.onEditorAction(EditorInfo.IME_ACTION_DONE)
				}
			}
		}
	}

	/**
	 * etDigit1 has no field before it, so nothing is masked when it has focus.
	 */
	private fun maskPreviousDigit(currentDigit: EditText) {
		when {
			currentDigit == findViewById<EditText>(R.id.etDigit2) ->
				maskDigit(findViewById(R.id.etDigit1))

			currentDigit == findViewById<EditText>(R.id.etDigit3) ->
				maskDigit(findViewById(R.id.etDigit2))

			currentDigit == findViewById<EditText>(R.id.etDigit4) ->
				maskDigit(findViewById(R.id.etDigit3))
		}
	}

	// Backspace clears the focused digit, or the previous one when the focused digit is already empty
	override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
		// Only ACTION_DOWN is handled, so one press acts once. Focus moves left whenever a field
		// exists there, even after the focused digit was cleared: delete in etDigit3 holding 5
		// clears it and moves to etDigit2. The focused view is assumed to be an EditText, and the
		// event is consumed whenever anything has focus.
		if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
			currentFocus?.let { currentFocus ->
				currentFocus as EditText
				val removedPreviousContent = if (currentFocus.text.isNotEmpty()) {
					currentFocus.text.clear()
					currentFocus.transformationMethod = null
					true
				} else false

				currentFocus.focusSearch(View.FOCUS_LEFT)?.let { nextFocus ->
					nextFocus as EditText
					currentFocus.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)
					if (!removedPreviousContent) {
						nextFocus.text.clear()
						nextFocus.transformationMethod = null
					}
				}
				return true
			}
		}
		return false
	}

	/**
	 * Joins the raw text of the four fields. Masking does not change the text, and empty fields
	 * add nothing, so 1, 2, empty, 4 gives 124.
	 */
	override fun getPinCode() = listOf(
		findViewById<EditText>(R.id.etDigit1),
		findViewById<EditText>(R.id.etDigit2),
		findViewById<EditText>(R.id.etDigit3),
		findViewById<EditText>(R.id.etDigit4)
	).joinToString("") { it.text }

	override fun showApproveMethods(
		approveMethods: ArrayList<ApproveMethods>,
		operationId: String,
		rememberMe: Boolean,
		resetPincode: Boolean,
		phoneNumber: String
	) {
		// This screen finishes before the monitor screen starts, so back does not return here.
		finish()
		MonitorAuthorisationActivity.start(this,
			approveMethods, operationId, rememberMe, resetPincode, phoneNumber)
	}

	override fun showWaitForSms() {
		val text = getString(R.string.wait_for_sms)
		showMessage(text)
	}

	/**
	 * Focus goes back to etDigit1 and every mask is removed, so a new code starts unmasked.
	 */
	override fun clearDigits() {
		findViewById<EditText>(R.id.etDigit1).setText("")
		findViewById<EditText>(R.id.etDigit2).setText("")
		findViewById<EditText>(R.id.etDigit3).setText("")
		findViewById<EditText>(R.id.etDigit4).setText("")
		findViewById<EditText>(R.id.etDigit1).requestFocus()
		unmaskAllDigits()
	}

	private fun unmaskAllDigits() {
		findViewById<EditText>(R.id.etDigit1).transformationMethod = null
		findViewById<EditText>(R.id.etDigit2).transformationMethod = null
		findViewById<EditText>(R.id.etDigit3).transformationMethod = null
		findViewById<EditText>(R.id.etDigit4).transformationMethod = null
	}

	/**
	 * The watcher is removed while the transformation is swapped, so onTextChanged does not run
	 * for this change.
	 */
	private fun maskDigit(editText: EditText) {
		editText.removeTextChangedListener(this)
		editText.transformationMethod = PasswordTransformationMethod()
		editText.addTextChangedListener(this)
	}

	override fun showNoApproveMethods() {
		val message = getString(R.string.no_approve_method_available)
		showDialogAndClose(message)
	}

	override fun openAuthorizationEasyMethods(useBottomSheet: Boolean) =
		AuthorizationEasyMethodsActivity.startForPinReset(this, useBottomSheet)

	override fun afterTextChanged(s: Editable?) { }

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		// Returning false shows no options menu.
		return false
	}

	override fun openMainActivity(fromRegister: Boolean) =
		MainActivity.start(this, resetPincode = fromRegister)
}
