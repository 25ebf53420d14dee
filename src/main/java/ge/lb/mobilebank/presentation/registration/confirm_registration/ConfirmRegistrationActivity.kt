/*
 * Collects the four SMS digits and hands them to ConfirmRegistrationPresenter, which does the
 * network work. When the code is accepted, it opens the success screen and closes itself.
 * Launcher.start writes the RegistrationData extra that ConfirmRegistrationModule reads back.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationActivity
import kotlinx.android.synthetic.main.activity_confirm_registration.*

/**
 * Takes the four-digit SMS code that confirms a registration or a password reset.
 */
class ConfirmRegistrationActivity : BaseActivity<ConfirmRegistrationPresenter>(), ConfirmRegistrationView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_registration)
        setSupportActionBar(_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        llNewSmsCode.setOnClickListener { presenter.requestSmsCode() }
        _confirmButton.setOnClickListener {
            // The digits are joined in field order with no separator, and an empty field simply
            // drops out, so 1, 2, blank, 4 sends "124".
            presenter.confirm(listOf(etDigit1, etDigit2, etDigit3, etDigit4).joinToString("") { it.text.toString() })
        }
        presenter.attach(this)
    }

    override fun isAuthorized(): Boolean = false

    override fun showSuccess(isResetPassword: Boolean, isFromOutside: Boolean, username: String) {
        // Reset and registration differ only in the message shown on the success screen.
        val text = getString(if (isResetPassword) R.string.change_password_success_text else R.string.finish_success)
        SucceedRegistrationActivity.start(this, text, isFromOutside, username)
        // finish() drops this screen from the back stack, so going back from the success screen
        // does not return to code entry.
        finish()
    }

    companion object Launcher {
        /**
         * The key "REGISTRATION_DATA" must match ConfirmRegistrationModule.
         */
        fun start(activity: Activity, registrationData: RegistrationData) {
            activity.startActivity(
                Intent(activity, ConfirmRegistrationActivity::class.java)
                    .putExtra("REGISTRATION_DATA", registrationData)
            )
        }
    }
}
