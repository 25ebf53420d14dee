/*
 * Shows the consumer loan offer with its allowed amount and duration ranges, plus phone and email
 * contacts, and hands off to the consent screen. The activity builds its views, then attaches
 * itself to ConsumerLoanInfoPresenter, which loads the loan configuration and calls back through
 * ConsumerLoanInfoView. Each contact tap logs an event before dialing or opening mail. The request
 * button defers to the presenter, which navigates only once it holds a configuration.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.CheckRSActivity
import kotlinx.android.synthetic.main.activity_consumer_loan_info.*

class ConsumerLoanInfoActivity : BaseActivity<ConsumerLoanInfoPresenter>(), ConsumerLoanInfoView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consumer_loan_info)
        // Views and listeners are wired before attach, so they exist when the presenter calls
        // showLoanConfig or navigateToCheckRS.
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The text and the icon for each contact share one handler and log the same event name, so
        // taps on either are recorded identically.
        tvPhone
                .setOnClickListener {
                    logEvent("app_consumer_loan_mob")
                    requestCallPermission()
                }
        ivPhone
                .setOnClickListener {
                    logEvent("app_consumer_loan_mob")
                    requestCallPermission()
                }

        tvEmail
                .setOnClickListener {
                    logEvent("app_consumer_loan_mail")
                    composeEmail()
                }
        ivEmail
                .setOnClickListener {
                    logEvent("app_consumer_loan_mail")
                    composeEmail()
                }

        btnRequest
                .setOnClickListener {
                    logEvent("app_consumer_loan_request_button")
                    presenter.onRequestLoan()
                }
    }

    private fun requestCallPermission() {
        // Declared before it is assigned so the subscriber lambda can capture it and pass it on to
        // onCallPermissionResult.
        var disposable: Disposable? = null

        // The subscription disposes itself once the permission result arrives.
        disposable = RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    onCallPermissionResult(disposable, granted)
                }
    }

    private fun onCallPermissionResult(disposable: Disposable?, granted: Boolean) {
        if (granted) {
            val intent = Intent(Intent.ACTION_CALL)
            // The number dialed is whatever tvPhone currently displays, and the call starts only
            // when CALL_PHONE was granted; otherwise only the disposal runs.
            intent.data = Uri.parse("tel:${tvPhone.text}")
            startActivity(intent)
        }
        disposable?.dispose()
    }

    private fun composeEmail() {
        val intent = Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI opens a mail app addressed to the text shown in tvEmail.
        intent.data = Uri.parse("mailto:${tvEmail.text}")
        startActivity(intent)
    }

    override fun showLoanConfig(configModel: LoanRequestConfigModel) {
        // toInt truncates amounts to whole numbers, so a minimum of 500.75 displays as 500;
        // durations are printed as stored.
        tvAmount.text = getString(
                R.string.consumer_loan_info_amount,
                configModel.amount.min.toInt().toString(),
                configModel.amount.max.toInt().toString()
        )
        tvDuration.text = getString(
                R.string.consumer_loan_info_duration,
                configModel.duration.min.toString(),
                configModel.duration.max.toString()
        )
    }

    override fun navigateToCheckRS(configModel: LoanRequestConfigModel) {
        // finish removes this screen from the back stack, so going back from CheckRSActivity skips
        // the info page.
        CheckRSActivity.start(this, configModel)
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ConsumerLoanInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
