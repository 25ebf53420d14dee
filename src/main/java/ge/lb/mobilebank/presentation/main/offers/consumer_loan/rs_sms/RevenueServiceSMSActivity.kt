/*
 * Runs the screen where the user types a six-digit SMS code on an on-screen keypad. Every key
 * press goes to the presenter, which calls back into appendDigit, deleteLastDigit or clearCode.
 * Those methods edit six single-character fields, always filling and emptying them in order and
 * hiding each digit behind a password mask once it has been seen. getSmsCode joins the fields, and
 * the code is sent either from the submit button or automatically when the sixth field changes.
 * The presenter then picks the outcome: open CheckCreditInfoActivity, show an error dialog, or
 * close after an exit confirmation.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoActivity

class RevenueServiceSMSActivity : BaseActivity<RevenueServiceSMSPresenter>(), RevenueServiceSmsView {
    /**
     * The back press reaches this through the presenter. Only the positive button acts, and it
     * goes back through presenter.onExitConfirmed, which calls closeScreen.
     */
    override fun showExitConfirmation() {
        showConfirmDialog(
            message = getString(R.string.consumer_loan_exit_warning),
            positiveListener = { _, _ -> presenter.onExitConfirmed() },
            null,
        )
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Empty fields add nothing, so the result's length equals the number of filled fields. For
     * example, with only the first three fields holding 1, 2 and 3, the result is "123", length 3,
     * and the submit paths ignore it.
     */
    override fun getSmsCode(): String {
        val firstDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_first_digit)
            .text
            .toString()
            .trim()

        val secondDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_second_digit)
            .text
            .toString()
            .trim()

        val thirdDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_third_digit)
            .text
            .toString()
            .trim()

        val fourthDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fourth_digit)
            .text
            .toString()
            .trim()

        val fifthDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fifth_digit)
            .text
            .toString()
            .trim()

        val sixthDigit = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit)
            .text
            .toString()
            .trim()

        return "$firstDigit$secondDigit$thirdDigit$fourthDigit$fifthDigit$sixthDigit"
    }

    /**
     * Presenter calls this on the clear key, before a resend, and after each rejected code.
     */
    override fun clearCode() {
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_first_digit).setText("")
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_second_digit).setText("")
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_third_digit).setText("")
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fourth_digit).setText("")
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fifth_digit).setText("")
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit).setText("")

        // Removing the password mask lets the next digits typed into these fields show as plain
        // text at first, as appendDigit expects.
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_first_digit).transformationMethod =
            null
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_second_digit).transformationMethod =
            null
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_third_digit).transformationMethod =
            null
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fourth_digit).transformationMethod =
            null
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fifth_digit).transformationMethod =
            null
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit).transformationMethod =
            null
    }

    /**
     * super is not called, so the screen only closes if the user confirms the exit dialog.
     */
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before setupViews, because setupViews looks up its widgets with
        // findViewById.
        setContentView(R.layout.activity_revenue_service_sms)

        setupViews()

        // Attaching after the views are wired lets presenter callbacks such as showPhoneNumber
        // find their widgets.
        presenter.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The superclass builds the menu. This override only hides two of its items and keeps the
        // superclass's return value.
        val resultValue = super.onCreateOptionsMenu(menu)

        menu.findItem(R.id.menu_settings).apply {
            isVisible = false
        }

        menu.findItem(R.id.menu_faq).apply {
            isVisible = false
        }

        return resultValue
    }

    /**
     * Puts the key into the first empty field and ignores it if all six are full. The new digit
     * stays readable for 500 ms, then is masked. The field before it is masked at once. Example:
     * with fields 1 and 2 filled, key 7 goes to field 3, field 2 is masked immediately and field 3
     * after 500 ms. Filling the sixth field masks only the fifth.
     */
    override fun appendDigit(key: String) {
        val first = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_first_digit)
        val second = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_second_digit)
        val third = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_third_digit)
        val fourth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fourth_digit)
        val fifth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fifth_digit)
        val sixth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit)

        if (first.text.toString().trim() == "") {
            first.setText(key)

            // The runnable runs on the UI thread 500 ms later, so the digit can be read briefly.
            first.postDelayed(
                { first.transformationMethod = PasswordTransformationMethod() },
                500L,
            )
        } else if (second.text.toString().trim() == "") {
            second.setText(key)

            second.postDelayed(
                { second.transformationMethod = PasswordTransformationMethod() },
                500L,
            )
            // Masks the previous digit right away in case its own 500 ms delay has not run yet,
            // which happens when keys are pressed quickly.
            first.transformationMethod = PasswordTransformationMethod()
        } else if (third.text.toString().trim() == "") {
            third.setText(key)

            third.postDelayed(
                { third.transformationMethod = PasswordTransformationMethod() },
                500L,
            )
            second.transformationMethod = PasswordTransformationMethod()
        } else if (fourth.text.toString().trim() == "") {
            fourth.setText(key)

            fourth.postDelayed(
                { fourth.transformationMethod = PasswordTransformationMethod() },
                500L,
            )
            third.transformationMethod = PasswordTransformationMethod()
        } else if (fifth.text.toString().trim() == "") {
            fifth.setText(key)

            fifth.postDelayed(
                { fifth.transformationMethod = PasswordTransformationMethod() },
                500L,
            )
            fourth.transformationMethod = PasswordTransformationMethod()
        } else if (sixth.text.toString().trim() == "") {
            sixth.setText(key)
            fifth.transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * Only the config model is passed on. Finishing removes this screen from the back stack, so
     * Back from the credit info screen does not return here.
     */
    override fun showLoanOffer(operationId: Long, configModel: LoanRequestConfigModel) {
        CheckCreditInfoActivity.start(
            context = this,
            configModel = configModel,
        )

        finish()
    }

    /**
     * Scans from the sixth field back to the first and empties only the last filled one, also
     * removing its mask. Example: with "123" entered, field 3 is cleared, leaving "12". Nothing
     * happens when every field is empty.
     */
    override fun deleteLastDigit() {
        val sixth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit)
        val fifth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fifth_digit)
        val fourth = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_fourth_digit)
        val third = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_third_digit)
        val second = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_second_digit)
        val first = findViewById<EditText>(R.id.id_consumer_loan_rs_sms_first_digit)

        if (sixth.text.toString().trim() != "") {
            sixth.setText("")
            sixth.transformationMethod = null
        } else if (fifth.text.toString().trim() != "") {
            fifth.setText("")
            fifth.transformationMethod = null
        } else if (fourth.text.toString().trim() != "") {
            fourth.setText("")
            fourth.transformationMethod = null
        } else if (third.text.toString().trim() != "") {
            third.setText("")
            third.transformationMethod = null
        } else if (second.text.toString().trim() != "") {
            second.setText("")
            second.transformationMethod = null
        } else if (first.text.toString().trim() != "") {
            first.setText("")
            first.transformationMethod = null
        }
    }

    /**
     * Unlike showAttemptsExceeded, this sets no listener that finishes the screen.
     */
    override fun showOutOfTries() {
        showHtmlDialog(
            message = getString(R.string.consumer_loan_rs_sms_out_of_tries),
        )
    }

    /**
     * Both the positive button and a dismissal finish the screen, so however the dialog is closed
     * the user leaves this flow.
     */
    override fun showAttemptsExceeded() {
        showHtmlDialog(
            message = getString(R.string.consumer_loan_rs_sms_incorrect_code_3),
            positiveListener = { _, _ ->
                finish()
            },
            dismissListener = {
                finish()
            },
            title = getString(R.string.error_),
        )
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        // The number is inserted into a formatted title string.
        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_number).text =
            getString(R.string.consumer_loan_rs_sms_title, phoneNumber)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.id_default_toolbar))

        // The up arrow is shown, but no handler for it is set here.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Keypad keys do not write to the fields directly. Each one goes through the presenter,
        // which calls appendDigit.
        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_one).setOnClickListener {
            presenter.onDigitPressed("1")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_two).setOnClickListener {
            presenter.onDigitPressed("2")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_three).setOnClickListener {
            presenter.onDigitPressed("3")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_four).setOnClickListener {
            presenter.onDigitPressed("4")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_five).setOnClickListener {
            presenter.onDigitPressed("5")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_six).setOnClickListener {
            presenter.onDigitPressed("6")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_seven).setOnClickListener {
            presenter.onDigitPressed("7")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_eight).setOnClickListener {
            presenter.onDigitPressed("8")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_nine).setOnClickListener {
            presenter.onDigitPressed("9")
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_zero).setOnClickListener {
            presenter.onDigitPressed("0")
        }

        findViewById<ImageView>(R.id.id_consumer_loan_rs_sms_delete).setOnClickListener {
            presenter.onDeleteRequested()
        }

        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_clear).setOnClickListener {
            presenter.onClearRequested()
        }

        findViewById<ImageView>(R.id.id_consumer_loan_rs_sms_submit).setOnClickListener {
            // Submits only when exactly six digits are present. For example, five filled fields
            // give a five-character code and the tap does nothing.
            if (getSmsCode().isNotEmpty()) {
                if (getSmsCode().length == 6) {
                    presenter.submitCode()
                }
            }
        }

        // Submits automatically once the last digit completes a six-digit code
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Posting delays the check until the current setText call and the rest of
                // appendDigit or clearCode have finished. When the sixth field is cleared, the
                // code drops below six characters, so clearing never submits.
                findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit).post {
                    if (getSmsCode().isNotEmpty()) {
                        if (getSmsCode().length == 6) {
                            presenter.submitCode()
                        }
                    }
                }
            }
        }

        // Only the sixth field is watched, because fields fill in order and so the code can reach
        // six characters only when that field changes.
        findViewById<EditText>(R.id.id_consumer_loan_rs_sms_sixth_digit).addTextChangedListener(
            textWatcher,
        )

        // The presenter counts resends and may refuse one.
        findViewById<TextView>(R.id.id_consumer_loan_rs_sms_repeat).setOnClickListener {
            presenter.onResendRequested()
        }
    }

    /**
     * Extras are stored under these three keys. putExtra with the config model compiles only
     * because LoanRequestConfigModel is Parcelable or Serializable.
     */
    companion object Launcher {
        fun start(
            context: Context,
            operationId: Long,
            phoneNumber: String,
            configModel: LoanRequestConfigModel,
        ) {
            val starter = Intent(context, RevenueServiceSMSActivity::class.java)

            starter.putExtra("consumer_loan_operation_id", operationId)
            starter.putExtra("revenue_service_phone_number", phoneNumber)
            starter.putExtra("consumer_loan_config_model", configModel)

            // Starts a new task from the given context. This screen needs no result back.
            context.startActivity(starter)
        }
    }
}
