/*
 * Shows a screen for confirming a piggy bank deposit. The presenter drives it through the view
 * callbacks: showPiggyBankDetails stores the model, showAccounts fills one of three account lists,
 * and showAccountsLoaded builds the summary from the stored model. The user's actions on the
 * agreement link, checkbox and confirm button are passed to the presenter. When a new deposit
 * needs an agreement, a dialog leads to downloadAgreement, which asks for storage permission only
 * before Android Q and then calls presenter.confirm. onNewDepositConfirmed then queues a
 * background worker that downloads the agreement.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYearSeconds
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.toUnixSeconds
import ge.lb.mobilebank.presentation.main.MainActivity
import java.util.Calendar

class ConfirmPiggyBankDepositActivity :
    BaseActivity<ConfirmPiggyBankDepositPresenter>(), ConfirmPiggyBankDepositView {

    /**
     * Three separate adapters, one per saving method, so showAccounts can fill each list on its
     * own; all are created in setupViews.
     */
    private lateinit var fixedAmountAdapter: PiggyBankAccountAdapter
    private lateinit var roundingAdapter: PiggyBankAccountAdapter
    private lateinit var automaticTransactionAdapter: PiggyBankAccountAdapter

    /**
     * Set only by showPiggyBankDetails; showAccountsLoaded throws
     * UninitializedPropertyAccessException if it runs before that call.
     */
    private lateinit var lPiggyBankModel: PiggyBankModel

    /**
     * From Android Q on, no storage permission is requested and confirm is called at once; on
     * older versions WRITE_EXTERNAL_STORAGE is requested first.
     */
    @SuppressLint("CheckResult")
    private fun downloadAgreement() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.confirm()
        } else {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted -> onStoragePermissionResult(granted) }
        }
    }

    /**
     * If the user denies permission nothing happens, so the agreement can only be requested again
     * by another tap or dialog confirmation.
     */
    private fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            presenter.confirm()
        }
    }

    /**
     * Must run before presenter.attach, because any presenter callback that reaches showAccounts
     * needs the lateinit adapters to exist.
     */
    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.fixedAmountAccountsList).run {
            layoutManager = LinearLayoutManager(this@ConfirmPiggyBankDepositActivity)
            fixedAmountAdapter = PiggyBankAccountAdapter(true)
            adapter = fixedAmountAdapter
        }

        findViewById<RecyclerView>(R.id.roundingAccountsList).run {
            layoutManager = LinearLayoutManager(this@ConfirmPiggyBankDepositActivity)
            roundingAdapter = PiggyBankAccountAdapter(true)
            adapter = roundingAdapter
        }

        findViewById<RecyclerView>(R.id.automaticTransactionAccountsList).run {
            layoutManager = LinearLayoutManager(this@ConfirmPiggyBankDepositActivity)
            automaticTransactionAdapter = PiggyBankAccountAdapter(true)
            adapter = automaticTransactionAdapter
        }

        findViewById<TextView>(R.id.downloadAgreementText).run {
            setOnClickListener { v -> onDownloadRequestClick(v) }
        }

        // The checked state goes straight to the presenter, which decides what changes on screen.
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).run {
            setOnCheckedChangeListener { v, checked -> onAgreementCheckedChanged(v, checked) }
        }

        findViewById<Button>(R.id.confirmButton).run {
            setOnClickListener { v -> onConfirmClick(v) }
        }
    }

    private fun onDownloadRequestClick(v: View?) {
        downloadAgreement()
    }

    private fun onAgreementCheckedChanged(v: CompoundButton, checked: Boolean) {
        presenter.setProgressVisible(checked)
    }

    private fun onConfirmClick(v: View?) {
        presenter.onConfirmClicked()
    }

    /**
     * The dialog's interface and button index are ignored; the dialog's positive button runs the
     * same path as tapping the download link.
     */
    private fun onDownloadDialogConfirmed(dialog: DialogInterface?, which: Int) {
        downloadAgreement()
    }

    /**
     * MARGIN_SPAN is passed to setMargins, so it is a top margin in pixels, not dp.
     */
    companion object Launcher {
        private const val MARGIN_SPAN = 70

        /**
         * putExtra only accepts the model if it is Parcelable or Serializable; the key string is
         * what a reader of the intent must use.
         */
        fun start(context: Context, piggyBankModel: PiggyBankModel) {
            val intent = Intent(context, ConfirmPiggyBankDepositActivity::class.java).apply {
                putExtra("piggy_bank_details_key", piggyBankModel)
            }
            context.startActivity(intent)
        }
    }

    /**
     * An empty list is ignored, so the adapter keeps whatever items it had before. An unmatched
     * saveUpMethod string updates no list.
     */
    override fun showAccounts(products: List<PiggyBankAccountModel>, saveUpMethod: String) {
        if (products.isNotEmpty()) {
            when (saveUpMethod) {
                "piggy_bank_fixed_amount" -> fixedAmountAdapter.updateItems(products)
                "piggy_bank_rounding" -> roundingAdapter.updateItems(products)
                "piggy_bank_automatic_transaction" -> automaticTransactionAdapter.updateItems(
                    products
                )
            }
        }
    }

    override fun showPiggyBankDetails(piggyBankModel: PiggyBankModel) {
        this.lPiggyBankModel = piggyBankModel
    }

    /**
     * The dialog's positive button leads to downloadAgreement, which ends in presenter.confirm.
     */
    override fun showNewDepositRequired() {
        showHtmlDialog(
            getString(R.string.download_agreement_text),
            positiveTextRes = R.string.download,
            positiveListener = { d, w -> onDownloadDialogConfirmed(d, w) }
        )
    }

    /**
     * The worker gets empty input data, and each call queues a new one-time request, so repeated
     * calls start repeated downloads.
     */
    override fun onNewDepositConfirmed() {
        val inputData = Data.Builder().build()
        val downloadFileWork = OneTimeWorkRequest.Builder(DownloadPiggyBankAgreementWorker::class.java)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance()
            .enqueue(downloadFileWork)
    }

    /**
     * Despite the name, this enables or disables the confirm button; it changes no cashback view.
     */
    override fun setCashbackVisible(visible: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_piggy_bank_deposit)

        setupViews()
        // Attaching after setupViews ensures listeners and adapters are in place before the
        // presenter can call back.
        presenter.attach(this)

        // LinkMovementMethod makes links in the terms text respond to taps; without it, link spans
        // in the text would not open.
        findViewById<TextView>(R.id.agreementTermsText).run {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The approval result is handed to MainActivity, which leaves this confirmation screen behind.
     */
    override fun showApproveResult(result: ApproveResultModel) {
        MainActivity.start(this, result)
    }

    /**
     * Every section below is only ever made visible here, never hidden again, so calling this
     * twice keeps earlier sections shown.
     */
    @SuppressLint("SetTextI18n")
    override fun showAccountsLoaded() {
        findViewById<TextView>(R.id.piggyBankNameText).run { text = lPiggyBankModel.name }

        //if deposit has saved from before
        if (!lPiggyBankModel.needsNewDeposit) {
            // With no account on an existing deposit, the account text keeps its layout default.
            lPiggyBankModel.account?.let {
                findViewById<TextView>(R.id.depositAccountText)
                    .text = "${it.iban} ${getString(R.string.gel_symbol)}"
            }

            // The layout params are reassigned after changing margins so the view lays itself out
            // again.
            val params = findViewById<ConstraintLayout>(R.id.depositAccountLayout)
                .layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            findViewById<ConstraintLayout>(R.id.depositAccountLayout).layoutParams = params
        } else {
            // A new deposit shows the new-deposit option text and the download link instead of an
            // IBAN.
            findViewById<TextView>(R.id.depositAccountText).text =
                getString(R.string.piggy_bank_order_option_1) //new of piggy bank
            findViewById<TextView>(R.id.downloadAgreementText).visibility = View.VISIBLE //downlaod agreement
        }

        // When isExactAmount is true, amount must be non-null; the !! throws NullPointerException
        // otherwise.
        if (lPiggyBankModel.isExactAmount) {
            findViewById<TextView>(R.id.exactAmountText).text =
                "${lPiggyBankModel.amount!!.formatAmount(2)} ${getString(R.string.gel_symbol)}"
        } else {
            findViewById<TextView>(R.id.exactAmountTitle).visibility = View.GONE
            findViewById<TextView>(R.id.exactAmountText).visibility = View.GONE
        }
        if (lPiggyBankModel.hasCashback) {
            findViewById<ConstraintLayout>(R.id.cashbackLayout).visibility = View.VISIBLE
        }

        // fixedAmount is printed with its own toString, unlike the exact and transaction amounts,
        // which go through formatAmount(2).
        if (lPiggyBankModel.hasFixedAmount) {
            findViewById<ConstraintLayout>(R.id.fixedAmountLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.fixedAmountText).text =
                "${lPiggyBankModel.fixedAmount} ${getString(R.string.gel_symbol)}"
            // In the all-accounts case the list stays unshown and the title and value are pushed
            // down by MARGIN_SPAN to make room for the all-accounts text.
            if (lPiggyBankModel.isFixedAmountAllAccounts) {
                findViewById<TextView>(R.id.fixedAmountAllAccountsText).visibility = View.VISIBLE

                val params = findViewById<TextView>(R.id.fixedAmountTitle)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.fixedAmountTitle).layoutParams = params

                val params2 = findViewById<TextView>(R.id.fixedAmountText)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params2.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.fixedAmountText).layoutParams = params2
            } else {
                // With more than one account the title switches to the plural string; with one or
                // zero the layout's own title stays.
                if (lPiggyBankModel.fixedAmountMethodAccounts.size > 1) {
                    findViewById<TextView>(R.id.fixedAmountAccountsTitle).text = getString(R.string._accounts)
                }
                findViewById<RecyclerView>(R.id.fixedAmountAccountsList).visibility = View.VISIBLE
            }
        }

        // The rounding rate is inserted into a formatted string resource as text, using its
        // toString form.
        if (lPiggyBankModel.hasRounding) {
            findViewById<ConstraintLayout>(R.id.roundingLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.roundingRateText).text = getString(
                R.string.piggy_bank_rounding_rate,
                lPiggyBankModel.roundingRate.toString()
            )

            // The same layout rule as for fixed amounts: shift title and rate down by MARGIN_SPAN,
            // and keep the account list hidden.
            if (lPiggyBankModel.isRoundingAllAccounts) {
                findViewById<TextView>(R.id.roundingAllAccountsText).visibility = View.VISIBLE

                val params = findViewById<TextView>(R.id.roundingRateTitle)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.roundingRateTitle).layoutParams = params

                val params2 = findViewById<TextView>(R.id.roundingRateText)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params2.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.roundingRateText).layoutParams = params2

            } else {
                // Only more than one rounding account switches the title to the plural string.
                if (lPiggyBankModel.roundingMethodAccounts.size > 1) {
                    findViewById<TextView>(R.id.roundingAccountsTitle).text = getString(R.string._accounts)
                }

                findViewById<RecyclerView>(R.id.roundingAccountsList).visibility = View.VISIBLE
            }
        }

        // transactionDay is shown as a plain number, without further formatting.
        if (lPiggyBankModel.hasAutomaticTransaction) {
            findViewById<ConstraintLayout>(R.id.automaticTransactionLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.transactionAmountText).text =
                "${lPiggyBankModel.transactionAmount.formatAmount(2)} ${getString(R.string.gel_symbol)}"
            findViewById<TextView>(R.id.transactionDayText).text = lPiggyBankModel.transactionDay.toString()
            val cal = Calendar.getInstance()
            // startDate is in seconds and Calendar expects milliseconds, so 86400 becomes
            // 86400000; toUnixSeconds then turns it back into seconds for the formatter.
            cal.timeInMillis = lPiggyBankModel.startDate * 1000
            findViewById<TextView>(R.id.startDateText).text =
                cal.toUnixSeconds().toLong().formatDayMonthFullYearSeconds()

            // The all-accounts case moves the day title and value down by MARGIN_SPAN instead of
            // showing the account list.
            if (lPiggyBankModel.isTransactionAllAccounts) {
                findViewById<TextView>(R.id.transactionAllAccountsText).visibility = View.VISIBLE

                val params = findViewById<TextView>(R.id.transactionDayTitle)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.transactionDayTitle).layoutParams = params

                val params2 = findViewById<TextView>(R.id.transactionDayText)
                    .layoutParams as ViewGroup.MarginLayoutParams
                params2.setMargins(0, MARGIN_SPAN, 0, 0)
                findViewById<TextView>(R.id.transactionDayText).layoutParams = params2

            } else {
                // More than one transaction account switches the title to the plural string before
                // the list is shown.
                if (lPiggyBankModel.transactionMethodAccounts.size > 1) {
                    findViewById<TextView>(R.id.transactionAccountsTitle).text = getString(R.string._accounts)

                }
                findViewById<RecyclerView>(R.id.automaticTransactionAccountsList).visibility = View.VISIBLE
            }
        }
    }
}
