/*
 * A form screen for a consumer loan request that collects the amount, the duration in months and
 * the payment day. Every input change is forwarded to the presenter, which works out whether
 * Continue is enabled. The presenter also drives what the screen shows and where it navigates,
 * through the CreateConsumerLoanView callbacks. The start method packs up to three optional extras
 * into the launch intent, and CreateConsumerLoanArgsReader reads them back with the same string
 * keys. Views are set up before the presenter is attached, so the presenter's first calls find the
 * spinners and labels already in place.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity

import com.google.android.material.textfield.TextInputEditText

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.DurationDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypeActivity

class CreateConsumerLoanActivity : BaseActivity<CreateConsumerLoanPresenter>(), CreateConsumerLoanView {

    companion object {

        /**
         * Each argument is added as an extra only when it is non-null, so a missing argument
         * leaves its key absent rather than storing a null. The key strings must match the ones in
         * CreateConsumerLoanArgsReader.
         */
        fun start(
            context: Context,
            model: LoanRequestModel? = null,
            operationId: Long? = null,
            configModel: LoanRequestConfigModel? = null
        ) {
            val intent = Intent(context, CreateConsumerLoanActivity::class.java).apply {
                model?.let {
                    putExtra("consumer_loan_request_model", it)
                }
                operationId?.let {
                    putExtra("consumer_loan_operation_id", it)
                }
                configModel?.let {
                    putExtra("consumer_loan_config_model", it)
                }
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are removed instead of a second copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
    }

    /**
     * This re-checks the Continue state on every keystroke, including the text that fillForm sets
     * when prefilling.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateContinueState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_consumer_loan)
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The listener belongs to the spinner, not its adapter, so it keeps firing after
        // showDurations swaps in a new adapter.
        findViewById<Spinner>(R.id.spinnerDuration).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    presenter.updateContinueState()

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

        // The presenter parses the selected day with toInt, so every entry in this array resource
        // must be an integer string.
        val daysArray = resources.getStringArray(R.array.consumer_loan_payment_day)
        val adapter = ArrayAdapter(this, R.layout.item_spinner_no_arrow, daysArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerPayDay).adapter = NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.special_spinner_nothing_selected_no_arrow_hint_style,
            this,
            getString(R.string.consumer_loan_create_loan_day_hint)
        )

        findViewById<Spinner>(R.id.spinnerPayDay).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    presenter.updateContinueState()

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

        findViewById<TextInputEditText>(R.id.amountInput).addTextChangedListener(amountWatcher)

        findViewById<Button>(R.id.btnContinue).setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }

    /**
     * super is not called, so Back never closes the screen directly. It asks the presenter, which
     * shows the warning, and only a confirmed exit calls finish.
     */
    override fun onBackPressed() {
        presenter.onBackRequested()
    }

    /**
     * The parameters match a dialog click callback so the method can be passed by reference to
     * showConfirmDialog. Both arguments are ignored.
     */
    private fun onExitConfirmed(di: DialogInterface, i: Int) {
        presenter.onExitConfirmed()
    }

    /**
     * "%,d" inserts the locale's grouping separator, for example 10000 becomes "10,000" in an
     * English locale.
     */
    override fun showAmountRange(min: Int, max: Int) {
        findViewById<TextView>(R.id.textViewAmountLimit).text =
            getString(R.string.consumer_loan_create_desired_loan_amount_hint, "%,d".format(min), "%,d".format(max))
    }

    override fun setContinueEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btnContinue).isEnabled = enabled
    }

    /**
     * When durations is null, the months come from a resource array. Otherwise one entry is
     * produced per month in the inclusive range; for example, min 6 and max 12 gives seven items,
     * "6" through "12".
     */
    override fun showDurations(durations: DurationDTO?) {
        var processed = resources.getStringArray(R.array.consumer_loan_months)
        if (durations != null) {
            // Offer the months from the configured minimum to the configured maximum
            processed = (durations.min..durations.max).map { it.toString() }.toTypedArray()
        }

        val adapter = ArrayAdapter(
            this,
            R.layout.item_spinner_no_arrow, processed
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerDuration = findViewById<Spinner>(R.id.spinnerDuration)
        // Replacing the adapter drops any earlier selection, so fillForm has to run after this.
        // The presenter calls them in that order.
        spinnerDuration.adapter = NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.special_spinner_nothing_selected_no_arrow_hint_style,
            this
        )
    }

    override fun showLoanPeriodHint(min: String, max: String) {
        findViewById<TextView>(R.id.textViewLoanPeriod).text =
            getString(R.string.consumer_loan_create_loan_period_hint, min, max)
    }

    override fun showExitWarning() {
        val message = getString(R.string.consumer_loan_exit_warning)
        showConfirmDialog(message, ::onExitConfirmed, null)
    }

    override fun openRevenues(loanRequestModel: LoanRequestModel) {
        RevenuesActivity.start(this, loanRequestModel)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * This returns an empty string when the spinner has no selected item, and the presenter treats
     * that as "not chosen".
     */
    override fun getSelectedPaymentDay(): String {
        return findViewById<Spinner>(R.id.spinnerPayDay).selectedItem?.toString() ?: ""
    }

    /**
     * This relies on showDurations having built the month list from the same configured minimum.
     */
    override fun fillForm(loanRequestModel: LoanRequestModel) {
        // The months start at the configured minimum after the hint row, e.g. 12 months with a
        // minimum of 6 selects position 7.
        findViewById<Spinner>(R.id.spinnerDuration).setSelection(loanRequestModel.loanDuration - loanRequestModel.configModel.duration.min + 1)
        // The stored payment day is passed as the spinner position itself.
        findViewById<Spinner>(R.id.spinnerPayDay).setSelection(loanRequestModel.paymentDay)
        // The amount is cut down to a whole number for display, for example 1500.75 shows as
        // "1500".
        findViewById<TextInputEditText>(R.id.amountInput)
            .setText(loanRequestModel.loanAmount.toInt().toString())
    }

    /**
     * The limit is formatted with formatAmount(2) and shown through showHtmlDialog, so the string
     * resource may carry HTML markup.
     */
    override fun showMinAmountError(amount: Double) {
        val message = getString(R.string.consumer_loan_create_min_amount_error, amount.formatAmount(2))
        showHtmlDialog(message)
    }

    override fun getSelectedDuration(): String {
        return findViewById<Spinner>(R.id.spinnerDuration).selectedItem?.toString() ?: ""
    }

    /**
     * This returns the raw text, and parsing is left to the presenter, which throws on text it
     * cannot convert.
     */
    override fun getAmountText(): String {
        return findViewById<TextInputEditText>(R.id.amountInput).text.toString()
    }

    override fun showMaxAmountError(amount: Double) {
        val message = getString(R.string.consumer_loan_create_max_amount_error, amount.formatAmount(2))
        showHtmlDialog(message)
    }

    override fun openSelectRevenueType(loanRequestModel: LoanRequestModel) {
        SelectRevenueTypeActivity.start(this, loanRequestModel, true)
    }
}
