/*
 * Shows the email verification terms and moves the flow on to the OTP screen. The screen is
 * launched with its settings as intent extras. Those same extras are handed to TermsPresenter both
 * when Continue is pressed and when the PDF download is requested from the menu. Continue follows
 * the terms checkbox. The presenter calls back through openOtpScreen, and the OTP screen's result
 * is passed up to this screen's caller; back and home both go through a confirmation dialog that
 * cancels the flow.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.app.helper.DialogHelper
import ge.lb.omnichannelmobilemodule.binding.ActivityEmailVerificationTermsBinding
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_otp.EmailVerificationOtpActivity
import ge.lb.omnichannelmobilemodule.ui.base.BaseActivity

class EmailVerificationTermsActivity : BaseActivity<TermsPresenter>(), TermsView {

    private lateinit var binding: ActivityEmailVerificationTermsBinding

    companion object {
        /**
         * The extra keys written here are the ones TermsPresenter reads back from intent.extras,
         * so the two must stay in step.
         */
        fun start(
            activity: Activity,
            userAgent: String,
            accessToken: String,
            emailAddress: String,
            locale: String,
            isProd: Boolean
        ) {
            val intent = Intent(activity, EmailVerificationTermsActivity::class.java)
            intent.putExtra("access_token", accessToken)
            intent.putExtra("user_agent", userAgent)
            intent.putExtra("locale", locale)
            intent.putExtra("is_prod", isProd)
            intent.putExtra("email_address", emailAddress)
            activity.startActivityForResult(intent, 4)
        }
    }

    /**
     * Sets RESULT_OK or RESULT_CANCELED and attaches the operation id only when one was returned.
     */
    private fun finishWithResult(isSuccess: Boolean, operationId: String?) {
        if (operationId != null) {
            val data = Intent().apply {
                putExtra("operation_id", operationId)
            }
            setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED, data)
        } else setResult(if (isSuccess) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerificationTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is created and attached before setupToolbar wires the click listeners that
        // call it.
        presenter = TermsPresenter()
        presenter!!.attachView(this)

        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.email_verification_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.btnConfirm.setOnClickListener(::onContinueClicked)
        binding.cbTerms.setOnCheckedChangeListener(::onTermsCheckChanged)
        setupTermsText()
    }

    private fun onContinueClicked(view: View) {
        // Passes the launch extras; the presenter reads the credentials and the email address from
        // them.
        presenter!!.openOtpScreen(this, intent.extras)
    }

    private fun onTermsCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        setContinueEnabled(isChecked)
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    private fun setupTermsText() {
        val text = getString(R.string.email_verification_terms)
        val spannableString = SpannableString(text)

        val start = text.indexOf("www.lender.example")
        // The span covers exactly the 18 characters of the matched text.
        val end = start + 18
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = "http://www.lender.example"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLUE), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvText.text = spannableString
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun cancelAndFinish() {
        val data = Intent().apply {
            // Callers can tell a user cancellation from other outcomes by this extra. It is set
            // whether the cancel came from the dialog or from the OTP screen.
            putExtra("finished_on_back_pressed", true)
        }
        setResult(RESULT_CANCELED, data)
        finish()
    }

    private fun showCancelDialog() {
        val text = getString(R.string.cancel_verification_dialog_text)
        DialogHelper.showYesNoDialog(
            activity = this,
            message = text,
            yesListener = ::onCancelConfirmed,
            yesText = R.string.yes,
            noText = R.string.no
        )
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        cancelAndFinish()
    }

    override fun openOtpScreen(userAgent: String, accessToken: String, locale: String, operationId: String, isProd: Boolean) {
        EmailVerificationOtpActivity.start(this, userAgent, accessToken, locale, operationId, isProd)
    }

    fun onDownloadPdfClicked() {
        presenter?.enqueueDownloadWork(this, intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 5 are handled; a result code other than OK or CANCELED
        // leaves this screen open.
        if (requestCode == 5) {
            when (resultCode) {
                RESULT_OK -> finishWithResult(true, data?.getStringExtra("operation_id"))
                RESULT_CANCELED -> cancelAndFinish()
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; only confirming the
        // dialog does.
        showCancelDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The inflated menu provides the download_pdf item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.omnichannel_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                showCancelDialog()
                true
            }
            R.id.download_pdf -> {
                // Enqueues the PDF download; the worker posts its own notifications.
                onDownloadPdfClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
