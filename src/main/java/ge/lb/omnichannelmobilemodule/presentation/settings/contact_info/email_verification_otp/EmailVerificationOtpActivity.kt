/*
 * Shows a four-field entry screen for a code sent to confirm an email address, and leaves the
 * network work to EmailVerificationOtpPresenter through the EmailVerificationOtpView callbacks.
 * The caller starts it for a result with the companion start, and the presenter reads those same
 * extras to request a code. A text watcher and a key listener are shared by all four fields:
 * typing moves focus forward, backspace moves it back, and each change lets the presenter submit
 * once four characters are present. A result later received for request code 2 becomes this
 * screen's own result. Leaving through the toolbar or the back button needs confirmation in a
 * yes/no dialog.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.app.helper.DialogHelper
import ge.lb.omnichannelmobilemodule.app.helper.startSmsRetriever
import ge.lb.omnichannelmobilemodule.binding.ActivityEmailVerificationOtpBinding
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp.ContactInfoOtpActivity
import ge.lb.omnichannelmobilemodule.ui.base.BaseActivity

class EmailVerificationOtpActivity : BaseActivity<EmailVerificationOtpPresenter>(), EmailVerificationOtpView, View.OnKeyListener, TextWatcher {
    lateinit var binding: ActivityEmailVerificationOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerificationOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist and be attached before setupViews, because setupViews calls
        // presenter!!.start straight away.
        presenter = EmailVerificationOtpPresenter()
        presenter!!.attachView(this)
        setupViews()
    }

    override fun onStop() {
        super.onStop()
        // Hiding the keyboard here keeps it from staying open after the screen is no longer
        // visible.
        hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow asks for confirmation just as the back button does, instead of
        // closing at once.
        return if (item.itemId == android.R.id.home) {
            showExitDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Joins the fields from left to right, and empty fields add nothing. For example, with 1, 2
     * and two blanks the result is "12", so its length counts the filled characters.
     */
    override fun getEnteredCode(): String {
        return listOf(binding.etDigit1,
            binding.etDigit2,
            binding.etDigit3,
            binding.etDigit4
        ).joinToString(separator = "") { it.text }
    }

    /**
     * Each setText("") fires onTextChanged, which calls onCodeChanged with a code shorter than
     * four, so clearing never triggers a submit.
     */
    override fun clearCode() {
        binding.etDigit1.setText("")
        binding.etDigit2.setText("")
        binding.etDigit3.setText("")
        binding.etDigit4.setText("")
        binding.etDigit1.requestFocus()
        showCodeDigits()
    }

    override fun showErrorState(isError: Boolean) {
        if (isError) {
            // All four fields share one drawable instance. INVISIBLE, unlike GONE, keeps the
            // message's space so the layout does not shift.
            val shape = ContextCompat.getDrawable(this, R.drawable.round_error_state)
            binding.etDigit1.background = shape
            binding.etDigit2.background = shape
            binding.etDigit3.background = shape
            binding.etDigit4.background = shape
            binding.tvIncorrectCode.visibility = View.VISIBLE
        } else {
            val shape = ContextCompat.getDrawable(this, R.drawable.round_inactive_bg)
            binding.etDigit1.background = shape
            binding.etDigit2.background = shape
            binding.etDigit3.background = shape
            binding.etDigit4.background = shape
            binding.tvIncorrectCode.visibility = View.INVISIBLE
        }
    }

    /**
     * Waits 600 ms (500 + 100), then focuses the last field. It shows the soft keyboard only if
     * that focus request succeeded.
     */
    override fun focusCodeField() {
        val mHandler = Handler()
        val timeout = 500L

        mHandler.postDelayed(
            {
                if (binding.etDigit4.requestFocus()) {
                    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etDigit4, InputMethodManager.SHOW_IMPLICIT)
                }
            },
            timeout + 100L,
        )
    }

    override fun openContactInfoOtp(
        userAgent: String,
        accessToken: String,
        locale: String,
        operationId: String,
        isProd: Boolean,
    ) {
        ContactInfoOtpActivity.start(
            this,
            userAgent,
            accessToken,
            locale,
            operationId,
            isProd,
            false,
        )
    }

    /**
     * The title is blanked before the toolbar becomes the action bar, so only the up arrow shows.
     */
    private fun setupViews() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Clears the fields and requests a code using the intent extras.
        presenter!!.start(this, intent.extras)

        // Focus starts on the first field, and all four fields share this activity as watcher and
        // key listener.
        binding.etDigit1.requestFocus()
        binding.etDigit1.addTextChangedListener(this)
        binding.etDigit2.addTextChangedListener(this)
        binding.etDigit3.addTextChangedListener(this)
        binding.etDigit4.addTextChangedListener(this)

        binding.etDigit1.setOnKeyListener(this)
        binding.etDigit2.setOnKeyListener(this)
        binding.etDigit3.setOnKeyListener(this)
        binding.etDigit4.setOnKeyListener(this)

        // Resend runs the same start path again, which clears the code and sends a new request. It
        // also removes any error styling.
        binding.llNewSms.setOnClickListener {
            presenter!!.start(this, intent.extras)
            showErrorState(false)
        }

        // Posted on the first field so startSmsRetriever runs 500 ms after setup.
        binding.etDigit1.postDelayed({
            startSmsRetriever()
        }, 500L)
    }

    /**
     * Left empty, as TextWatcher requires the method.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    // Once a digit is typed, focus moves on to the next field, or the input is finished on the last one
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Assumes the focused view is the field being edited, and casts it to EditText.
        if (currentFocus != null) {
            val focusedView = currentFocus as EditText

            // Runs on every change, deletions included. The presenter decides whether the code is
            // complete.
            presenter?.onCodeChanged()

            // A single character means a digit was entered. If a field exists to the right, NEXT
            // moves focus there; otherwise DONE ends input on the last field.
            if (s.length == 1) {
                if (focusedView.focusSearch(View.FOCUS_RIGHT) as EditText? != null) {
                    focusedView.onEditorAction(EditorInfo.IME_ACTION_NEXT)
                } else {
                    focusedView.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) { }

    // Backspace clears the focused digit, or the previous one when the focused one is empty, and moves focus back
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on the DEL key-down, so the matching key-up does not delete a second time.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (currentFocus != null) {
                    val focusedView = currentFocus as EditText
                    var cleared = false

                    // If the focused field has a digit, only that digit is removed and its masking
                    // is turned off.
                    if (focusedView.text.isNotEmpty()) {
                        focusedView.text.clear()
                        focusedView.transformationMethod = null
                        cleared = true
                    }

                    // With no field to the left (the first field), nothing moves and nothing more
                    // is cleared.
                    val previousView = focusedView.focusSearch(View.FOCUS_LEFT) as EditText?
                    if (previousView != null) {
                        focusedView.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)

                        // If the focused field was already empty, the backspace clears the
                        // previous digit instead. For example, with 1, 2 entered and focus on the
                        // empty third field, the 2 is removed and focus goes to the second field.
                        if (!cleared) {
                            previousView.text?.clear()
                            previousView.transformationMethod = null
                        }
                    }
                    // The event is consumed whenever a view has focus, so the default delete
                    // handling does not also run.
                    return true
                }
            }
        }
        // Other keys, and DEL while nothing is focused, pass through to normal handling.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 2 are handled. Their success flag and any operation_id are
        // passed on to this screen's caller.
        if (requestCode == 2) {
            finishWithResult(resultCode == Activity.RESULT_OK, data?.getStringExtra("operation_id"))
        }
    }

    private fun finishWithResult(isSuccess: Boolean, operationId: String?) {
        // The operation_id is returned in an Intent only when it is non-null; otherwise just the
        // result code is set.
        operationId?.let {
            val intent = Intent()
            intent.putExtra("operation_id", it)
            setResult(
                if (isSuccess) {
                    Activity.RESULT_OK
                } else {
                    Activity.RESULT_CANCELED
                },
                intent,
            )
        } ?: run {
            setResult(
                if (isSuccess) {
                    Activity.RESULT_OK
                } else {
                    Activity.RESULT_CANCELED
                },
            )
        }
        finish()
    }

    private fun finishOnBackPressed() {
        val intent = Intent()
        intent.putExtra("finished_on_back_pressed", true)
        // The extra lets the caller tell a user exit apart from a failed check.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * A null transformation method shows the characters as typed.
     */
    private fun showCodeDigits() {
        binding.etDigit1.transformationMethod = null
        binding.etDigit2.transformationMethod = null
        binding.etDigit3.transformationMethod = null
        binding.etDigit4.transformationMethod = null
    }

    private fun showExitDialog() {
        // Only the yes choice has a listener, and it ends the screen through finishOnBackPressed.
        DialogHelper.showYesNoDialog(
            this,
            getString(R.string.cancel_verification_dialog_text),
            { _, _ ->
                finishOnBackPressed()
            },
            null,
            R.string.yes,
            R.string.no,
            null,
        )
    }

    companion object {
        /**
         * Starts the screen with request code 5. The extra keys must match those read in
         * EmailVerificationOtpPresenter.start.
         */
        fun start(
            activity: Activity,
            userAgent: String,
            accessToken: String,
            locale: String,
            operationId: String,
            isProd: Boolean,
        ) {
            val intent = Intent(activity, EmailVerificationOtpActivity::class.java)
            intent.putExtra("user_agent", userAgent)
            intent.putExtra("access_token", accessToken)
            intent.putExtra("locale", locale)
            intent.putExtra("operation_id", operationId)
            intent.putExtra("is_prod", isProd)
            activity.startActivityForResult(
                intent,
                5,
            )
        }
    }
}
