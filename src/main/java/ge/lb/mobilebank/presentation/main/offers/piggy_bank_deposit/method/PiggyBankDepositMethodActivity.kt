/*
 * Lets the user configure one save-up method of a piggy bank deposit (fixed amount, rounding or
 * automatic transaction) and returns the updated PiggyBankModel to the activity that launched it.
 * onCreate builds the views and listeners first and attaches the presenter last. The overridden
 * view methods then fill the spinners, store the lists that the selected indices point into, and
 * keep lPiggyBankModel current. Spinner changes are sent back to the presenter as indices, or
 * turned into a payment date held in the selected* fields. Account choice round-trips through
 * SelectMethodAccountActivity under request code 1029, and showDatePicker ends the flow by setting
 * RESULT_OK and finishing.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import com.google.android.material.textfield.TextInputEditText
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectMethodAccountActivity
import java.util.ArrayList
import java.util.Calendar

/**
 * Also acts as the DatePickerDialog listener; onDateSet sends the picked date through
 * setStartDate, the same path the presenter uses.
 */
class PiggyBankDepositMethodActivity : BaseActivity<PiggyBankDepositMethodPresenter>(),
    PiggyBankDepositMethodView, DatePickerDialog.OnDateSetListener {

    /**
     * Callers go through start, so their onActivityResult receives the "product" model built in
     * showDatePicker under the request code they pass in.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            requestCode: Int,
            piggyBankModel: PiggyBankModel,
            accumulationServiceModel: AccumulationServiceModel,
            isSameMethod: Boolean
        ) {
            val startActivity = Intent(activity, PiggyBankDepositMethodActivity::class.java)
            // Each of the three arguments travels as an Intent extra under its own string key, and
            // the launch is started for a result.
            activity.startActivityForResult(
                startActivity.apply {
                    putExtra("piggy_bank_details_key", piggyBankModel)
                    putExtra(
                        "piggy_bank_accumulation_service_key",
                        accumulationServiceModel
                    )
                    putExtra("piggy_bank_is_same_method_key", isSameMethod)
                },
                requestCode
            )
        }
    }

    /**
     * Only recorded here; setProgressVisible is the one place that writes it.
     */
    private var isProgressVisible: Boolean = false
    /**
     * Year, Calendar month index (0-based) and day of the payment date. They stay -1 until
     * setStartDate or setDateByUserInteraction fills them.
     */
    private var selectedYear: Int = -1
    private var selectedMonth: Int = -1
    private var selectedDay: Int = -1
    /**
     * Selected payment date in epoch milliseconds, including the current time of day. It stays
     * null until a date is set, and showDatePicker dereferences it with !! for the automatic
     * transaction method.
     */
    private var selectedDateMillis: Long? = null
    /**
     * Year labels from setupYearSpinner. A year's list index plus one is its spinner position,
     * because position 0 is the nothing-selected row.
     */
    private var yearList: MutableList<String> = arrayListOf()
    /**
     * Index into amountList. It is spinner position minus one, so -1 means the placeholder row is
     * selected.
     */
    private var selectedAmountIndex = -1
    private var amountList: List<Double> = arrayListOf()
    /**
     * Index into roundingList, held to the same position-minus-one rule as selectedAmountIndex.
     */
    private var selectedRoundingIndex = -1
    private var roundingList: List<Int> = arrayListOf()
    /**
     * When true, a payment-day selection does not recompute the date. setStartDate sets it, and a
     * finger lift on the payment-day spinner clears it.
     */
    private var ignoreDate = false
    private var selectedTransactionDayIndex = -1
    private var transactionDayList: List<Int> = arrayListOf()
    private var accountIdList: List<Int?> = listOf()
    /**
     * Last non-empty amount parsed by getTransactionAmount. showDatePicker uses it for the
     * automatic transaction method.
     */
    private var transactionAmount = 0.0
    /**
     * Set by showPiggyBank. It must be set before showDatePicker or showSelectedAccounts run, or
     * the lateinit access throws.
     */
    private lateinit var lPiggyBankModel: PiggyBankModel

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<FrameLayout>(R.id.flMethodAccountSelector).setOnClickListener {
            presenter.onSelectAccountsClick()
        }

        findViewById<Spinner>(R.id.spinnerFixedAmount).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: picking the first real amount (position 1) stores index 0, while
                    // the placeholder row (position 0) stores and forwards -1.
                    selectedAmountIndex = position - 1
                    presenter.setSelectedAmountIndex(selectedAmountIndex)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        findViewById<ImageView>(R.id.ivRoundingInfo).setOnClickListener {
            showMessage(getString(R.string.piggy_bank_rounding_info))
        }

        findViewById<Spinner>(R.id.spinnerRoundingRate).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same offset as the amount spinner: position 2 maps to roundingList[1].
                    selectedRoundingIndex = position - 1
                    presenter.setSelectedRoundingIndex(selectedRoundingIndex)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        findViewById<TextInputEditText>(R.id.etTransactionAmount).addTextChangedListener(roundingTextWatcher)

        findViewById<TextInputEditText>(R.id.etTransactionAmount).filters = arrayOf<InputFilter>(DecimalInputFilter(13, 2))

        /* payment day */
        val spinnerAdapter1 =
            ArrayAdapter(this, R.layout.item_spinner, resources.getStringArray(R.array.day_of_payment))
        spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerPaymentDay).adapter = spinnerAdapter1

        // Pressing the day spinner is what re-enables date recalculation after setStartDate has
        // suppressed it.
        findViewById<Spinner>(R.id.spinnerPaymentDay).setOnTouchListener(touchListener)

        val spinnerAdapter2 =
            ArrayAdapter(this, R.layout.item_spinner, resources.getStringArray(R.array.months))
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        /* end payment day */

        findViewById<Spinner>(R.id.spinnerMonth).adapter  =
            NothingSelectedSpinnerAdapter(
                spinnerAdapter2,
                R.layout.item_month_spinner,
                this
            )

        // year spinner
        setupYearSpinner()

        /* payment day */
        findViewById<Spinner>(R.id.spinnerPaymentDay).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // A new payment day moves the month and year spinners to the next matching
                    // date, unless ignoreDate is set.
                    setSelectedDate()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        findViewById<Spinner>(R.id.spinnerMonth).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Month and year changes both rebuild selectedDateMillis from the three
                    // spinners' current values.
                    setDateByUserInteraction(true)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        findViewById<Spinner>(R.id.spinnerYear).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    setDateByUserInteraction(false)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }

        /* end payment day */
        findViewById<Button>(R.id.btnConfirm).setOnClickListener { presenter.onSelectDateClick() }
    }

    /**
     * On finger lift it drops focus from the amount field and hides the keyboard. Returning false
     * lets the spinner still handle the touch and open its dropdown.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            findViewById<TextInputEditText>(R.id.etTransactionAmount).clearFocus()
            hideKeyboard()
            ignoreDate = false
        }
        false
    }

    /**
     * Rebuilds the year list as the current year through the current year plus 100, which is 101
     * entries. It keeps the previous selection only when that position still shows the same year
     * string.
     */
    private fun setupYearSpinner() {
        val yearPosition = findViewById<Spinner>(R.id.spinnerYear).selectedItemPosition
        val yearSelectedItem = findViewById<Spinner>(R.id.spinnerYear).selectedItem
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nextPaymentDateMillis()
        val selectedCal = Calendar.getInstance()
        if (findViewById<Spinner>(R.id.spinnerMonth).selectedItemPosition > 0) {
            selectedCal.set(Calendar.MONTH,
                12 - findViewById<Spinner>(R.id.spinnerMonth).count + findViewById<Spinner>(R.id.spinnerMonth).selectedItemPosition)
            selectedCal.set(
                Calendar.DAY_OF_MONTH,
                findViewById<Spinner>(R.id.spinnerPaymentDay).selectedItem.toString().toInt()
            )
            selectedCal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
        }
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) >= findViewById<Spinner>(R.id.spinnerPaymentDay).selectedItem.toString().toInt()) {
            calendar.add(
                Calendar.MONTH,
                1
            )
        }

        // Replaced on every call, so yearList matches the adapter set just below, which
        // selectNextPaymentDate relies on.
        yearList = arrayListOf()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        for (i in year..(year + 100)) {
            yearList.add(i.toString())
        }
        val yearAdapter = ArrayAdapter(
            this,
            R.layout.item_spinner,
            yearList
        )
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Setting a new adapter resets the spinner's selection, which is why the old position and
        // item were captured first.
        findViewById<Spinner>(R.id.spinnerYear).adapter = NothingSelectedSpinnerAdapter(
            yearAdapter,
            R.layout.item_year_spinner,
            this
        )

        // Position 0 is the placeholder, so nothing is restored there. A real year is kept only if
        // the same position still holds it; otherwise the spinner falls back to the placeholder.
        if (yearPosition != 0 && yearSelectedItem != null) {
            if (findViewById<Spinner>(R.id.spinnerYear).getItemAtPosition(yearPosition).toString() == yearSelectedItem.toString()) {
                findViewById<Spinner>(R.id.spinnerYear).setSelection(yearPosition)
            } else {
                findViewById<Spinner>(R.id.spinnerYear).setSelection(0)
            }
        }
    }

    /**
     * Order matters: the year list is rebuilt first, so the index lookup in selectNextPaymentDate
     * sees it, and the presenter is refreshed only after the spinners have moved.
     */
    private fun setSelectedDate() {
        if (!ignoreDate) {
            setupYearSpinner()
            selectNextPaymentDate()
            presenter.refreshStandingOrderFlag()
        }

    }

    // Moves the month and year spinners to the next payment date for the chosen day
    private fun selectNextPaymentDate() {
        selectedDateMillis = nextPaymentDateMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nextPaymentDateMillis()
        // Calendar months are 0-based and the placeholder sits at position 0, so March (index 2)
        // becomes position 3.
        findViewById<Spinner>(R.id.spinnerMonth).setSelection(calendar.get(Calendar.MONTH) + 1)
        // If the year is missing from yearList, indexOf gives -1 and the spinner lands on the
        // placeholder at 0.
        findViewById<Spinner>(R.id.spinnerYear).setSelection(yearList.indexOf(calendar.get(Calendar.YEAR).toString()) + 1)
    }

    /**
     * selectedIndex is applied directly as a spinner position, while the listener set in
     * setupViews reports position minus one. A value of -1 selects position 1, the first real
     * rate.
     */
    override fun showRoundingRates(roundingRatesList: List<Int>, selectedIndex: Int) {
        findViewById<ConstraintLayout>(R.id.clRoundingRate).visibility = View.VISIBLE
        // Copied, so the rounding indices refer to this snapshot even if the caller's list
        // changes.
        roundingList = roundingRatesList.toList()
        val roundingItems = mutableListOf<String>()
        for (i in roundingRatesList.indices) {
            // Each label comes from a format string with the rate's integer text.
            roundingItems.add(getString(R.string.piggy_bank_rounding_rate, roundingRatesList[i].toString()))
        }
        val spinnerAdapter = ArrayAdapter(this, R.layout.special_spinner_arrow_no_padding, roundingItems)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerRoundingRate).adapter = NothingSelectedSpinnerAdapter(
            spinnerAdapter,
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            this,
            nothingSelectedTitle = getString(R.string.open_piggy_bank_deposit_choose_rounding_rate)
        )
        if (selectedIndex != -1) {
            findViewById<Spinner>(R.id.spinnerRoundingRate).setSelection(selectedIndex)
        } else {
            findViewById<Spinner>(R.id.spinnerRoundingRate).setSelection(1)
        }
    }

    override fun showTransactionDays(transactionDaysList: List<Int>, selectedIndex: Int) {
        findViewById<ConstraintLayout>(R.id.clTransactionDay).visibility = View.VISIBLE
        // Only the list is stored; this method builds no spinner for it.
        transactionDayList = transactionDaysList.toList()
    }

    /**
     * Commas are stripped as thousands separators. Empty text returns 0.0. transactionAmount is
     * updated only when the text is not empty.
     */
    override fun getTransactionAmount(): Double {
        val amountText =
            findViewById<TextInputEditText>(R.id.etTransactionAmount).text.toString().trim().replace(",", "")
        var amount = 0.0
        if (amountText != "") {
            amount = amountText.toDoubleOrNull() ?: 0.0
            transactionAmount = amount
        }
        return amount
    }

    override fun setProgressVisible(isVisible: Boolean) {
        isProgressVisible = isVisible
        when (isVisible) {
            // Only the true case changes the button text; false leaves it as it was.
            true -> { findViewById<Button>(R.id.btnConfirm).text = getString(R.string.save) }; false -> {}
        }
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.btnConfirm).isEnabled = isEnabled
    }

    /**
     * Records the date parts and millis, then moves all three spinners to match. The day spinner
     * uses day minus one, while month and year add one for their placeholder rows. ignoreDate is
     * stored first so the payment-day selection this causes does not replace the date.
     */
    override fun setStartDate(now: Calendar, ignoreDate: Boolean) {
        this.ignoreDate = ignoreDate
        selectedYear = now.get(Calendar.YEAR)
        selectedMonth = now.get(Calendar.MONTH)
        selectedDay = now.get(Calendar.DAY_OF_MONTH)
        selectedDateMillis = now.timeInMillis
        findViewById<Spinner>(R.id.spinnerPaymentDay).setSelection(now.get(Calendar.DAY_OF_MONTH) - 1)

        findViewById<Spinner>(R.id.spinnerMonth).setSelection(now.get(Calendar.MONTH) + 1)

        // Assumes setupYearSpinner has already filled yearList; otherwise the year falls back to
        // the placeholder.
        findViewById<Spinner>(R.id.spinnerYear).setSelection(yearList.indexOf(now.get(
            Calendar.YEAR
        ).toString()) + 1)
    }

    /**
     * Copies lPiggyBankModel and replaces only the fields of the active method: its has* flag
     * becomes true and its value comes from this screen. Preconditions: fixed amount needs a valid
     * selectedAmountIndex, rounding needs a valid selectedRoundingIndex, and automatic transaction
     * needs a non-null selectedDateMillis.
     */
    override fun showDatePicker() {
        val model = PiggyBankModel(
            lPiggyBankModel.imageId,
            lPiggyBankModel.name,
            lPiggyBankModel.needsNewDeposit,
            lPiggyBankModel.account,
            lPiggyBankModel.isExactAmount,
            lPiggyBankModel.amount,
            lPiggyBankModel.saveUpMethod,
            lPiggyBankModel.hasCashback,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_fixed_amount") true else lPiggyBankModel.hasFixedAmount,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_rounding") true else lPiggyBankModel.hasRounding,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") true else lPiggyBankModel.hasAutomaticTransaction,
            lPiggyBankModel.isCashbackExists,
            lPiggyBankModel.cashbackExistsModel,
            lPiggyBankModel.isFixedAmountAllAccounts,
            lPiggyBankModel.isRoundingAllAccounts,
            lPiggyBankModel.isTransactionAllAccounts,
            lPiggyBankModel.fixedAmountMethodAccounts,
            lPiggyBankModel.roundingMethodAccounts,
            lPiggyBankModel.transactionMethodAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_fixed_amount") amountList[selectedAmountIndex] else lPiggyBankModel.fixedAmount,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_rounding") roundingList[selectedRoundingIndex] else lPiggyBankModel.roundingRate,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") transactionAmount else lPiggyBankModel.transactionAmount,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") selectedDay else lPiggyBankModel.transactionDay,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") selectedDateMillis!! / 1000 else lPiggyBankModel.startDate
        )
        // The method string is returned under the same key the launcher used for the
        // AccumulationServiceModel extra.
        val data = Intent().apply {
            putExtra("product", model)
            putExtra("piggy_bank_accumulation_service_key", lPiggyBankModel.saveUpMethod)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Sends the current ids as an ArrayList copy. The request code 1029 is the one
     * onActivityResult matches.
     */
    override fun showAccountPicker() {
        SelectMethodAccountActivity.start(
            this,
            1029,
            ArrayList(accountIdList)
        )
    }

    /**
     * setText fires roundingTextWatcher, so the presenter's transaction amount flag is refreshed
     * as a side effect.
     */
    override fun setTransactionAmount(amount: Double) {
        findViewById<TextInputEditText>(R.id.etTransactionAmount).setText(amount.formatAmount(2))
    }

    /**
     * Returns the selected payment date's millis, which is null before any date is set.
     */
    override fun getStandingOrderId(): Long? {
        return selectedDateMillis
    }

    /**
     * Each label is Double.toString plus a space and the currency symbol, so 5.0 shows as "5.0"
     * followed by the symbol. Selection follows the same rule as showRoundingRates.
     */
    override fun showFixedAmounts(fixedAmountsList: List<Double>, selectedIndex: Int) {
        findViewById<ConstraintLayout>(R.id.clFixedAmount).visibility = View.VISIBLE
        amountList = fixedAmountsList.toList()
        val amounts = mutableListOf<String>()
        for (i in fixedAmountsList.indices) {
            amounts.add(fixedAmountsList[i].toString() + " " + getString(R.string.gel_symbol))
        }
        val spinnerAdapter = ArrayAdapter(this, R.layout.special_spinner_arrow_no_padding, amounts)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerFixedAmount).adapter = NothingSelectedSpinnerAdapter(
            spinnerAdapter,
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            this,
            nothingSelectedTitle = getString(R.string.choose_fixed_amount)
        )
        if (selectedIndex != -1) {
            findViewById<Spinner>(R.id.spinnerFixedAmount).setSelection(selectedIndex)
        } else {
            findViewById<Spinner>(R.id.spinnerFixedAmount).setSelection(1)
        }
    }

    /**
     * Also the only place lPiggyBankModel is first set. Only the three known method strings are
     * accepted; any other value throws IllegalArgumentException.
     */
    override fun showPiggyBank(piggyBankModel: PiggyBankModel) {
        lPiggyBankModel = piggyBankModel
        setTitle(
            when (piggyBankModel.saveUpMethod) {
                "piggy_bank_fixed_amount" -> getString(R.string.piggy_bank_save_up_method_2)
                "piggy_bank_rounding" -> getString(R.string.piggy_bank_save_up_method_3)
                "piggy_bank_automatic_transaction" -> getString(R.string.piggy_bank_save_up_method_4)
                else -> throw IllegalArgumentException("wrong value saveUpMethod")
            }
        )
    }

    /**
     * Keeps the ids so showAccountPicker can preselect them; only the list is used here.
     */
    override fun setAccountsSelected(isSelected: Boolean, accountIdList: List<Int?>) {
        this.accountIdList = accountIdList
    }

    @SuppressLint("SetTextI18n")
    override fun showAccountNames(isAllSelected: Boolean, accountNameList: List<String>) {
        if (isAllSelected) {
            findViewById<TextView>(R.id.tvMethodAccountSelector).text =
                ""
            findViewById<View>(R.id.methodAccountsView).visibility = View.VISIBLE
            for (name in accountNameList) {
                findViewById<TextView>(R.id.tvMethodAccountSelector).text =
                    findViewById<TextView>(R.id.tvMethodAccountSelector).text.toString() + (if (findViewById<TextView>(R.id.tvMethodAccountSelector).text!!.isBlank()) "" else "\n") + name
            }
        } else if (accountNameList.isNotEmpty()) {
            findViewById<TextView>(R.id.tvMethodAccountSelector).text =
                ""
            findViewById<View>(R.id.methodAccountsView).visibility = View.VISIBLE
            for (name in accountNameList) {
                findViewById<TextView>(R.id.tvMethodAccountSelector).text =
                    findViewById<TextView>(R.id.tvMethodAccountSelector).text.toString() + (if (findViewById<TextView>(R.id.tvMethodAccountSelector).text!!.isBlank()) "" else "\n") + name
            }
        }
    }

    /**
     * Rebuilds the model, replacing the all-accounts flag and the account list only for the active
     * save-up method; the other methods keep their values.
     */
    override fun showSelectedAccounts(
        isAll: Boolean,
        piggyBankAccountList: List<PiggyBankAccountModel>
    ) {
        lPiggyBankModel = PiggyBankModel(
            lPiggyBankModel.imageId,
            lPiggyBankModel.name,
            lPiggyBankModel.needsNewDeposit,
            lPiggyBankModel.account,
            lPiggyBankModel.isExactAmount,
            lPiggyBankModel.amount,
            lPiggyBankModel.saveUpMethod,
            lPiggyBankModel.hasCashback,
            lPiggyBankModel.hasFixedAmount,
            lPiggyBankModel.hasRounding,
            lPiggyBankModel.hasAutomaticTransaction,
            lPiggyBankModel.isCashbackExists,
            lPiggyBankModel.cashbackExistsModel,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_fixed_amount") isAll else lPiggyBankModel.isFixedAmountAllAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_rounding") isAll else lPiggyBankModel.isRoundingAllAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") isAll else lPiggyBankModel.isTransactionAllAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_fixed_amount") piggyBankAccountList else lPiggyBankModel.fixedAmountMethodAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_rounding") piggyBankAccountList else lPiggyBankModel.roundingMethodAccounts,
            if (lPiggyBankModel.saveUpMethod == "piggy_bank_automatic_transaction") piggyBankAccountList else lPiggyBankModel.transactionMethodAccounts,
            lPiggyBankModel.fixedAmount,
            lPiggyBankModel.roundingRate,
            lPiggyBankModel.transactionAmount,
            lPiggyBankModel.transactionDay,
            lPiggyBankModel.startDate
        )
    }

    /**
     * Only RESULT_OK from request 1029 is handled. The extras and the "product" integer list are
     * dereferenced with !!, so a result missing them throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1029 -> {
                        // The presenter receives the ids before the local accountIdList is updated
                        // with the same list.
                        presenter.loadAccounts(data!!.extras!!.getIntegerArrayList("product")!!)
                        accountIdList = data.extras!!.getIntegerArrayList("product")!!
                    }
                }
            }
        }
    }

    /**
     * setupViews must run after setContentView so findViewById finds the views. The presenter is
     * attached last, so any view calls it makes meet listeners and adapters that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_piggy_bank_deposit_method)
        setupViews()
        presenter.attach(this)
    }

    /**
     * Rebuilds selectedDateMillis from the day, month and year spinners. The month spinner is
     * first moved back to selectedMonth + 1 when today's day has reached the chosen day and the
     * selected month is not after the current one.
     */
    private fun setDateByUserInteraction(checkForChange: Boolean) {
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) >= findViewById<Spinner>(R.id.spinnerPaymentDay).selectedItem.toString().toInt()) {
            // Compares the 1-based current month with the spinner position, which is also month
            // index plus one. Example: in May (5), position 5 (May) or any earlier month triggers
            // the move.
            if (Calendar.getInstance().get(Calendar.MONTH) + 1 >= findViewById<Spinner>(R.id.spinnerMonth).selectedItemPosition) {
                findViewById<Spinner>(R.id.spinnerMonth).setSelection(selectedMonth + 1)
            }
        }
        selectedDay = findViewById<Spinner>(R.id.spinnerPaymentDay).selectedItem.toString().toInt()
        // Position minus one gives the Calendar month index, so position 3 gives 2 (March). A null
        // item leaves the earlier value.
        if (findViewById<Spinner>(R.id.spinnerMonth).selectedItem != null) selectedMonth = findViewById<Spinner>(R.id.spinnerMonth).selectedItemPosition - 1

        if (findViewById<Spinner>(R.id.spinnerYear).selectedItem != null) selectedYear = findViewById<Spinner>(R.id.spinnerYear).selectedItem.toString().toInt()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        // The calendar keeps the current time of day, so the millis include it.
        selectedDateMillis = calendar.timeInMillis
    }

    /**
     * monthOfYear is 0-based like Calendar.MONTH. The date is applied with ignoreDate false, so
     * later day changes recompute it again.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        setStartDate(calendar, false)
    }

    /**
     * Takes today, sets the day to the chosen payment day and moves to next month when today's day
     * is on or after it. Example: on the 15th, day 20 gives the 20th this month, while days 10 and
     * 15 give next month.
     */
    private fun nextPaymentDateMillis(): Long =
        Calendar.getInstance().also {
            it.set(Calendar.DATE,
                findViewById<Spinner>(R.id.spinnerPaymentDay).selectedItem.toString().toInt()
            )
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) >= it.get(Calendar.DAY_OF_MONTH)) {
                it.add(Calendar.MONTH, 1)
            }
        }.timeInMillis

    /**
     * Attached to the amount field, so every edit, including setTransactionAmount, makes the
     * presenter recheck its transaction amount flag.
     */
    private val roundingTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.refreshTransactionAmountFlag()
        }
    }

    private val fixedAmountTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.refreshStandingOrderFlag()
        }
    }
}
