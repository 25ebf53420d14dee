/*
 * Collects a four-digit confirmation code in four single-character fields and passes it to the
 * presenter, which submits the approval once all four are filled. Typing a digit moves focus right
 * and masks the field before it. The delete key clears a field and moves focus left. While the
 * screen is started, an SMS broadcast can fill the fields. The text callbacks call the presenter,
 * so it is attached in onCreate before the listeners are set. On approval the activity returns
 * RESULT_OK to its caller.
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.extractDigits
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever

import kotlinx.android.synthetic.main.activity_confirm_registration.*

class ManageApproveActivity : BaseActivity<ManageApprovePresenter>(), ManageApproveView, TextWatcher, View.OnKeyListener {

    // Fills the digit fields with the code read from the SMS
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The message is read from an extra whose key equals the broadcast action. If the
            // extra or the extracted digits are null, the fields are left unchanged.
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
            message?.let { it.extractDigits() }?.let { digits ->
                clearDigits()
                // A code shorter than four digits leaves the remaining fields empty; for example,
                // "12" fills only the first two. Each setText fires the shared text watcher.
                etDigit1.setText(if (digits.length > 0) digits[0].toString() else "")
                etDigit2.setText(if (digits.length > 1) digits[1].toString() else "")
                etDigit3.setText(if (digits.length > 2) digits[2].toString() else "")
                etDigit4.setText(if (digits.length > 3) digits[3].toString() else "")
                hideKeyboard()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // One watcher serves all four fields, so the focused view, not s, identifies which field
    // changed. Every change asks the presenter to check the code length. Only a single entered
    // character moves focus forward, or sends DONE on the last field, which has no right
    // neighbour.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        currentFocus?.let {
            // This assumes the focused view is one of the EditText digit fields; any other focused
            // view makes the cast throw.
            it as EditText
            selectFocusOnBackspace(it)
            presenter.onCodeChanged()
            if (s.length == 1) {
                if ((it.focusSearch(View.FOCUS_RIGHT) as EditText?) != null) {
                    it.onEditorAction(EditorInfo.IME_ACTION_NEXT)
                    // The delay keeps the entered digit readable for half a second before it is
                    // hidden.
                    it.postDelayed({
                        maskDigit(it)
                    }, 500L)
                } else {
                    it.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
    }

    // On delete, clears the focused digit or, if it is already empty, the previous one
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Acting only on ACTION_DOWN handles each press once, since the key event also arrives as
        // ACTION_UP.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && currentFocus != null) {
            var textDeleted = false
            val etText = currentFocus as EditText
            if (etText.text.isNotEmpty()) {
                etText.text.clear()
                // Removing the transformation unmasks the field, so the next digit typed there is
                // shown.
                etText.transformationMethod = null
                textDeleted = true
            }
            (etText.focusSearch(View.FOCUS_LEFT) as EditText?)?.let {
                // Focus moves to the left neighbour. The first field has no left neighbour, so
                // focus stays on it.
                etText.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)
                if (!textDeleted) {
                    it.text.clear()
                    it.transformationMethod = null
                }
            }
            // Consuming the event stops the field's own delete handling from also running.
            return true
        }
        // Keys other than delete fall through to default handling.
        return false
    }

    companion object Launcher {
        /**
         * The operation id goes under ManageApproveArgs.OPERATION_ID. The caller receives
         * RESULT_OK in onActivityResult when approval succeeds.
         */
        fun start(activity: Activity, operationId: String, requestCode: Int) {
            val intent = Intent(activity, ManageApproveActivity::class.java)
            intent.putExtra(ManageApproveArgs.OPERATION_ID, operationId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // Masks the digit before the one being edited
    private fun selectFocusOnBackspace(view: EditText) {
        // etDigit1 has no field before it, so it is never masked here.
        if (view == etDigit2) {
            maskDigit(etDigit1)
        } else if (view == etDigit3) {
            maskDigit(etDigit2)
        } else if (view == etDigit4) {
            maskDigit(etDigit3)
        }
    }

    // Focus on the first field makes initial typing start there. The SMS retriever starts
    // immediately and again after one second.
    private fun setupListeners() {
        etDigit1.requestFocus()
        etDigit1.addTextChangedListener(this)
        etDigit2.addTextChangedListener(this)
        etDigit3.addTextChangedListener(this)
        etDigit4.addTextChangedListener(this)
        etDigit1.setOnKeyListener(this)
        etDigit2.setOnKeyListener(this)
        etDigit3.setOnKeyListener(this)
        etDigit4.setOnKeyListener(this)
        // The button asks for a fresh code. The retriever is restarted first so the new SMS can be
        // caught, and requestSmsCode clears the digits.
        _confirmButton.setOnClickListener {
            startSmsRetriever()
            presenter.requestSmsCode()
        }
        _toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        etDigit1.postDelayed({
            startSmsRetriever()
        }, 1000L)
        startSmsRetriever()
    }

    private fun maskDigit(digit: EditText) {
        // Setting a transformation method re-sets the text, which would fire this watcher and
        // reach the presenter again; the watcher is detached during the change.
        digit.removeTextChangedListener(this)
        digit.transformationMethod = PasswordTransformationMethod()
        digit.addTextChangedListener(this)
    }

    private fun unmaskDigits() {
        etDigit1.transformationMethod = null
        etDigit2.transformationMethod = null
        etDigit3.transformationMethod = null
        etDigit4.transformationMethod = null
    }

    override fun onApproved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Fields are joined in order and empty fields add nothing, so the length equals the number of
    // filled fields: "1", "", "3", "" gives "13", length 2.
    override fun getCode(): String =
        listOf(etDigit1, etDigit2, etDigit3, etDigit4)
                .joinToString("") { it.text }

    // Each setText("") also fires the watcher. Empty text never advances focus, and the
    // requestFocus call returns focus to the first field.
    override fun clearDigits() {
        etDigit1.setText("")
        etDigit2.setText("")
        etDigit3.setText("")
        etDigit4.setText("")
        etDigit1.requestFocus()
        unmaskDigits()
    }

    override fun showWaitForSms() {
        val message = getString(R.string.wait_for_sms)
        showMessage(message)
    }

    // Back and toolbar navigation both ask for confirmation. Only confirming runs the default back
    // handling, which finishes the screen.
    override fun onBackPressed() {
        val message = getString(R.string.manage_offers_credit_info_cancel)
        showConfirmDialog(message, DialogInterface.OnClickListener { _, _ ->
            super.onBackPressed()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_registration)
        presenter.attach(this)
        setSupportActionBar(_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupListeners()
    }

    // Returning false shows no options menu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean = false

     override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so SMS broadcasts that
        // arrive while the screen is stopped are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
     }

     override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
     }

}
