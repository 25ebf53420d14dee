/*
 * Screen where the user changes their username: every edit in the password, new and confirm fields
 * asks the presenter to recompute whether saving is allowed, and the presenter reads the trimmed
 * texts back through this view's getters. Save hands off to the presenter; if the server wants OTP
 * approval, ManageApproveActivity is started and its OK result makes the presenter renew the
 * token. After renewal the success dialog appears, and confirming it closes the screen with
 * RESULT_OK.
 */
package ge.lb.mobilebank.presentation.main.settings.change_username

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity
import kotlinx.android.synthetic.main.activity_change_username.*

class ChangeUsernameActivity : BaseActivity<ChangeUsernamePresenter>(), ChangeUsernameView {

    // Shared by all three fields, so an edit to any of them re-runs the presenter's whole check
    // across every field.
    private val usernameWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_username)
        // Attached before the watchers are added, so later edits reach a presenter that already
        // holds this view.
        presenter.attach(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupFields()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeUsernameActivity::class.java))
        }
    }

    private fun setupFields() {
        etPassword.addTextChangedListener(usernameWatcher)
        etNewUsername.addTextChangedListener(usernameWatcher)
        etConfirmUsername.addTextChangedListener(usernameWatcher)
        etPassword.requestFocus()
        // Both username fields are upper-cased as typed, so typing "ab" into one and "AB" into the
        // other still compares equal; the password keeps its case.
        etConfirmUsername.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        etNewUsername.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    // Trimming means "  AB " equals "AB", and a field of only spaces counts as empty in the
    // presenter's check.
    override fun getNewUsername() = etNewUsername.text.toString().trim()
    override fun getConfirmUsername() = etConfirmUsername.text.toString().trim()
    override fun getPassword() = etPassword.text.toString().trim()
    override fun setSaveEnabled(enabled: Boolean) {
        btnSave.isEnabled = enabled
    }

    override fun showUsername(username: String) {
        tvCurrentUsername.setText(username)
    }

    override fun openOtpApproval(operationId: String) {
        // 117 is the request code checked in onActivityResult
        ManageApproveActivity.start(this, operationId, 117)
    }

    // Nothing is shown when log is false; the dialog's button ends the screen.
    override fun showSuccess(log: Boolean) {
        if (log) {
            val message: String = getString(R.string.change_username_success_text)
            showHtmlDialog(message, { _, _ -> onSuccessDialogOk() })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 117) {
            presenter.renewToken()
        }
    }

    private fun onSuccessDialogOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onSaveClick(view: View) {
        presenter.submitChange()
    }
}
