/*
 * Shows consent terms as HTML and lets the user confirm them or download the Revenue Service
 * document, with ConsentPresenter deciding what happens next. setContentView and setupToolbar wire
 * the checkbox, confirm button and toolbar before the presenter is attached. User actions flow one
 * way: the checkbox goes to presenter.setLoading, the confirm button to
 * presenter.onConfirmClicked, and the download menu item to presenter.onCloseClicked. The
 * presenter answers through the ConsentView methods, which show HTML, toggle the button, move on
 * to the OTP or loan summary screen, show a rejection, or enqueue DownloadRSWorker.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSMSActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Consent screen showing RS (Revenue Service) data and consent terms.
 */
class CheckRSActivity : BaseActivity<ConsentPresenter>(), ConsentView {
    companion object {
        /**
         * The model is stored under "consumer_loan_config_model", the same key
         * ConfigExtractor.readConfigModel reads back.
         */
        fun start(context: Context, configModel: LoanRequestConfigModel) {
            val openActivityIntent = Intent(context, CheckRSActivity::class.java)
            openActivityIntent.putExtra("consumer_loan_config_model", configModel)
            context.startActivity(openActivityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupToolbar, because every findViewById there depends on the
        // inflated layout.
        setContentView(R.layout.activity_check_credit_info)
        setupToolbar()
        // The presenter is attached last, so any callback it makes on attach finds the listeners
        // and views already in place.
        presenter.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        // Returning true makes the inflated download item visible in the toolbar.
        inflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_download) {
            // On Android 10 (Q) and above no storage permission is requested. Below it,
            // presenter.onCloseClicked runs only once WRITE_EXTERNAL_STORAGE is granted, and a
            // denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onCloseClicked()
            } else {
                RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ result: Boolean? ->
                            if (result!!) {
                                presenter.onCloseClicked()
                        }
                    })
            }
        }
        // The superclass result is returned for every item, including the download item, so the
        // up/home button keeps its default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar1 = getSupportActionBar()
        actionBar1?.setDisplayHomeAsUpEnabled(true)
        val actionBar2 = getSupportActionBar()
        actionBar2?.setDisplayShowHomeEnabled(true)
        // Each check or uncheck of the agreement box forwards its new state to
        // presenter.setLoading.
        findViewById<AppCompatCheckBox>(R.id.cb_agree).setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> presenter.setLoading(isChecked) }
        )
        val btn = findViewById<Button>(R.id.btn_confirm)
        btn.setOnClickListener(View.OnClickListener { view: View? -> presenter.onConfirmClicked() })
    }

    override fun showHtml(html: String) {
        val webView = findViewById<WebView>(R.id.web_view)
        // loadDataWithBaseURL takes the HTML inline with a null base URL, so relative links do not resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun setLoading(loading: Boolean) {
        // The confirm button is enabled exactly when the flag is true.
        findViewById<Button>(R.id.btn_confirm).setEnabled(loading)
    }

    override fun openOtpScreen(
        debtId: Long,
        phoneNumber: String,
        configModel: LoanRequestConfigModel,
    ) {
        RevenueServiceSMSActivity.start(this, debtId, phoneNumber, configModel)
        // Finishing removes the consent screen, so going back from the SMS screen does not return
        // here; openLoanSummary does the same.
        finish()
    }

    override fun openLoanSummary(configModel: LoanRequestConfigModel) {
        CheckCreditInfoActivity.start(this, configModel)
        finish()
    }

    override fun showRejection(approveResultModel: ApproveResultModel) {
        // Unlike the two navigation methods above, this one leaves the consent screen open.
        MainActivity.start(this, approveResultModel)
    }

    /**
     * Enqueues a one-time worker that downloads the Revenue Service document.
     */
    override fun finishScreen() {
        // The worker receives no input data because it fetches the document itself, and each call
        // enqueues a separate, independent request.
        val workRequest: WorkRequest = OneTimeWorkRequest.Builder(DownloadRSWorker::class.java).build()
        WorkManager.getInstance().enqueue(workRequest)
    }
}
