/*
 * Form that fills the direct debit request held by DirectDebitParamsPresenter. The date pickers
 * set its start and end dates in seconds, the start date also sets the payment day, and Continue
 * stores the retry days and opens the confirmation screen with that same request object. The
 * shared params layout is reused with its name, monthly and country fields hidden.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity
import kotlinx.android.synthetic.main.activity_automatic_payment_params.*
import java.util.Calendar

class DirectDebitParamsActivity : BaseActivity<DirectDebitParamsPresenter>(), DirectDebitParamsView {

    companion object {
        // Key matches DirectDebitParamsReader.
        fun start(context: Context, createDirectDebitReqModel: CreateDirectDebitReqModel) {
            context.startActivity(Intent(context, DirectDebitParamsActivity::class.java)
                .putExtra("create_direct_debit", createDirectDebitReqModel))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_payment_params)
        presenter.attach(this)
        etParamsName.visibility = View.GONE
        cbParamsMonthly.visibility = View.GONE
        spParamsCountry.visibility = View.GONE
        btnParamsContinue.setText(R.string.continue_text)
        val request = presenter.createDirectDebitReqModel
        tvParamsStartDate.setOnClickListener { pickDate(tvParamsStartDate) { request.serviceStartDate = it; request.paymentDay = dayOfMonth(it) } }
        tvParamsEndDate.setOnClickListener { pickDate(tvParamsEndDate) { request.serviceEndDate = it } }
        btnParamsContinue.setOnClickListener {
            // Text that is not a whole number, e.g. "3a", is sent as 0 retry days.
            request.retryPeriod = etParamsAttemptDays.text.toString().toIntOrNull() ?: 0
            ConfirmAutomaticPaymentActivity.start(this, directDebitModel = request, type = "DIRECT_DEBET")
        }
    }

    private fun dayOfMonth(seconds: Long): Int =
        Calendar.getInstance().apply { timeInMillis = seconds * 1000 }[Calendar.DAY_OF_MONTH]

    // Dates are kept in seconds, as on the standing order request.
    private fun pickDate(target: TextView, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance()
        // The picker opens at today, and the chosen date keeps the current time of day because
        // only the year, month and day are set.
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            // Integer division drops the leftover milliseconds, e.g. 12345678 ms gives 12345 s.
            onPicked(calendar.timeInMillis / 1000)
            target.text = calendar.timeInMillis.formatDateMillis(null)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }
}
