/*
 * Screen where the user picks a date range and a client to filter login history; Launcher.start
 * opens it for a result, and it returns the choice in the same three extras. The activity only
 * renders and forwards: clicks go to LoginHistoryFilterPresenter, which keeps the state and calls
 * back through LoginHistoryFilterView. Dates cross that boundary as epoch seconds, and the spinner
 * lists an "all" entry ahead of the clients.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import java.util.Calendar

class LoginHistoryFilterActivity : BaseActivity<LoginHistoryFilterPresenter>(),
    LoginHistoryFilterView,
    DatePickerDialog.OnDateSetListener {

    companion object Launcher {

        /**
         * Null arguments are still put as extras with null values, and the result later reaches
         * the caller's onActivityResult with requestCode.
         */
        fun start(
            activity: Activity,
            startDate: String?,
            endDate: String?,
            clientId: String?,
            requestCode: Int,
        ) {
            val intent = Intent(activity, LoginHistoryFilterActivity::class.java).apply {
                putExtra("LOGIN_HISTORY_FILTER_CLIENT_PARAM", clientId)
                putExtra("LOGIN_HISTORY_FILTER_START_DATE_PARAM", startDate)
                putExtra("LOGIN_HISTORY_FILTER_END_DATE_PARAM", endDate)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_history_filter)

        setupViews()

        // Attach comes after the layout and listeners are set, because the presenter's callbacks
        // look up views with findViewById.
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<Button>(R.id.applyButton).setOnClickListener {
            presenter.applyFilter()
        }

        findViewById<TextView>(R.id.startDatePicker).setOnClickListener {
            presenter.pickStartDate()
        }

        findViewById<TextView>(R.id.endDatePicker).setOnClickListener {
            presenter.pickEndDate()
        }
    }

    override fun showStartDate(startDate: String) {
        findViewById<TextView>(R.id.startDateValue).text = startDate
    }

    override fun showEndDate(endDate: String) {
        findViewById<TextView>(R.id.endDateValue).text = endDate
    }

    override fun showClients(clients: List<ClientModel>) {
        // Because "all" is inserted at index 0, the client at list index i sits at spinner
        // position i + 1.
        val clientsList = ArrayList<String>(clients.map { it.name })
        // The first entry stands for all clients
        clientsList.add(0, getString(R.string.all))

        val clientsAdapter = ArrayAdapter<String>(this, R.layout.item_spinner, clientsList)
        clientsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val clientsSpinner = findViewById<AppCompatSpinner>(R.id.clientsSpinner)
        clientsSpinner.adapter = clientsAdapter
    }

    override fun selectClient(position: Int) {
        val clientsSpinner = findViewById<AppCompatSpinner>(R.id.clientsSpinner)
        clientsSpinner.setSelection(position)
    }

    override fun getSelectedClientPosition(): Int {
        val clientsSpinner = findViewById<AppCompatSpinner>(R.id.clientsSpinner)
        // The presenter maps this position back to a client id, treating position 0 as all
        // clients.
        return clientsSpinner.selectedItemPosition
    }

    override fun showDatePicker(minDate: Long?, maxDate: Long?) {
        // The dialog opens on today's date in the device's default time zone.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, this, year, month, day).apply {
            // Passing the dialog as its own click listener keeps its built-in handling, which
            // reports the chosen date to onDateSet.
            setButton(DatePickerDialog.BUTTON_POSITIVE, resources.getText(R.string.date_picker_positive_button), this)

            // Limits come in seconds and DatePicker expects milliseconds, so 1700000000 becomes
            // 1700000000000; with no maximum, today is the latest date allowed.
            if (maxDate != null) {
                datePicker.maxDate = maxDate.times(1000)
            } else {
                datePicker.maxDate = calendar.timeInMillis
            }
            if(minDate != null) {
                datePicker.minDate = minDate.times(1000)
            }
            setTitle("")
        }

        datePickerDialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker gives a zero-based month, the same scheme Calendar.MONTH uses in the
        // presenter.
        presenter.onDateSelected(year, month, dayOfMonth)
    }

    override fun finishWithResult(startDate: String?, endDate: String?, clientId: String?) {
        val intent = Intent().apply {
            putExtra("LOGIN_HISTORY_FILTER_START_DATE_PARAM", startDate)
            putExtra("LOGIN_HISTORY_FILTER_END_DATE_PARAM", endDate)
            putExtra("LOGIN_HISTORY_FILTER_CLIENT_PARAM", clientId)
        }
        // The result reuses the launch keys, so a caller reads it back the same way it passed the
        // initial filter.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
