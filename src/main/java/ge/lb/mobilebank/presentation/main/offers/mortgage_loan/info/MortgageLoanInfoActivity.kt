/*
 * Shows mortgage loan contact details and logs an event before handling each tap. Tapping the
 * phone number or its icon places a call once the call permission is granted, and tapping the
 * email or its icon opens a mail composer. The bottom button goes through the presenter to reach
 * the request screen.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create.CreateMortgageLoanActivity
import kotlinx.android.synthetic.main.activity_mortgage_loan_info.*

class MortgageLoanInfoActivity : BaseActivity<MortgageLoanInfoPresenter>(), MortgageLoanInfoView {

    // start needs only a context and puts no extras on the intent.
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, MortgageLoanInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mortgage_loan_info)
        setupViews()
        presenter.attach(this)
    }

    override fun openCreateScreen() {
        CreateMortgageLoanActivity.launch(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        phone_Number.setOnClickListener {
            logEvent("app_mortagage_loans_mob")
            callPhone()
        }
        phoneIcon.setOnClickListener {
            logEvent("app_mortagage_loans_mob")
            callPhone()
        }
        email.setOnClickListener {
            logEvent("app_mortagage_loans_mail")
            sendEmail()
        }
        emailIcon.setOnClickListener {
            logEvent("app_mortagage_loans_mail")
            sendEmail()
        }
        // The button does not open the screen itself; the presenter handles the click and calls
        // back openCreateScreen.
        bottomButton.setOnClickListener {
            logEvent("app_mortagage_loans_request_button")
            presenter.onRequestClicked()
        }
    }

    // If the permission is denied nothing happens; if it is granted, the number dialled is
    // whatever text the phone_Number view shows.
    private fun callPhone() {
        var disposable: Disposable? = null
        // The subscription disposes itself once the permission result arrives
        disposable = RxPermissions(this).request(Manifest.permission.CALL_PHONE)
            .subscribe { granted ->
                if (granted) {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:${phone_Number.text}")
                    startActivity(callIntent)
                }
                disposable?.dispose()
            }
    }

    private fun sendEmail() {
        // The mailto address is taken from the email view's displayed text, so changing that text
        // changes the recipient.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.text}")));
    }

}
