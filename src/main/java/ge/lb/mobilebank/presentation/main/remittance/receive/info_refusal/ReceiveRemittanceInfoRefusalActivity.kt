/*
 * Shows the refusal agreement for a remittance and lets the user continue to confirmation once the
 * terms checkbox is ticked. The user can also download the agreement as a PDF. Navigator.start
 * passes the same extras as the info screen. The continue button goes through presenter.openInfo,
 * and openRemittanceInfo opens the confirm screen. The download menu item schedules a one-time
 * WorkManager job keyed by the presenter's payment id, after a storage permission check on older
 * Android versions.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.ui.binding2.ReceiveRemittanceRefusalBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittanceActivity

class ReceiveRemittanceInfoRefusalActivity : BaseActivity<InfoRefusalPresenter>(),
    InfoRefusalView {

    private var _binding: ReceiveRemittanceRefusalBinding? = null
    private val binding get() = _binding.let {
        checkNotNull(it) { "Cannot access _binding because it is null. Is the view visible?" }
    }

    override fun showAgreement(html: String) {
        // Looks the WebView up by id rather than through the binding. The markup is rendered as
        // UTF-8 with no base or history URL, so relative links in it have nothing to resolve
        // against.
        findViewById<WebView>(R.id.webViewAgreement).loadDataWithBaseURL(
            null,
            html,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }

    override fun openRemittanceInfo(
        account: AccountModel,
        provider: RemittanceProviderModel,
        remittanceCode: String,
        amount: Double,
        currency: String,
        paymentId: String,
        rate: Double?
    ) {
        // Passes true as the last argument, where the info screen passes false for the same call.
        ConfirmReceiveRemittanceActivity.start(
            this,
            account,
            provider,
            remittanceCode,
            amount,
            currency,
            paymentId,
            rate,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ReceiveRemittanceRefusalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before setupViews wires the continue button that calls into the presenter.
        presenter.attach(this)

        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // The button follows the checkbox on every change, so it is enabled only while the
            // terms are ticked. Its state before the first change comes from the layout.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                continueButton.isEnabled = isChecked
            }
        }

        binding.continueButton.setOnClickListener {
            presenter.openInfo()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.download_option_menu_item, menu)
        // Returning true is what makes the download item appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // Android 10 and later skip the legacy storage permission. Earlier versions schedule
            // the download only if WRITE_EXTERNAL_STORAGE is granted, and a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                scheduleDownload()
            } else {
                com.tbruyelle.rxpermissions2.RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            scheduleDownload()
                        }
                    }
            }
        }

        // Every item, including the download one, is also passed to the superclass handler, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun scheduleDownload() {
        // The key must match the one the worker reads, and the payment id is sent as the credit
        // info id.
        val workRequest = OneTimeWorkRequest.Builder(DownloadRemittanceRefusalAgreementWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("credit_info_id", presenter.getPaymentId())
                    .build()
            )
            .build()

        // Enqueued without constraints, so the job runs when WorkManager schedules it, independent
        // of this screen's lifecycle.
        WorkManager.getInstance().enqueue(workRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // region Navigator

    companion object Navigator {

        fun start(
            context: Context,
            accountModel: AccountModel,
            remittanceProvider: RemittanceProviderModel,
            remittanceCode: String,
            amount: Double,
            currency: String,
            paymentId: String,
            rate: Double?
        ) {
            // Same keys as the info screen, which RefusalRemittanceInfoExtras reads back.
            val intent = Intent(context, ReceiveRemittanceInfoRefusalActivity::class.java).apply {
                putExtra("receive_remittance_selected_account_key", accountModel)
                putExtra("remittance_provider_key", remittanceProvider)
                putExtra("remittance_code_key", remittanceCode)
                putExtra("amount_key", amount)
                putExtra("remittance_currency", currency)
                putExtra("payment_id_key", paymentId)
                putExtra("remittance_rate", rate)
            }
            context.startActivity(intent)
        }
    }

    // endregion
}
