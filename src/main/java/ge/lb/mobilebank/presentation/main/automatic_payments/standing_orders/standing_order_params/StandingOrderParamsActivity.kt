/*
 * Collects the parameters of a new standing order: name, monthly or one-time frequency, start and
 * end dates, attempt days and, when the presenter supplies them, a country. The view exposes these
 * values as properties that read the widgets when called. Each name edit, checkbox change or date
 * pick calls presenter.updateButtons, so the continue button tracks the input. Continue calls
 * presenter.submit, which can call openConfirmation to move on to the confirmation screen.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity
import kotlinx.android.synthetic.main.activity_automatic_payment_params.*
import java.util.Calendar

class StandingOrderParamsActivity : BaseActivity<StandingOrderParamsPresenter>(), StandingOrderParamsView {

    companion object {
        // Keys match StandingOrderParamsExtractor.
        fun start(context: Context, createStandingOrderReqModel: CreateStandingOrderReqModel, code: String) {
            context.startActivity(Intent(context, StandingOrderParamsActivity::class.java)
                .putExtra("create_standing_order", createStandingOrderReqModel)
                .putExtra("code", code))
        }
    }

    /**
     * Both dates stay null until the user picks them; the picker callback sets them as epoch
     * milliseconds.
     */
    override var startDate: Long? = null
    override var endDate: Long? = null

    override val frequencyType: FrequencyType
        get() = if (cbParamsMonthly.isChecked) FrequencyType.MONTHLY else FrequencyType.ONE_TIME

    /**
     * Empty or non-numeric text falls back to 1: "" or "x" gives 1, while "3" gives 3.
     */
    override val attemptDayCount: Int
        get() = etParamsAttemptDays.text.toString().toIntOrNull() ?: 1

    /**
     * The spinner reports -1 when nothing is selected; coerceAtLeast turns that into 0.
     */
    override val selectedCountryIndex: Int
        get() = spParamsCountry.selectedItemPosition.coerceAtLeast(0)

    override val name: String?
        get() = etParamsName.text?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_payment_params)
        cbParamsMonthly.setText(R.string.monthly)
        btnParamsContinue.setText(R.string.continue_text)
        // The country spinner stays hidden unless the presenter calls setCountries.
        spParamsCountry.visibility = View.GONE
        etParamsName.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateButtons()
            }
        })
        cbParamsMonthly.setOnCheckedChangeListener { _, _ -> presenter.updateButtons() }
        tvParamsStartDate.setOnClickListener { pickDate(tvParamsStartDate) { startDate = it } }
        tvParamsEndDate.setOnClickListener { pickDate(tvParamsEndDate) { endDate = it } }
        btnParamsContinue.setOnClickListener { presenter.submit() }
        // The presenter attaches only after every listener is set; the explicit updateButtons call
        // then sets the initial button state.
        presenter.attach(this)
        presenter.updateButtons()
    }

    private fun pickDate(target: TextView, onPicked: (Long) -> Unit) {
        // The picker opens on today's date. set changes only the year, month and day, so the
        // stored millis keep the current time of day rather than midnight.
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            // The value is stored before the label is updated and the buttons are re-checked, so
            // updateButtons already sees the new date.
            onPicked(calendar.timeInMillis)
            target.text = calendar.timeInMillis.formatDateMillis(null)
            presenter.updateButtons()
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).apply {
            // When lastDayMillis is null, the picker has no upper limit.
            presenter.lastDayMillis?.let { datePicker.maxDate = it }
        }.show()
    }

    override fun setCountries(countries: List<CountryModel>) {
        spParamsCountry.visibility = View.VISIBLE
        // Spinner positions follow the order of the list passed here, so selectedCountryIndex is
        // an index into that list.
        spParamsCountry.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries.map { it.name() })
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        btnParamsContinue.isEnabled = enabled
    }

    override fun openConfirmation(createStandingOrderReqModel: CreateStandingOrderReqModel, operationCode: String) {
        ConfirmAutomaticPaymentActivity.start(this, standingOrderModel = createStandingOrderReqModel, type = operationCode)
    }

    override fun setNameValid(isValid: Boolean) {
        // The activated state marks the field as invalid: isValid false gives isActivated true.
        etParamsName.isActivated = !isValid
    }

    override fun setName(name: String) {
        etParamsName.setText(name)
    }
}
