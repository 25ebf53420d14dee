/*
 * Shows a six-field SMS code entry with an on-screen keypad for the credit card registration flow.
 * Keypad buttons call the presenter, which calls back appendDigit, deleteLastDigit or clearCode.
 * The six EditText fields are the only state, and getSmsCode reads them back. Filling field 6 or
 * pressing submit sends a complete code to the presenter. Its result either opens the agreement
 * screen, goes to the main screen with an error status, or shows a limit dialog. The presenter is
 * attached only after the layout and listeners are set up.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementActivity

class RSSMSActivity : BaseActivity<RSSMSPresenter>(), CreditCardRsSmsView {
    /**
     * Puts the phone number into the toolbar caption through a formatted string resource; the
     * presenter calls this on first attach, and only when the number is non-null.
     */
    override fun showPhoneNumber(phoneNumber: String) {
        findViewById<TextView>(R.id.toolbar_caption).text = getString(R.string.consumer_loan_rs_sms_title, phoneNumber)
    }

    private fun onExitPositive() {
        finish()
    }

    /**
     * Delegates to the default body declared in the CreditCardRsSmsView interface; the activity
     * adds nothing of its own.
     */
    override fun showTransferShortcut(shortcut: String) {
        super<CreditCardRsSmsView>.showTransferShortcut(shortcut)
    }

    /**
     * Shown once the resend limit is passed; unlike showAttemptsExceeded it leaves the screen
     * open, so the code already typed can still be submitted.
     */
    override fun showOutOfTries() {
        showHtmlDialog(
                getString(R.string.consumer_loan_rs_sms_out_of_tries)
        )
    }

    /**
     * Both this and onIncorrectCodeDismiss close the screen, so the attempts-exceeded dialog ends
     * the flow whether the user taps its button or dismisses it another way.
     */
    private fun onIncorrectCodePositive() {
        finish()
    }

    private fun onIncorrectCodeDismiss() {
        finish()
    }

    /**
     * Called by the presenter after a failed check once wrongAttempts or resendCount is above
     * three; closing the dialog in any way finishes the activity.
     */
    override fun showAttemptsExceeded() {
        showHtmlDialog(
                getString(R.string.consumer_loan_rs_sms_incorrect_code_3),
                DialogInterface.OnClickListener { _, _ ->
                    onIncorrectCodePositive()
                },
                getString(R.string.error_),
                DialogInterface.OnDismissListener {
                    onIncorrectCodeDismiss()
                }
        )
    }

    // Clears the last filled code field
    override fun deleteLastDigit() {
        // Scans from field 6 back to field 1 and stops at the first non-blank one. Setting
        // transformationMethod to null drops its mask, so the next digit typed there shows in
        // plain text until appendDigit masks it again. Example: with fields 1 to 3 filled, field 3
        // is emptied. If all fields are empty, nothing happens.
        if (findViewById<EditText>(R.id.pin_field_6).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_6).setText("")
            findViewById<EditText>(R.id.pin_field_6).transformationMethod = null
        } else if (findViewById<EditText>(R.id.pin_field_5).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_5).setText("")
            findViewById<EditText>(R.id.pin_field_5).transformationMethod = null
        } else if (findViewById<EditText>(R.id.pin_field_4).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_4).setText("")
            findViewById<EditText>(R.id.pin_field_4).transformationMethod = null
        } else if (findViewById<EditText>(R.id.pin_field_3).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_3).setText("")
            findViewById<EditText>(R.id.pin_field_3).transformationMethod = null
        } else if (findViewById<EditText>(R.id.pin_field_2).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_2).setText("")
            findViewById<EditText>(R.id.pin_field_2).transformationMethod = null
        } else if (findViewById<EditText>(R.id.pin_field_1).text.toString().trim() != "") {
            findViewById<EditText>(R.id.pin_field_1).setText("")
            findViewById<EditText>(R.id.pin_field_1).transformationMethod = null
        }
    }

    /**
     * Leaves for the main screen with a failed result whose status key is
     * credit_card_status_error; this activity is not finished here.
     */
    override fun showRejection() {
        MainActivity.start(
                this,
                ApproveResultModel(
                        "",
                        "credit_card_status_error",
                        false,
                        ""
                )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Lets the base class build the menu first, then hides the settings and FAQ entries. Both
        // items must exist in that menu: a missing one makes findItem return null, and the
        // property access then throws.
        val result = super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.menu_settings).isVisible = false
        menu.findItem(R.id.menu_faq).isVisible = false
        return result
    }

    override fun showAgreementDetails(
            configModel: CreditCardRegistrationRsAgreementModel,
            config: NewCreditCardConfigModel
    ) {
        // Opens the agreement screen and finishes this one, so Back from the agreement does not
        // return to code entry.
        CreditCardAgreementActivity.start(this, configModel, config)
        finish()
    }

    override fun getSmsCode(): String {
        // Joins the six trimmed fields in order. Because appendDigit always fills the first empty
        // field, the filled fields form a prefix, so the length equals the digits typed, e.g. 4
        // after four keypresses. Callers submit only at length 6.
        return findViewById<EditText>(R.id.pin_field_1).text.toString().trim() +
                findViewById<EditText>(R.id.pin_field_2).text.toString().trim() +
                findViewById<EditText>(R.id.pin_field_3).text.toString().trim() +
                findViewById<EditText>(R.id.pin_field_4).text.toString().trim() +
                findViewById<EditText>(R.id.pin_field_5).text.toString().trim() +
                findViewById<EditText>(R.id.pin_field_6).text.toString().trim()
    }

    override fun clearCode() {
        // Empties every field and drops every mask, so refilled fields start unmasked. A text
        // change on field 6 here fires its watcher, which finds a short code and does not submit.
        findViewById<EditText>(R.id.pin_field_1).setText("")
        findViewById<EditText>(R.id.pin_field_2).setText("")
        findViewById<EditText>(R.id.pin_field_3).setText("")
        findViewById<EditText>(R.id.pin_field_4).setText("")
        findViewById<EditText>(R.id.pin_field_5).setText("")
        findViewById<EditText>(R.id.pin_field_6).setText("")

        findViewById<EditText>(R.id.pin_field_1).transformationMethod = null
        findViewById<EditText>(R.id.pin_field_2).transformationMethod = null
        findViewById<EditText>(R.id.pin_field_3).transformationMethod = null
        findViewById<EditText>(R.id.pin_field_4).transformationMethod = null
        findViewById<EditText>(R.id.pin_field_5).transformationMethod = null
        findViewById<EditText>(R.id.pin_field_6).transformationMethod = null
    }

    override fun onBackPressed() {
        // Back never closes the screen directly. Super is not called, the negative listener is
        // null, and only the dialog's positive button finishes the activity.
        showConfirmDialog(
                getString(R.string.consumer_loan_exit_warning),
                DialogInterface.OnClickListener { _, _ ->
                    onExitPositive()
                },
                null
        )
    }

    companion object Navigator {
        fun start(
                context: Context,
                response: CreditCardRegistrationRsAgreementModel,
                config: NewCreditCardConfigModel
        ) {
            // The extras are stored under these two exact string keys, so any code reading them
            // must use the same strings.
            val intent = Intent(context, RSSMSActivity::class.java)
            intent.putExtra("credit_card_registration_rs_agreement_model", response)
            intent.putExtra("new_credit-card_config_model", config)
            context.startActivity(intent)
        }
    }

    /**
     * The delayed masking helpers cover fields 1 to 5 only. Field 6 is never masked, because
     * filling it completes the code and triggers submission.
     */
    private fun maskPinField1() {
        findViewById<EditText>(R.id.pin_field_1).transformationMethod = PasswordTransformationMethod()
    }

    private fun maskPinField2() {
        findViewById<EditText>(R.id.pin_field_2).transformationMethod = PasswordTransformationMethod()
    }

    private fun maskPinField3() {
        findViewById<EditText>(R.id.pin_field_3).transformationMethod = PasswordTransformationMethod()
    }

    private fun maskPinField4() {
        findViewById<EditText>(R.id.pin_field_4).transformationMethod = PasswordTransformationMethod()
    }

    private fun maskPinField5() {
        findViewById<EditText>(R.id.pin_field_5).transformationMethod = PasswordTransformationMethod()
    }

    // Puts the key into the first empty field and masks the field before it
    override fun appendDigit(key: String) {
        // Each branch schedules masking of the just-filled field 500 ms later, so the digit stays
        // readable briefly. Masking the previous field at once covers fast typing before its timer
        // fires. Example: with fields 1 and 2 filled, key 7 goes into field 3, field 2 is masked
        // now and field 3 after 500 ms. When all six are filled, the key is ignored.
        if (findViewById<EditText>(R.id.pin_field_1).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_1).setText(key)
            findViewById<EditText>(R.id.pin_field_1).postDelayed({ this.maskPinField1() }, 500)
        } else if (findViewById<EditText>(R.id.pin_field_2).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_2).setText(key)
            findViewById<EditText>(R.id.pin_field_2).postDelayed({ this.maskPinField2() }, 500)
            findViewById<EditText>(R.id.pin_field_1).transformationMethod = PasswordTransformationMethod()
        } else if (findViewById<EditText>(R.id.pin_field_3).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_3).setText(key)
            findViewById<EditText>(R.id.pin_field_3).postDelayed({ this.maskPinField3() }, 500)
            findViewById<EditText>(R.id.pin_field_2).transformationMethod = PasswordTransformationMethod()
        } else if (findViewById<EditText>(R.id.pin_field_4).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_4).setText(key)
            findViewById<EditText>(R.id.pin_field_4).postDelayed({ this.maskPinField4() }, 500)
            findViewById<EditText>(R.id.pin_field_3).transformationMethod = PasswordTransformationMethod()
        } else if (findViewById<EditText>(R.id.pin_field_5).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_5).setText(key)
            findViewById<EditText>(R.id.pin_field_5).postDelayed({ this.maskPinField5() }, 500)
            findViewById<EditText>(R.id.pin_field_4).transformationMethod = PasswordTransformationMethod()
        } else if (findViewById<EditText>(R.id.pin_field_6).text.toString().trim() == "") {
            findViewById<EditText>(R.id.pin_field_6).setText(key)
            findViewById<EditText>(R.id.pin_field_5).transformationMethod = PasswordTransformationMethod()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before setupViews, because every findViewById there needs the
        // inflated layout. Attaching the presenter last means its first-attach callbacks, such as
        // showPhoneNumber, find the views ready.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rs_sms)
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // Buttons 0 to 9 each map to one handler below that sends its own digit.
        findViewById<TextView>(R.id.btn_1).setOnClickListener { onKeypad1Clicked(it) }
        findViewById<TextView>(R.id.btn_2).setOnClickListener { onKeypad2Clicked(it) }
        findViewById<TextView>(R.id.btn_3).setOnClickListener { onKeypad3Clicked(it) }
        findViewById<TextView>(R.id.btn_4).setOnClickListener { onKeypad4Clicked(it) }
        findViewById<TextView>(R.id.btn_5).setOnClickListener { onKeypad5Clicked(it) }
        findViewById<TextView>(R.id.btn_6).setOnClickListener { onKeypad6Clicked(it) }
        findViewById<TextView>(R.id.btn_7).setOnClickListener { onKeypad7Clicked(it) }
        findViewById<TextView>(R.id.btn_8).setOnClickListener { onKeypad8Clicked(it) }
        findViewById<TextView>(R.id.btn_9).setOnClickListener { onKeypad9Clicked(it) }
        findViewById<TextView>(R.id.btn_0).setOnClickListener { onKeypad0Clicked(it) }
        findViewById<ImageView>(R.id.btn_delete).setOnClickListener { onDeleteClicked(it) }
        findViewById<TextView>(R.id.btn_clear).setOnClickListener { onClearClicked(it) }
        findViewById<ImageView>(R.id.btn_submit).setOnClickListener { onSubmitClicked(it) }

        // Only field 6 is watched: it is filled last, so a change there is the point at which the
        // code can be complete. The check is posted to run after the current text-change callback
        // rather than inside it.
        findViewById<EditText>(R.id.pin_field_6).addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.pin_field_6).post { submitIfComplete() }
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        findViewById<TextView>(R.id.btn_resend).setOnClickListener { onResendClicked(it) }
    }

    // Submits once all six digits are entered
    private fun submitIfComplete() {
        // Every change to field 6, including clearing it, lands here. Only a full six-character
        // code reaches the presenter, which reads the code back through getSmsCode.
        val code = getSmsCode()
        if (code.isNotEmpty() && code.length == 6) {
            presenter.submitCode()
        }
    }

    /**
     * Each digit handler passes its digit as a one-character string; the presenter only forwards
     * it to appendDigit.
     */
    private fun onKeypad1Clicked(view: View) {
        presenter.enterDigit("1")
    }

    private fun onKeypad2Clicked(view: View) {
        presenter.enterDigit("2")
    }

    private fun onDeleteClicked(view: View) {
        presenter.deleteDigit()
    }

    private fun onClearClicked(view: View) {
        presenter.clearCode()
    }

    private fun onSubmitClicked(view: View) {
        // Repeats the length check of submitIfComplete, so pressing submit with fewer than six
        // digits does nothing and shows no message.
        val code = getSmsCode()
        if (code.isNotEmpty() && code.length == 6) {
            presenter.submitCode()
        }
    }

    /**
     * Resend limits and counting are kept in the presenter.
     */
    private fun onResendClicked(view: View) {
        presenter.resendCode()
    }

    private fun onKeypad3Clicked(view: View) {
        presenter.enterDigit("3")
    }

    private fun onKeypad4Clicked(view: View) {
        presenter.enterDigit("4")
    }

    private fun onKeypad5Clicked(view: View) {
        presenter.enterDigit("5")
    }

    private fun onKeypad6Clicked(view: View) {
        presenter.enterDigit("6")
    }

    private fun onKeypad7Clicked(view: View) {
        presenter.enterDigit("7")
    }

    private fun onKeypad8Clicked(view: View) {
        presenter.enterDigit("8")
    }

    private fun onKeypad9Clicked(view: View) {
        presenter.enterDigit("9")
    }

    private fun onKeypad0Clicked(view: View) {
        presenter.enterDigit("0")
    }
}
