/*
 * Shows the credit card agreement as HTML and only lets the user move on to the credit limit
 * screen once a checkbox is ticked. Each UI event goes to the presenter, which answers through the
 * CreditCardAgreementView methods implemented here. Views are wired before the presenter is
 * attached, so the presenter's callbacks find them ready. The options menu adds a download action
 * that enqueues a background worker. Below Android Q, it first asks for storage permission.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.DownloadCIWorker
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardLimitActivity
import kotlinx.android.synthetic.main.activity_credit_card_agreement.*

class CreditCardAgreementActivity : BaseActivity<CreditCardAgreementPresenter>(), CreditCardAgreementView {

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The button is never enabled here directly. The checkbox state goes to the presenter,
        // which sends it back through setContinueEnabled.
        agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAgreementCheckedChanged(isChecked)
        }

        continueButton.setOnClickListener {
            presenter.onContinueClicked()
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun openCreditCardLimits(
        configModel: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    ) {
        CreditCardLimitActivity.start(this, configModel, config)

        // Finishing takes the agreement screen off the back stack, so going back from the limits
        // screen skips it.
        finish()
    }

    override fun showAgreementHtml(html: String) {
        // The HTML is loaded as inline data with no base URL. The charset is given both in the
        // MIME type and in the encoding argument.
        agreementWebView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun onBackPressed() {
        val message = getString(R.string.consumer_loan_exit_warning)

        // Back does not close the screen directly. The screen finishes only from the confirm
        // dialog's positive action.
        showConfirmDialog(message, { _, _ ->
            finish()
        }, null)
    }

    companion object {
        private const val CREDIT_CARD_REGISTRATION_RS_AGREEMENT_MODEL = "credit_card_registration_rs_agreement_model"
        /**
         * AgreementArgsReader reads extras with these same literal strings, so a change here must
         * be made there too.
         */
        private const val NEW_CREDIT_CARD_CONFIG_MODEL = "new_credit-card_config_model"

        fun start(
            context: Context,
            response: CreditCardRegistrationRsAgreementModel,
            config: NewCreditCardConfigModel
        ) {
            val intent = Intent(context, CreditCardAgreementActivity::class.java).apply {
                putExtra(CREDIT_CARD_REGISTRATION_RS_AGREEMENT_MODEL, response)
                putExtra(NEW_CREDIT_CARD_CONFIG_MODEL, config)
            }

            context.startActivity(intent)
        }
    }

    override fun enqueueDownloadWork() {
        val work = OneTimeWorkRequestBuilder<DownloadCIWorker>().build()
        // The request is built with no input data and no constraints.
        WorkManager.getInstance().enqueue(work)
    }

    //region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_agreement)

        setupViews()

        presenter.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.download_option_menu_item, menu)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // From Android Q onward, the download goes ahead without asking for
            // WRITE_EXTERNAL_STORAGE. Below Q, it proceeds only if the user grants the permission,
            // and a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.onDownloadClicked()
            } else {
                RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            presenter.onDownloadClicked()
                        }
                    }
            }
        }
        // The superclass result is returned even after the download item has been handled.
        return super.onOptionsItemSelected(item)
    }

    //endregion
}
