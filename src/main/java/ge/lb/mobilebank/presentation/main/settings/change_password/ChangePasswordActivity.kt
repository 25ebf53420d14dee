/*
 * Hosts the change-password form. Three password fields report each edit to the presenter, which
 * decides icons, strength display and whether Save is enabled through the ChangePasswordView
 * methods implemented here. Save hands off to the presenter. If the server asks for approval,
 * ManageApproveActivity is opened for a result, and a successful return renews the session. A
 * success dialog then sets RESULT_OK and closes the screen. Views are looked up with findViewById
 * on each call, so this class keeps no field state of its own.
 */
package ge.lb.mobilebank.presentation.main.settings.change_password

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.PasswordEditText
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity

class ChangePasswordActivity : BaseActivity<ChangePasswordPresenter>(),
    ChangePasswordView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        // Attached before the text watchers are bound, so every watcher callback finds the view in
        // the presenter.
        presenter.attach(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        bindPasswordWatchers()
    }

    /**
     * Current-password edits rerun the whole form check. New-password edits refresh the strength
     * display, and also the confirm check when confirm is filled. Confirm edits recheck the match.
     */
    private fun bindPasswordWatchers() {

        findViewById<PasswordEditText>(R.id.currentPasswordField)
            .addTextWatcher(
                object : CallbackTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        presenter.validateForm()
                    }
                }
            )

        findViewById<PasswordEditText>(R.id.newPasswordField)
            .addTextWatcher(
                object : CallbackTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        presenter.updateStrengthIndicator()
                    }
                }
            )

        findViewById<PasswordEditText>(R.id.confirmPasswordField)
            .addTextWatcher(
                object : CallbackTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        presenter.validateConfirmPassword()
                    }
                }
            )

        // The validity icon for the new password is set only when the field loses focus, not on
        // each keystroke.
        findViewById<PasswordEditText>(R.id.newPasswordField)
            .setFocusListener { focused ->
                if (!focused) presenter.updateNewPasswordIcon()
            }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the field's focus callback no longer refers to this
        // activity.
        findViewById<PasswordEditText>(R.id.newPasswordField).clearFocusListener()
        super.onDestroy()
    }

    /**
     * Takes a View so it fits the click-handler signature; the presenter decides whether a request
     * is sent.
     */
    fun onSaveClick(view: View) {
        presenter.savePassword()
    }

    /**
     * These getters give the presenter's checks and the change request the raw field text.
     */
    override fun getCurrentPassword() =
        findViewById<PasswordEditText>(R.id.currentPasswordField).getText()

    override fun getNewPassword() =
        findViewById<PasswordEditText>(R.id.newPasswordField).getText()

    override fun getConfirmPassword() =
        findViewById<PasswordEditText>(R.id.confirmPasswordField).getText()


    /**
     * The icon and status methods below each affect only the one field they name.
     */
    override fun showNewValid() {
        findViewById<PasswordEditText>(R.id.newPasswordField)
            .showIcon(R.drawable.ic_valid)
    }

    override fun showNewInvalid() {
        findViewById<PasswordEditText>(R.id.newPasswordField)
            .showIcon(R.drawable.ic_not_valid)
    }

    override fun clearNewPassword() {
        findViewById<PasswordEditText>(R.id.newPasswordField)
            .hideStatus()
    }

    override fun showPasswordStrength(strength: PasswordStrength) {
        findViewById<PasswordEditText>(R.id.newPasswordField)
            .showStrength(strength)
    }

    override fun showConfirmValid() {
        findViewById<PasswordEditText>(R.id.confirmPasswordField)
            .showIcon(R.drawable.ic_valid)
    }

    override fun showConfirmInvalid() {
        findViewById<PasswordEditText>(R.id.confirmPasswordField)
            .showIcon(R.drawable.ic_not_valid)
    }

    override fun clearConfirmPassword() {
        findViewById<PasswordEditText>(R.id.confirmPasswordField)
            .hideStatus()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.saveButton).setEnabled(enabled)
    }

    /**
     * Shown by the presenter when the new password equals the current one; in that case no request
     * is sent.
     */
    override fun showPasswordsMismatch() {
        showHtmlDialog(
            
            getString(R.string.change_password_passwords_are_same)
        )
    }

    override fun openApproval(operationId: String) {
        // 17 is the request code checked in onActivityResult
        ManageApproveActivity.start(
            this,
            operationId,
            17
        )
    }

    /**
     * A false value shows nothing. With true, the dialog button sets RESULT_OK and finishes the
     * activity.
     */
    override fun showChangeSuccess(success: Boolean) {
        if (success) {
            showHtmlDialog(
                
                getString(R.string.change_password_success_text),
                DialogInterface.OnClickListener { _, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes, or with a non-OK result code, are ignored, so a
        // cancelled approval leaves the form open without renewing the session.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 17
        ) {
            presenter.renewSession()
        }
    }

    companion object Launcher {
        /**
         * Starts the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ChangePasswordActivity::class.java)
            )
        }
    }
}
