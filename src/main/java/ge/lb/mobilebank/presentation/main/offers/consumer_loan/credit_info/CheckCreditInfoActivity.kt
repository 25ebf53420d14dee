/*
 * Shows the consumer loan credit-info agreement as HTML, lets the user accept its terms, and
 * starts the loan check or a background download of the agreement. The screen does no work itself:
 * the checkbox, confirm button, back key and download menu item each forward to
 * CheckCreditInfoPresenter, which calls back through the CheckCreditInfoView methods implemented
 * here. The presenter is attached only after the views are set up. The screen is opened through
 * Launcher.start, which stores the config model under CONSUMER_LOAN_CONFIG_MODEL, the key
 * ConfigArgsReader reads back.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanActivity

class CheckCreditInfoActivity : BaseActivity<CheckCreditInfoPresenter>(), CheckCreditInfoView {

    /**
     * Reached when the loan check fails with an error body that lists errors; MainActivity shows
     * the result.
     */
    override fun showApprovalResult(approveResultModel: ApproveResultModel) {
        MainActivity.start(this, approveResultModel)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Called only via presenter.setConfirmButtonEnabled, so the terms checkbox state decides
     * whether confirm can be tapped.
     */
    override fun setConfirmEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled = enabled
    }

    /**
     * The request carries no input data; the worker fetches and saves the file itself, so the
     * download runs under WorkManager rather than tied to this screen.
     */
    override fun enqueueDownload() {
        val downloadWorkRequest = OneTimeWorkRequestBuilder<DownloadCIWorker>().build()
        WorkManager.getInstance().enqueue(downloadWorkRequest)
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the download item is handled; every item, this one included, still goes to super
        // for the return value.
        if (item.itemId == R.id.menu_download) {
            // Storage permission is only requested below API 29
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onDownloadRequested()
            } else {
                // Below API 29 the write permission is requested at runtime; if it is denied the
                // lambda gets false and nothing is queued.
                RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it) presenter.onDownloadRequested()
                        }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true is what makes the inflated download item appear.
        menuInflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_check_credit_info)

        // Toolbar and listeners must exist before attach, because the presenter may call back into
        // the screen as soon as it is attached.
        setupViews()

        presenter.attach(this)
    }

    override fun onBackPressed() {
        // Back goes through the presenter, which answers with closeScreen and so with finish().
        presenter.onBackRequested()
    }

    override fun showHtml(html: String) {
        // No base URL is given, so the rewritten markup and its inline styles are rendered exactly
        // as passed.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun navigateToCreateLoan(loanId: Long, configModel: LoanRequestConfigModel) {
        CreateConsumerLoanActivity.start(
                this,
                operationId = loanId,
                configModel = configModel
        )
        // Finishing here removes this screen from the back stack, so leaving the create screen
        // does not return to the agreement.
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The presenter echoes the checked state back to setConfirmEnabled, so the button is
        // enabled only while the box is ticked.
        findViewById<AppCompatCheckBox>(R.id.termsCheckBox)
                .setOnCheckedChangeListener { _, b ->
                    presenter.setConfirmButtonEnabled(b)
                }

        findViewById<AppCompatCheckBox>(R.id.termsCheckBox)
                .text = getString(R.string.consumer_loan_check_terms)
        findViewById<Button>(R.id.confirmButton).setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    companion object Launcher {
        fun start(context: Context, configModel: LoanRequestConfigModel) {
            context.startActivity(
                    Intent(context, CheckCreditInfoActivity::class.java).apply {
                        // The model is read back with getParcelable, so it must be Parcelable.
                        putExtra(CONSUMER_LOAN_CONFIG_MODEL, configModel)
                    }
            )
        }

    }
}
