/*
 * Collects a five-digit PIN from an on-screen keypad whose clicks go to the presenter. The five
 * single-character fields are filled and cleared through appendDigit, deleteLastDigit and
 * clearPin, and getPin joins them. A complete PIN is submitted through onEnterClicked, either from
 * the next button or automatically when the last field changes. After a successful flow the screen
 * either returns RESULT_OK to its caller on first login or opens the main screen.
 */
package ge.lb.mobilebank.presentation.pincode

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity
import kotlinx.android.synthetic.main.activity_pincode.*

class PincodeActivity : BaseActivity<PincodePresenter>(), PincodeView {
	// Passed as the serializable extra "pin_code_mode" and read back by
	// PincodeArguments.getPincodeMode.
	enum class PincodeMode {
		ADD, CONFIRM
	}

	override fun getContext(): PincodeActivity = this

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_pincode)
		presenter.attach(this)
		supportActionBar?.setHomeButtonEnabled(true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		setupClickListeners()
	}

	private fun setupClickListeners() {
		digit_zero.setOnClickListener { presenter.appendDigit("0") }
		digit_one.setOnClickListener { presenter.appendDigit("1") }
		digit_two.setOnClickListener { presenter.appendDigit("2") }
		digit_three.setOnClickListener { presenter.appendDigit("3") }
		digit_four.setOnClickListener { presenter.appendDigit("4") }
		digit_five.setOnClickListener { presenter.appendDigit("5") }
		digit_six.setOnClickListener { presenter.appendDigit("6") }
		digit_seven.setOnClickListener { presenter.appendDigit("7") }
		digit_eight.setOnClickListener { presenter.appendDigit("8") }
		digit_nine.setOnClickListener { presenter.appendDigit("9") }
		btn_bckspce.setOnClickListener { presenter.deleteLastDigit() }
		btn_nxt.setOnClickListener {

			val pin = getPin()

			// Only a full PIN submits, and length 5 already implies non-empty. With four fields
			// filled, getPin has length 4 and the click is ignored.
			if (pin.isNotEmpty() && pin.length == 5) {
				presenter.onEnterClicked()
			}


		}

		// Tapping pin2 clears all five fields.
		pin2.setOnClickListener { presenter.clearPin() }

		// appendDigit fills fields in order, so a change in ed5 means every field is set and the
		// PIN is submitted at once. Clearing ed5 also fires this, but the joined PIN then has
		// length 4 and nothing is submitted.
		ed5.addTextChangedListener(object : CallbackTextWatcher() {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				super.onTextChanged(s, start, before, count)
				val pincDo: String = getPin()
				if(pincDo.isNotEmpty()){
					if (pincDo.length == 5) {
						presenter.onEnterClicked()
					}
				}


			}
		})

	}

	// Joins the trimmed fields in order. For example, "1", "2", "3", "", "" gives "123".
	override fun getPin(): String {
		return edtxt1.text.toString().trim() +
				edtxt2.text.toString().trim() + edtxt3.text.toString().trim()+ edtxt4.text.toString().trim()+ ed5.text.toString().trim()
	}

	override fun lockPin() {
		showHtmlDialog(this, getString(R.string.error_text_operation_canceled),
				onDismiss = DialogInterface.OnDismissListener {
					// result code reported when the operation was canceled
					setResult(-6)
					// The caller receives -6 in onActivityResult.
					finish()
				}, title = getString(R.string.error_))
	}

	override fun navigateToApproval(operationId: String) {
		// Request code 5 is matched in onActivityResult below.
		ManageApproveActivity.start(this, operationId, 5)
	}

	override fun navigateToMain() {
		// On first login the caller gets RESULT_OK, and no new main screen is started.
		if (presenter.isFirstLogin()) {
			setResult(Activity.RESULT_OK)
			finish()
		} else {
			MainActivity.start(this)
		}
	}

	override fun showTitle(title: Int) {
		tv_es_details.setText(title)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any result other than RESULT_OK for request 5, or any other request code, closes this
		// screen.
		if (resultCode == RESULT_OK && requestCode == 5) {
			presenter.onLoginSucceeded()
		} else {
			finish()
		}
	}

	companion object {

		/**
		 * A null requestCode starts the screen without expecting a result. Otherwise the caller
		 * receives that code together with -6 from lockPin or RESULT_OK from navigateToMain.
		 */
		fun start(context: Activity, requestCode: Int? = null, pincodeMode: PincodeMode = PincodeMode.ADD, biometricSignature: String? = null, operationId: String? = null, fromSettings: Boolean = false) {
			val intent = Intent(context, PincodeActivity::class.java)
					.putExtra("biometric_signature", biometricSignature)
					.putExtra("pin_code_mode", pincodeMode)
					.putExtra("operation_id", operationId)
					.putExtra("from_settings", fromSettings)
			if (requestCode == null) {
				context.startActivity(intent)
			} else {
				context.startActivityForResult(intent, requestCode)
			}
		}

	}


	// Writes the key into the first empty field and drops it when all five are filled. For
	// example, with "1", "2" and the rest empty, key "7" goes into edtxt3.
	override fun appendDigit(key: String) {

		if (edtxt1.text.toString().trim() == "") {

			edtxt1.setText(key)
		} else if (edtxt2.text.toString().trim() == "") {

			edtxt2.setText(key)
		} else if (edtxt3.text.toString().trim() == "") {

			edtxt3.setText(key)
		}else if (edtxt4.text.toString().trim() == "") {

			edtxt4.setText(key)


		}else if (ed5.text.toString().trim() == "") {

			ed5.setText(key)

		}

	}

	// Scans from ed5 back to edtxt1 and clears the first non-empty field, and does nothing when
	// all are empty.
	override fun deleteLastDigit() {
		if (ed5.text.toString().trim() != "") {

			ed5.setText("")
		} else if (edtxt4.text.toString().trim()!= "") {

			edtxt4.setText("")
		}else if (edtxt3.text.toString().trim() != "") {

			edtxt3.setText("")
		} else if (edtxt2.text.toString().trim() != "") {

			edtxt2.setText("")
		} else if (edtxt1.text.toString().trim() != "") {

			edtxt1.setText("")
		}


	}

	override fun clearPin() {
		edtxt1.setText("")
		edtxt2.setText("")
		edtxt3.setText("")
		edtxt4.setText("")
		ed5.setText("")
	}





}
