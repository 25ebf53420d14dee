/*
 * Drives the screen that confirms opening an accumulative deposit, reusing the term-deposit
 * layout, presenter and view contract. The activity wires up its views and forwards consent,
 * confirm and download taps to the presenter. The presenter calls back through the view methods to
 * show deposit details, the exchange rate and the effective rate, to toggle the confirm button, to
 * queue the agreement download and to navigate home. Downloads from the link and from the dialog
 * both go through one permission check before reaching the presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositPresenter
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositView
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.DownloadAgreementWorker
import kotlinx.android.synthetic.main.activity_confirm_term_deposit.*

class ConfirmAccumulativeDepositActivity :
    BaseActivity<ConfirmTermDepositPresenter>(), ConfirmTermDepositView {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_term_deposit)
        setupViews()
        // Attaching comes after the layout and listeners are set, so the synthetic view references
        // already exist if the presenter calls back into the view during attach.
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        downloadAgreement.setOnClickListener(this::onDownloadClick)
        // The checkbox state goes straight to the presenter, which decides whether confirm is
        // enabled through setConfirmEnabled.
        consentCheckBox.setOnCheckedChangeListener(this::onConsentChanged)
        confirmButton.setOnClickListener(this::onConfirmClick)
    }

    private fun onDownloadClick(view: View) {
        requestStoragePermissionAndDownload()
    }

    private fun onConsentChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setTermsAccepted(isChecked)
    }

    private fun onConfirmClick(view: View) {
        presenter.onConfirmClicked()
    }

    override fun showDepositDetails(openDeposit: RegisterOpenDepositModel) {
        depositDetailsLayout.visibility = View.VISIBLE
        depositName.text = openDeposit.name
        depositAmount.text = openDeposit.amount.formatAmount(2)
        depositCurrency.text = currencyToSymbol(openDeposit.depositCurrency)
        // Only "Monthly" and "AtMaturity" map to labels; any other accrual value throws and
        // crashes the screen instead of showing a blank.
        accrualPeriod.text = getString(
            when (openDeposit.accrualPeriod) {
                "Monthly" -> R.string.accrual_period_month
                "AtMaturity" -> R.string.accrual_period_end
                else -> throw IllegalArgumentException("wrong value accrualPeriod")
            }
        )
        depositPeriodPercent.text = getString(
            R.string.deposit_period_percent_value,
            openDeposit.termInMonth,
            openDeposit.interestRate.formatAmount(2)
        )
    }

    override fun startDownloadWorker(openDeposit: RegisterOpenDepositModel) {
        // WorkManager Data holds only primitives and strings, so the deposit travels as JSON under
        // "json_key", and the worker must read that same key.
        val data = Data.Builder().putString("json_key",
            Gson().toJson(openDeposit)).build()
        val worker = OneTimeWorkRequest.Builder(DownloadAgreementWorker::class.java)
            .setInputData(data)
            .build()
        WorkManager.getInstance().enqueue(worker)
    }

    override fun showDownloadDialog() {
        showHtmlDialog(getString(R.string.download_agreement_text),
            this::onDownloadDialogConfirmed,
            positiveTextRes = R.string.download)
    }

    // The dialog's positive button reuses the same permission-then-request path as the download
    // link.
    private fun onDownloadDialogConfirmed(dialog: DialogInterface, which: Int) {
        requestStoragePermissionAndDownload()
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermissionAndDownload() {
        // From Android 10 the agreement is requested without asking for storage write permission;
        // on older versions it is requested only after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.requestAgreement()
        } else {
            // The returned subscription is not kept, which is what the CheckResult suppression
            // above allows.
            RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult)
        }
    }

    private fun onStoragePermissionResult(granted: Boolean) {
        // A denial ends the flow silently, with no message and no retry.
        if (granted) {
            presenter.requestAgreement()
        }
    }

    override fun showExchangeRate(rate: CalculatedExchangeRateModel) {
        exchangeRateLabel.visibility = View.VISIBLE
        exchangeRate.visibility = View.VISIBLE
        // Shows whichever direction gives the larger number, at four decimals. For example, with
        // exchangeRate 0.37 and reverseExchangeRate 2.70, the buy currency, "2.7000" and the sell
        // currency are passed to the format in that order.
        if (rate.reverseExchangeRate > rate.exchangeRate) {
            exchangeRate.text = getString(R.string.bank_rate_format,
                currencyToSymbol(rate.buyCurrency),
                rate.reverseExchangeRate.formatAmount(4),
                currencyToSymbol(rate.sellCurrency))
        } else {
            exchangeRate.text = getString(R.string.bank_rate_format,
                currencyToSymbol(rate.sellCurrency),
                rate.exchangeRate.formatAmount(4),
                currencyToSymbol(rate.buyCurrency))
        }
    }

    override fun showEffectiveRate(rate: Double) {
        effectiveRateLabel.visibility = View.VISIBLE
        effectiveRate.visibility = View.VISIBLE
        // The rate is formatted to two decimals and placed into the percent format string.
        effectiveRate.text = getString(R.string.percent_format,
            rate.formatAmount(2))
    }

    override fun navigateToMain(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }
}
