/*
 * Shows a registration success message and a continue action whose effect the presenter chooses.
 * When launched from outside, the screen is started for a result and returns the username to the
 * caller; otherwise it opens the unauthorized screen. The continue button and the back key both
 * call the same presenter method.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity

class SucceedRegistrationActivity : BaseActivity<SucceedRegistrationPresenter>(), SucceedRegistrationView {
    private var authorized = false
    private fun onContinueClicked(view: View) {
        presenter.proceed() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_succeed_registration)
        presenter.attach(this)
        findViewById<Button>(R.id.buttonContinue).setOnClickListener(::onContinueClicked)
        // A missing extra yields null, which leaves the text view empty.
        findViewById<TextView>(R.id.textSuccess).text = intent.getStringExtra("KEY_SUCCESS_TEXT")}
    /**
     * super is not called, so back goes only through the presenter's choice.
     */
    override fun onBackPressed() {
        presenter.proceed()
    }
    override fun showBackToAppButton() {
        findViewById<Button>(R.id.buttonContinue).setText(R.string.back_to_app)
    }
    override fun returnUsernameResult(username: String) {
        val resultData = Intent().apply {
            // Uses the same key as the start extra, so the caller reads the username under
            // LIBERTY_USERNAME.
            putExtra("LIBERTY_USERNAME", username)
        }
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }
    override fun isAuthorized() = authorized
    override fun openUnauthorizedScreen() {
        UnauthorizedActivity.start(this, false)
    }
    companion object {
        fun start(activity: Activity, text: String, isFromOutside: Boolean, username: String) {
            val intent = Intent(activity, SucceedRegistrationActivity::class.java).apply {
                putExtra("KEY_SUCCESS_TEXT", text)
                putExtra("IS_FROM_OUTSIDE", isFromOutside)
                putExtra("LIBERTY_USERNAME", username)
            }
            if (isFromOutside) {
                // Started for a result only when isFromOutside, which is also the only case where
                // returnUsernameResult sets one. The caller receives it with request code 57.
                activity.startActivityForResult(intent, 57)
            } else {
                activity.startActivity(intent)
            }
        }
    }}
