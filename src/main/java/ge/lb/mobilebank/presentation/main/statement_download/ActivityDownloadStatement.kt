/*
 * Lets the user choose an account or product and a statement period, then hands the download to a
 * background worker. The activity is the view half of a presenter pair. User actions from the
 * period menu, date pickers, account picker and download button go to StatementDownloadPresenter,
 * which calls back through the StatementDownloadView methods to show the account, product, period
 * and range and to enable the button. Custom dates are kept twice: as dd/MM/yyyy text in the two
 * date fields, which getStartDate and getEndDate return, and as GMT millisecond bounds in
 * presenter.fromMillis and presenter.toMillis, where 0 means not chosen. startDownload packs the
 * account, the bounds in seconds and the deposit flag into WorkManager input data.
 */
package ge.lb.mobilebank.presentation.main.statement_download

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ActivityDownloadStatement : BaseActivity<StatementDownloadPresenter>(), StatementDownloadView {

    /**
     * Parses the picker's day/month/year and re-emits it zero-padded for the date fields;
     * Locale.US keeps the digits in ASCII whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Turns a picked day into millisecond bounds; its zone is set to GMT before each parse, so the
     * bounds do not depend on the device's time zone.
     */
    private val gmtDateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)

    /**
     * Ties the storage permission request made in onDownloadClick to its answer in
     * onRequestPermissionsResult.
     */
    private val permissionRequestCode = 302

    // Earliest selectable statement date
    private val minDateMillis = 1546286400000L

    /**
     * Each item's id and order are its StatementPeriod ordinal, so onPeriodSelected can map a
     * tapped item straight back to its enum value.
     */
    private fun showPeriodMenu(anchor: View) {
        val m = PopupMenu(this, anchor)
        m.menu.add(0, StatementPeriod.CurrentMonth.ordinal, StatementPeriod.CurrentMonth.ordinal, getString(R.string.current_month))
        m.menu.add(0, StatementPeriod.PrevMonth.ordinal, StatementPeriod.PrevMonth.ordinal, getString(R.string.previous_month))
        m.menu.add(0, StatementPeriod.Months3.ordinal, StatementPeriod.Months3.ordinal, getString(R.string.last_3_months))
        m.menu.add(0, StatementPeriod.Months6.ordinal, StatementPeriod.Months6.ordinal, getString(R.string.last_6_months))
        m.menu.add(0, StatementPeriod.Months12.ordinal, StatementPeriod.Months12.ordinal, getString(R.string.last_12_months))
        m.menu.add(0, StatementPeriod.Custom.ordinal, StatementPeriod.Custom.ordinal, getString(R.string.toSelectPeriod))
        m.setOnMenuItemClickListener { item -> onPeriodSelected(item) }
        m.show()
    }

    /**
     * Only when supported does tapping the account row open the account picker. Otherwise the
     * arrow and divider become INVISIBLE, which keeps their layout space, and no click listener is
     * set here.
     */
    override fun setPaymentSupported(isSupported: Boolean) {
        if (isSupported) {
            findViewById<ConstraintLayout>(R.id.consAccount).setOnClickListener { v ->
                onAccountClick(v)
            }
            findViewById<ImageView>(R.id.imgForwardLink).visibility = View.VISIBLE
            findViewById<View>(R.id.viewTransferShortcutDivider).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgForwardLink).visibility = View.INVISIBLE
            findViewById<View>(R.id.viewTransferShortcutDivider).visibility = View.INVISIBLE
        }
    }

    /**
     * Keys for the WorkManager input data that startDownload writes and DownloadStatementWorker
     * reads back.
     */
    companion object {
        const val PARAM_ACCOUNT = "account_id"
        const val PARAM_START_DATE = "start_date"
        const val PARAM_END_DATE = "end_date"
        const val PARAM_IS_DEPOSIT = "is_deposit"

        /**
         * Both models are optional; only the non-null ones go into the intent, under the keys
         * "product" and "account".
         */
        fun start(activity: Activity, accountModel: TransferAccountModel?, productModel: ProductModel?) {
            val i = Intent(activity, ActivityDownloadStatement::class.java)
            if (productModel != null)
                i.putExtra("product", productModel)
            if (accountModel != null)
                i.putTransferAccount("account", accountModel)
            activity.startActivity(i)
        }
    }

    /**
     * Shows the transfer-account row and hides the product placeholder; showProductDetails does
     * the reverse, so after either call only one of the two is visible.
     */
    override fun showAccount(account: TransferAccountModel) {
        AccountViewHelper.bindTransferAccount(
            account,
            findViewById(R.id.txtBalance),
            findViewById(R.id.txtCurrency),
            findViewById(R.id.txtAccountTitle),
            findViewById(R.id.imgBank),
            listOf(findViewById(R.id.imgHidden), findViewById(R.id.imgBicycle), findViewById(R.id.imgCreditlineIcon)),
            findViewById(R.id.flashTransfer),
            
        )

        findViewById<ConstraintLayout>(R.id.consAccount).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.consAccountPlaceholder).visibility = View.GONE
    }

    override fun setDownloadEnabled(value: Boolean) {
        findViewById<Button>(R.id.btnDownload).isEnabled = value
    }

    /**
     * A null range hides the text view entirely instead of showing an empty line.
     */
    override fun showDateRange(range: String?) {
        if (range == null) {
            findViewById<View>(R.id.txtDateRange).visibility = View.GONE
        } else {
            findViewById<View>(R.id.txtDateRange).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtDateRange).text = range
        }
    }

    /**
     * Any period change clears the text of both date fields, so getStartDate and getEndDate return
     * empty strings until new dates are picked; only Custom shows the date fields and their
     * labels.
     */
    override fun showPeriodType(selectedPeriodType: StatementPeriod) {
        findViewById<TextView>(R.id.txtFromDate).text = ""
        findViewById<TextView>(R.id.txtToDate).text = ""
        when (selectedPeriodType) {
            StatementPeriod.Custom -> {
                findViewById<TextView>(R.id.txtLabelDateFrom).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtFromDate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtLabelDateTo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtToDate).visibility = View.VISIBLE
            }
            else -> {
                findViewById<TextView>(R.id.txtLabelDateFrom).visibility = View.GONE
                findViewById<TextView>(R.id.txtFromDate).visibility = View.GONE
                findViewById<TextView>(R.id.txtLabelDateTo).visibility = View.GONE
                findViewById<TextView>(R.id.txtToDate).visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showProductDetails(product: ProductModel) {
        AccountViewHelper.bindAccountState(
            false,
            findViewById(R.id.imgProduct),
            findViewById(R.id.txtAccountNumber),
            findViewById(R.id.tvAmount),
            findViewById(R.id.tvTitle),
            findViewById(R.id.tvCategory),
            listOf(
                findViewById(R.id.imgCard),
                findViewById(R.id.imgMcp),
                findViewById(R.id.imgFastAlert)
            ),
            product.images,
            isArrested = product.isArrestedOnOperations
        )

        findViewById<TextView>(R.id.tvTitle).text = product.title
        findViewById<TextView>(R.id.tvCategory).text = product.category
        findViewById<TextView>(R.id.tvAmount).text = "${product.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(product.currency)}"

        findViewById<ConstraintLayout>(R.id.consAccount).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.consAccountPlaceholder).visibility = View.VISIBLE

        // Zero counts as positive: an amount of 0.0 passes the >= 0 check and is shown green, and
        // only negative amounts are red.
        updateAmountColor(product.amount)
    }

    private fun updateAmountColor(amount: Double) {
        val colorId = if (amount >= 0) R.color.green_amount else R.color.red_amount
        findViewById<TextView>(R.id.tvAmount).setTextColor(ContextCompat.getColor(this, colorId))
    }

    /**
     * Returns the displayed text, which is empty until an end date is picked after the last period
     * change.
     */
    override fun getEndDate(): String {
        return findViewById<TextView>(R.id.txtToDate).text.toString()
    }

    /**
     * GONE rather than INVISIBLE, so hidden shortcuts take no space.
     */
    override fun setAccumulationVisible(value: Boolean) {
        findViewById<LinearLayout>(R.id.viewShortcuts).visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * showPeriodMenu set itemId to the enum ordinal, so values()[itemId] recovers the period, and
     * the item title becomes the shown period name. Returning true marks the click as handled.
     */
    private fun onPeriodSelected(item: MenuItem): Boolean {
        presenter.setPeriodType(StatementPeriod.values()[item.itemId])
        findViewById<TextView>(R.id.txtPeriodName).text = item.title
        return true
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun bindClickListeners() {
        findViewById<TextView>(R.id.txtPeriodName).setOnClickListener { v ->
            showPeriodMenu(v)
        }
        findViewById<TextView>(R.id.txtFromDate).setOnClickListener { v ->
            showFromDatePicker(v)
        }
        findViewById<TextView>(R.id.txtToDate).setOnClickListener { v ->
            showToDatePicker(v)
        }
        findViewById<Button>(R.id.btnDownload).setOnClickListener { v ->
            onDownloadClick(v)
        }

    }

    /**
     * Request code 111 must match the check in onActivityResult, which receives the chosen
     * account.
     */
    private fun onAccountClick(v: View) {
        SelectAccountActivity.start(this, requestCode = 111,
            isPrimary = false,
            code = "TRN_INTERNAL")
            
            
    }

    /**
     * From Android 10 (Q) the download starts directly, without storage permission. On older
     * versions WRITE_EXTERNAL_STORAGE must be granted first; if it is not, the request is made
     * here and the download resumes only in onRequestPermissionsResult after a grant.
     */
    private fun onDownloadClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.downloadStatement()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                presenter.downloadStatement()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            }
        }
    }

    /**
     * Opens on the chosen start date, or on today while fromMillis is still 0.
     */
    private fun showFromDatePicker(v: View) {
        val calendar = Calendar.getInstance()
        if (presenter.fromMillis != 0L)
            calendar.timeInMillis = presenter.fromMillis
        val dp = DatePickerDialog(
            this, { picker, y, m, d ->
                onFromDateSet(picker, y, m, d)
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        // The upper bound starts at now and is tightened to the chosen end date if there is one,
        // so the start date can never come after the end date.
        dp.datePicker.maxDate = Calendar.getInstance().time.time
        dp.datePicker.minDate = minDateMillis

        if (presenter.toMillis != 0L)
            dp.datePicker.maxDate = presenter.toMillis

        dp.show()
    }

    override fun getStartDate(): String {
        return findViewById<TextView>(R.id.txtFromDate).text.toString()
    }

    private fun onFromDateSet(datePicker: DatePicker, y: Int, m: Int, d: Int) {
        // The picker's month is zero-based, so for day 5 of the first month the text "5/1/y" is
        // parsed and re-emitted as "05/01/y".
        val date = dateFormat.parse("$d/${m + 1}/$y")
        findViewById<TextView>(R.id.txtFromDate).text = dateFormat.format(date!!)
        gmtDateTimeFormat.timeZone = TimeZone.getTimeZone("GMT")
        // Midnight GMT of the picked day becomes the lower bound that is sent to the worker.
        val startDate = gmtDateTimeFormat.parse("$d/${m + 1}/$y 00:00:00")
        presenter.fromMillis = startDate.time

        // Enabled only when the end field also has text, so a range with one side missing cannot
        // be downloaded.
        findViewById<Button>(R.id.btnDownload).isEnabled = getEndDate().isNotEmpty()
    }

    /**
     * Opens on the chosen end date or on today, and cannot go before the chosen start date (or the
     * fixed earliest date) or after now.
     */
    private fun showToDatePicker(v: View) {
        val calendar = Calendar.getInstance()
        if (presenter.toMillis != 0L)
            calendar.timeInMillis = presenter.toMillis
        val dp = DatePickerDialog(
            this, { picker, y, m, d ->
                onToDateSet(picker, y, m, d)
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        dp.datePicker.maxDate = Calendar.getInstance().time.time
        dp.datePicker.minDate = if (presenter.fromMillis != 0L) presenter.fromMillis else minDateMillis
        dp.show()
    }

    private fun onToDateSet(datePicker: DatePicker, y: Int, m: Int, d: Int) {
        val date = dateFormat.parse("$d/${m + 1}/$y")
        findViewById<TextView>(R.id.txtToDate).text = dateFormat.format(date!!)
        gmtDateTimeFormat.timeZone = TimeZone.getTimeZone("GMT")
        // Ends at 23:59:59 GMT so that the whole picked day falls inside the range, which starts
        // at 00:00:00 on the start day.
        val endDate = gmtDateTimeFormat.parse("$d/${m + 1}/$y 23:59:59")
        presenter.toMillis = endDate.time

        // Mirrors onFromDateSet: the button is enabled only when both date fields hold text.
        findViewById<Button>(R.id.btnDownload).isEnabled = getStartDate().isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_statement)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Attached before bindClickListeners, so the listeners set afterwards talk to an attached
        // presenter.
        presenter.attach(this)

        setTitle(getString(R.string.statement))
        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a successful result from the account picker started with code 111. The
        // account is read from the "product" extra and is ignored if absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            val account = data?.extras?.getTransferAccount("product")
            if(account != null)
                presenter.selectAccount(account)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only the storage request from onDownloadClick. An empty grant array, which means
        // the request was cancelled, or a denial starts nothing.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.downloadStatement()
            }
        }
    }

    /**
     * Exposes string resources to the presenter through the view interface.
     */
    override fun getLocalizedString(id: Int): String {
        return getString(id)
    }

    /**
     * Bounds are divided by 1000 so the worker receives seconds, e.g. 86_400_000 ms becomes
     * 86_400. The one-time request is enqueued without constraints, so it can finish after the
     * activity closes.
     */
    override fun startDownload(accountId: Long, fromMillis: Long, toMillis: Long, isDeposit: Boolean) {
        val data = Data.Builder()
        data.putLong(PARAM_ACCOUNT, accountId)
        data.putLong(PARAM_START_DATE, fromMillis / 1000)
        data.putLong(PARAM_END_DATE, toMillis / 1000)
        data.putBoolean(PARAM_IS_DEPOSIT, isDeposit)
        WorkManager.getInstance().enqueue(
            OneTimeWorkRequest
            .Builder(DownloadStatementWorker::class.java)
            .setInputData(data.build())
            .build()
        )
    }
}
