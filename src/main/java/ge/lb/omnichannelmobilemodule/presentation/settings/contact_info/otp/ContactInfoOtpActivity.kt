/*
 * Collects a four-digit code in four one-character fields for the operation named in the start
 * extras, and returns that operation's id to the caller. The presenter is built and attached in
 * onCreate, and every call then passes it the launching intent's extras. It reads the code back
 * through enteredCode and answers through the OtpView callbacks. Each text change is reported to
 * the presenter, and a filled field moves focus onward. Either success callback ends the screen
 * with RESULT_OK and an operation_id extra holding the presenter's operationId.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ge.lb.omnichannelmobilemodule.binding.ActivityContactInfoOtpBinding
import ge.lb.omnichannelmobilemodule.ui.base.BaseActivity

/**
 * The code screen of OtpPresenter: the operation's code is sent on start and approved once four
 * digits are in; btnStartSession starts the identity-check session. The result (request code 2)
 * carries the operation id.
 */
class ContactInfoOtpActivity : BaseActivity<OtpPresenter>(), OtpView, TextWatcher {
    private lateinit var binding: ActivityContactInfoOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactInfoOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created and attached before any request below, since the presenter answers through this
        // view.
        presenter = OtpPresenter()
        presenter!!.attachView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Runs on every onCreate, so a re-created screen also asks for a new code.
        presenter!!.requestNewSmsCode(this, intent.extras)
        binding.llNewSms.setOnClickListener { presenter!!.requestNewSmsCode(this, intent.extras) }
        binding.btnStartSession.setOnClickListener { presenter!!.startSession(this, intent.extras) }
        // The activity itself watches all four fields, so onTextChanged cannot tell which field
        // changed and works from the focused one.
        digits().forEach { it.addTextChangedListener(this) }
    }

    /**
     * Joins the fields in order, so empty fields drop out: 1, 2, empty and 4 give "124", and only
     * four filled fields give a four-character code.
     */
    override val enteredCode: String
        get() = digits().joinToString(separator = "") { it.text }

    override fun onApproved() {
        finishWithResult()
    }

    override fun onSubmitSucceeded(resultId: String, locale: String) {
        finishWithResult()
    }

    override fun onLoadFailed() {
        showDefaultError()
    }

    override fun hideLoading8() {
        hideLoading()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    // The presenter is told about every change; a typed digit moves focus to the next field
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        presenter?.onCodeChanged()
        // A field holding exactly one character passes focus on through the IME next action;
        // clearing a field leaves focus where it is.
        if (s.length == 1) {
            (currentFocus as? EditText)?.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        }
    }

    override fun afterTextChanged(s: Editable?) { }

    private fun digits(): List<EditText> =
        listOf(binding.etDigit1, binding.etDigit2, binding.etDigit3, binding.etDigit4)

    private fun finishWithResult() {
        // This key matches the extra that the starter reads back;
        // PhoneNumberVerificationTermsActivity forwards this intent unchanged.
        setResult(Activity.RESULT_OK, Intent().putExtra("operation_id", presenter!!.operationId))
        finish()
    }

    companion object {
        fun start(
            activity: Activity,
            userAgent: String,
            accessToken: String,
            locale: String,
            operationId: String,
            isProd: Boolean,
            isVerification: Boolean,
        ) {
            val intent = Intent(activity, ContactInfoOtpActivity::class.java)
            intent.putExtra("user_agent", userAgent)
            intent.putExtra("access_token", accessToken)
            intent.putExtra("locale", locale)
            intent.putExtra("operation_id", operationId)
            intent.putExtra("is_prod", isProd)
            intent.putExtra("is_verification", isVerification)
            // Request code 2 is the one PhoneNumberVerificationTermsActivity checks in
            // onActivityResult.
            activity.startActivityForResult(intent, 2)
        }

        /**
         * Same as start, with the same request code.
         */
        fun startForResult(
            activity: Activity,
            userAgent: String,
            accessToken: String,
            locale: String,
            operationId: String,
            isProd: Boolean,
            isVerification: Boolean,
        ) {
            start(activity, userAgent, accessToken, locale, operationId, isProd, isVerification)
        }
    }
}
