/*
 * Shows the confirmation screen for opening a term deposit and passes user actions to
 * ConfirmTermDepositPresenter. The presenter calls back through the ConfirmTermDepositView methods
 * to fill in details and rates and to set the button state. Views are wired in onCreate before the
 * presenter is attached, so its first callbacks find the layout ready. Downloading the agreement
 * goes through requestDownload, which asks for storage permission only below Android Q. The
 * presenter then hands the deposit back to startDownloadWorker, which queues
 * DownloadAgreementWorker. Other screens open this one through navigate, whose extra keys match
 * those read by ConfirmExtrasReader.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.gson.Gson

import com.tbruyelle.rxpermissions2.RxPermissions

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity

class ConfirmTermDepositActivity : BaseActivity<ConfirmTermDepositPresenter>(), ConfirmTermDepositView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_term_deposit)
        initViews()
        // Attached last, because presenter callbacks such as showDepositDetails look up views that
        // exist only after setContentView.
        presenter.attach(this)
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<TextView>(R.id.download_agreement).setOnClickListener {
            requestDownload()
        }
        // Each toggle goes to the presenter, which enables or disables the confirm button to
        // match; whether the agreement was downloaded plays no part in this.
        findViewById<AppCompatCheckBox>(R.id.accept_terms_check).setOnCheckedChangeListener { _, isChecked ->
            presenter.setTermsAccepted(isChecked)
        }
        findViewById<Button>(R.id.confirm_button).setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestDownload() {
        // From Android Q the agreement is requested directly. On older versions
        // WRITE_EXTERNAL_STORAGE must be granted first, and a denial skips the request silently,
        // so the presenter's downloaded flag stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.requestAgreement()
        } else {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                if (it) presenter.requestAgreement()
            }
        }
    }

    override fun showDepositDetails(openDeposit: RegisterOpenDepositModel) {
        findViewById<LinearLayout>(R.id.details_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.deposit_name).text = openDeposit.name
        findViewById<TextView>(R.id.deposit_amount).text = openDeposit.amount.formatAmount(2)
        findViewById<TextView>(R.id.deposit_currency).text =
            AppHelper.currencyToSymbol(openDeposit.depositCurrency)
        // Only "Monthly" and "AtMaturity" are mapped; any other accrual period string throws
        // IllegalArgumentException from inside this view callback.
        findViewById<TextView>(R.id.deposit_interest).text = when (openDeposit.accrualPeriod) {
            "Monthly" -> getString(R.string.accrual_period_month)
            "AtMaturity" -> getString(R.string.accrual_period_end)
            else -> throw IllegalArgumentException("wrong value accrualPeriod")
        }
        // The term in months and the interest rate, rounded to two decimals, are filled into one
        // formatted string resource.
        findViewById<TextView>(R.id.deposit_period).text = getString(
            R.string.deposit_period_percent_value,
            openDeposit.termInMonth,
            openDeposit.interestRate.formatAmount(2)
        )
    }

    override fun startDownloadWorker(openDeposit: RegisterOpenDepositModel) {
        // The deposit travels to the worker as Gson JSON under DownloadAgreementWorker.JSON_KEY,
        // and doWork parses it back. WorkManager input data holds simple values, not Parcelables.
        val data = workDataOf(DownloadAgreementWorker.JSON_KEY to Gson().toJson(openDeposit))
        val work = OneTimeWorkRequestBuilder<DownloadAgreementWorker>().setInputData(data).build()
        // Queued as a one-time request with no constraints, so every call queues another download.
        WorkManager.getInstance().enqueue(work)
    }

    override fun showDownloadDialog() {
        // The positive button runs the same permission-aware requestDownload path as the download
        // link.
        showHtmlDialog(getString(R.string.download_agreement_text),
            DialogInterface.OnClickListener { _, _ -> requestDownload() },
            positiveTextRes = R.string.download
        )
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        findViewById<TextView>(R.id.bank_rate_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bank_rate).visibility = View.VISIBLE
        // Shows the rate in whichever direction has the larger value, so reciprocal rates always
        // display a figure of at least 1. Example: exchangeRate 0.3700 and reverseExchangeRate
        // 2.7027 take this branch and pass buyCurrency's symbol, 2.7027 and sellCurrency's symbol
        // to the format.
        if (rate.reverseExchangeRate > rate.exchangeRate) {
            findViewById<TextView>(R.id.bank_rate).text = getString(R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.buyCurrency),
                rate.reverseExchangeRate.formatAmount(4),
                AppHelper.currencyToSymbol(rate.sellCurrency)
            )
        } else {
            findViewById<TextView>(R.id.bank_rate).text = getString(R.string.bank_rate_format,
                AppHelper.currencyToSymbol(rate.sellCurrency),
                rate.exchangeRate.formatAmount(4),
                AppHelper.currencyToSymbol(rate.buyCurrency)
            )
        }
    }

    override fun showEffectiveRate(rate: Double) {
        // The effective rate rows appear only once this is called, and the value goes into the
        // percent format with two decimals.
        findViewById<TextView>(R.id.effective_rate_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.effective_rate).visibility = View.VISIBLE
        findViewById<TextView>(R.id.effective_rate).text = getString(
            R.string.percent_format, rate.formatAmount(2)
        )
    }

    override fun setConfirmEnabled(status: Boolean) {
        findViewById<Button>(R.id.confirm_button).isEnabled = status
    }

    override fun navigateToMain(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    companion object {
        fun navigate(
            context: Context,
            openDeposit: RegisterOpenDepositModel,
            payment: PaymentModel,
            exchangeRate: CalculatedExchangeRateModel?
        ) {
            // These keys must stay in step with ConfirmExtrasReader, which reads the deposit and
            // payment with !!; the rate may be null.
            context.startActivity(
                Intent(context, ConfirmTermDepositActivity::class.java).apply {
                    putExtra("register_term_deposit_key", openDeposit)
                    putExtra("payment_key", payment)
                    putExtra("rate_key", exchangeRate)
                }
            )
        }
    }
}
