/*
 * The extras written by startForResult are handed unchanged to the presenter, which reads them by
 * the same keys. The presenter's reply comes back through the TermsView callback openOtpScreen.
 * That callback starts the code screen with the verification flag set. The code screen's result
 * code and data intent, including a cancelled result, become this screen's result before it
 * finishes.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.verification_terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.binding.ActivityPhoneNumberVerificationTermsBinding
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms.TermsView
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp.ContactInfoOtpActivity
import ge.lb.omnichannelmobilemodule.ui.base.BaseActivity

/**
 * Terms screen for phone verification: continue unlocks once the terms box is checked and asks
 * the server to verify the number; the code screen's result (request code 2) is passed back up.
 */
class PhoneNumberVerificationTermsActivity : BaseActivity<PhoneNumberVerificationTermsPresenter>(), TermsView {

    private lateinit var binding: ActivityPhoneNumberVerificationTermsBinding

    companion object {
        /**
         * Starts the screen with request code 3, the one ContactInfoActivity reads the operation
         * id back from.
         */
        fun startForResult(
            activity: Activity,
            userAgent: String,
            accessToken: String,
            locale: String,
            phoneNumber: String,
            isProd: Boolean
        ) {
            val intent = Intent(activity, PhoneNumberVerificationTermsActivity::class.java)
            // These keys are the ones PhoneNumberVerificationTermsPresenter.openOtpScreen reads; a
            // key renamed on one side makes the presenter fall back to an empty string or false.
            intent.putExtra("access_token", accessToken)
            intent.putExtra("user_agent", userAgent)
            intent.putExtra("locale", locale)
            intent.putExtra("is_prod", isProd)
            intent.putExtra("phone_number", phoneNumber)
            activity.startActivityForResult(intent, 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumberVerificationTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = PhoneNumberVerificationTermsPresenter()
        presenter!!.attachView(this)

        // Set before setSupportActionBar, so the toolbar shows this title from the start.
        binding.toolbar.setTitle(R.string.phone_number_verification)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The button follows the box from the first change on; its state before any change comes
        // from the layout.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked -> binding.btnConfirm.isEnabled = isChecked }
        binding.btnConfirm.setOnClickListener { presenter!!.openOtpScreen(this, intent.extras) }
    }

    override fun openOtpScreen(userAgent: String, accessToken: String, locale: String, operationId: String, isProd: Boolean) {
        ContactInfoOtpActivity.start(this, userAgent, accessToken, locale, operationId, isProd, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the code screen's answer is forwarded; other request codes reach the superclass
        // alone. A back press there arrives as RESULT_CANCELED with no data and is passed on the
        // same way.
        if (requestCode == 2) {
            setResult(resultCode, data)
            finish()
        }
    }
}
