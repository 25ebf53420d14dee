/*
 * Shows the consent agreement as HTML in a web view. Ticking a checkbox enables the confirm
 * button, and confirming sends the registration through the presenter. The presenter then opens
 * either the SMS step or the credit card agreement step, and this screen finishes. A menu item
 * enqueues a one-time download job, asking for storage write permission first on versions below
 * Android 10. Back asks for confirmation before closing.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.DownloadRSWorker
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementActivity
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RSSMSActivity
import im.delight.android.webview.AdvancedWebView

class RSAgreementActivity : BaseActivity<RSAgreementPresenter>(), RSAgreementView {

    companion object {
        /**
         * The extra key must match the one ArgsExtractor.extractConfig reads.
         */
        fun start(context: Context, config: NewCreditCardConfigModel) {
            val intent = Intent(context, RSAgreementActivity::class.java)
            intent.putExtra("new_credit-card_config_model", config)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rs_agreement)
        setupToolbar()
        // Attached only after the layout and toolbar exist, so view lookups triggered by the
        // presenter find their widgets.
        presenter.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // From Android 10 no runtime storage permission is requested. Below it, the download
            // starts only if the user grants WRITE_EXTERNAL_STORAGE, and a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                presenter.requestDownload()
            else RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted: Boolean ->
                    if (granted) presenter.requestDownload()
                }
        }
        // Every item, the download one included, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The checkbox routes through the presenter, which calls back setConfirmButtonEnabled;
        // before the first change, the button keeps the state set by the layout.
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox)
            .setOnCheckedChangeListener { _, agreed -> presenter.setConfirmEnabled(agreed) }
    }

    /**
     * The View parameter matches the signature Android requires for a handler named in a layout's
     * onClick attribute.
     */
    fun btnConfirmClick(view: View) {
        presenter.confirmRegistration()
    }


    override fun openRsSmsScreen(
        response: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    ) {
        RSSMSActivity.start(this, response, config)
        // Finishing here means going back from the SMS screen does not return to this agreement.
        finish()
    }

    override fun startDownloadWorker() {
        val downloadRequest = OneTimeWorkRequestBuilder<DownloadRSWorker>().build()
        // Starts the download as background work, so it does not depend on this activity staying
        // open.
        WorkManager.getInstance().enqueue(downloadRequest)
    }

    override fun openAgreementScreen(
        response: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    ) {
        CreditCardAgreementActivity.start(this, response, config)
        // Same as the SMS route: this screen is closed once the next step opens.
        finish()
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled =
            enabled
    }

    override fun showAgreementHtml(html: String) {
        // No base URL is given, so the HTML is rendered as standalone UTF-8 content.
        findViewById<AdvancedWebView>(R.id.agreementWebView)
            .loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; only the dialog's confirming action calls finish.
        showConfirmDialog(
            getString(R.string.consumer_loan_exit_warning),
            { d, w -> finish() },
            null)
    }

}
