/*
 * Draws the exchange-rate history chart and passes user input to ExchangeHistoryPresenter. The
 * currency checkboxes, the range spinner and the date button each call into the presenter. The
 * presenter answers through showHistory with the series already filtered and the spinner's range
 * index. showHistory thins the points for ranges 1 and 2 and builds one coloured line per
 * currency. It also chooses the x-axis formatter and label count. Each line is identified by its
 * colour: the colour is stored in every Entry and matched again by ChartMarkerView to highlight
 * the touched series.
 */
package app.exchange.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import ge.lb.mobilebank.data.models.business.exchange.HistoryRateModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.formatMonthShortYear
import java.util.Calendar

class ExchangeHistoryFragment : BaseFragment2<ExchangeHistoryPresenter>(), ExchangeHistoryView,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Maps a currency name to its colour. A series whose currency is not one of these three keys
     * makes showHistory throw. Assigned in initViews, so any use before that throws because the
     * property is lateinit.
     */
    private lateinit var colors: Map<String, Int>
    /**
     * Recomputed on every showHistory call and only used for ranges other than 1 and 2.
     */
    private var labelCount = 7
    private val monthLabelCount = 6
    private val yearLabelCount = 13

    override fun layoutId() = R.layout.fragment_exchange_history

    companion object {

        fun newInstance() = ExchangeHistoryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Attached last, because the presenter calls back into showHistory, which needs colors and
        // the chart set up above.
        presenter.attach(this)
    }

    private fun initViews() {
        // spinner : duration
        requireView().findViewById<AppCompatSpinner>(R.id.rangeSpinner).adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                resources.getStringArray(R.array.range)).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        colors = mapOf(
                getString(R.string.usd) to ContextCompat.getColor(requireContext(), R.color.usd),
                getString(R.string.eur) to ContextCompat.getColor(requireContext(), R.color.eur),
                getString(R.string.gbp) to ContextCompat.getColor(requireContext(), R.color.gbp))

        requireView().findViewById<AppCompatCheckBox>(R.id.firstCurrencyCheckBox).setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.secondCurrencyCheckBox).setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.thirdCurrencyCheckBox).setOnCheckedChangeListener(this)
        requireView().findViewById<Button>(R.id.datePickerButton).setOnClickListener(this::onDatePickerButtonClick)
        requireView().findViewById<AppCompatSpinner>(R.id.rangeSpinner).onItemSelectedListener = this
        requireView().findViewById<LineChart>(R.id.historyChart).also {
            it.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            it.xAxis.setDrawGridLines(false)
            it.axisRight.setEnabled(false)
            it.setMaxVisibleValueCount(7)
            it.legend.setEnabled(false)
            it.description.setEnabled(false)
            it.setScaleEnabled(false)
            // The marker reads chartView.data to switch circles on the touched series, so it needs
            // this link back to the chart.
            it.marker = ChartMarkerView(requireContext(), R.layout.chart_marker_view).also { marker ->
                marker.chartView = it
            }
        }

        // Clicking a currency row toggles its checkbox
        requireView().findViewById<LinearLayout>(R.id.firstCurrencyRow).setOnClickListener(this::toggleFirstCheckbox)
        requireView().findViewById<LinearLayout>(R.id.secondCurrencyRow).setOnClickListener(this::toggleSecondCheckbox)
        requireView().findViewById<LinearLayout>(R.id.thirdCurrencyRow).setOnClickListener(this::toggleThirdCheckbox)
    }

    /**
     * toggle() changes the checked state, which fires onCheckedChanged. Tapping the row therefore
     * refilters exactly as tapping the box does.
     */
    private fun toggleFirstCheckbox(view: View) {
        requireView().findViewById<AppCompatCheckBox>(R.id.firstCurrencyCheckBox).toggle()
    }

    private fun toggleSecondCheckbox(view: View) {
        requireView().findViewById<AppCompatCheckBox>(R.id.secondCurrencyCheckBox).toggle()
    }

    private fun toggleThirdCheckbox(view: View) {
        requireView().findViewById<AppCompatCheckBox>(R.id.thirdCurrencyCheckBox).toggle()
    }

    /**
     * Returns the tags of the checked boxes, in first, second, third order. The presenter keeps
     * only series whose currency equals one of these tags. With nothing checked it returns an
     * empty array and the chart ends up empty.
     */
    override fun getPeriods(): Array<String> {
        val periods = mutableListOf<String>()
        if (requireView().findViewById<AppCompatCheckBox>(R.id.firstCurrencyCheckBox).isChecked)
            periods.add(requireView().findViewById<AppCompatCheckBox>(R.id.firstCurrencyCheckBox).tag.toString())
        if (requireView().findViewById<AppCompatCheckBox>(R.id.secondCurrencyCheckBox).isChecked)
            periods.add(requireView().findViewById<AppCompatCheckBox>(R.id.secondCurrencyCheckBox).tag.toString())
        if (requireView().findViewById<AppCompatCheckBox>(R.id.thirdCurrencyCheckBox).isChecked)
            periods.add(requireView().findViewById<AppCompatCheckBox>(R.id.thirdCurrencyCheckBox).tag.toString())
        return periods.toTypedArray()
    }

    /**
     * range is the spinner index the presenter stored: 0 last 7 days, 1 last 30 days, 2 last year,
     * 3 around a picked date.
     */
    override fun showHistory(historyDataListParam: List<ExchangeRatesHistoryDataModel>, range: Int) {
        val lineDataList = LineData()
        val historyDataList: MutableList<ExchangeRatesHistoryDataModel> = mutableListOf()
        // Copied so that ranges 0 and 3, which match neither branch below, show the series
        // unchanged.
        historyDataListParam.forEach(historyDataList::add)

        when (range) {
            // Keeps one point per month. Points are grouped by their month-and-year text, and the
            // first point of each group is kept, in order of first appearance. A year of daily
            // points shrinks to about 12 or 13.
            2 -> {
                historyDataList.clear()
                historyDataListParam.forEach {
                    historyDataList.add(ExchangeRatesHistoryDataModel(
                            it.historyData.asSequence()
                                    .groupBy { holder -> holder.dateTime.formatMonthShortYear() }
                                    .map { holder -> holder.value.first() }
                                    .toList(),
                            it.currency))
                }
            }
        }
        // Range 1 (30 days) keeps every 6th point, indices 0, 6, 12, and so on. For 31 points that
        // is 6 items. With fewer than 6 it appends the last point unless it is already kept; an
        // empty series stays empty.
        when (range) {
            1 -> {
                historyDataList.clear()
                historyDataListParam.forEach {
                    val data = it.historyData.asSequence()
                            .filterIndexed { index, _ -> index % 6 == 0 }
                            .toMutableList()
                    if (data.size < 6 && data.lastOrNull() !== it.historyData.lastOrNull())
                        data.add(it.historyData.last())
                    historyDataList.add(ExchangeRatesHistoryDataModel(data, it.currency))
                }
            }
        }


        // Series with no points are skipped so that no empty data set reaches the chart.
        for (historyData in historyDataList.filterNot { it.historyData.isEmpty() }) {
            val entries = mutableListOf<Entry>()
            // The currency string must be a key of colors, or the !! throws NullPointerException.
            val color = colors[historyData.currency]!!
            for (data in historyData.historyData) {
                // The colour goes into Entry.data so that ChartMarkerView can tint itself and find
                // this data set again.
                entries.add(Entry(data.dateTime.toFloat(), data.rate.toFloat(), color))
            }

            lineDataList.addDataSet(LineDataSet(entries, "").also {
                it.setColor(color)
                it.setValueTextColor(color)
                it.setCircleColor(color)
                it.setDrawCircleHole(false)
                // Circles start off on every line. The marker switches them on only for the line
                // that was touched.
                it.setDrawCircles(false)
                it.setDrawFilled(false)
                it.setLineWidth(2f)
                it.setDrawValues(false)
            })
        }

        // Counts the distinct days across all shown series. For example, USD and EUR sharing the
        // same 7 days give 7, not 14.
        labelCount = historyDataList.map { ist -> ist.historyData.map { it.dateTime.formatDayMonthYear() } }
                .fold(listOf<String>()) { t, u -> t + u }
                .toSet().count()


        // Handed only to HistoryRateFormatter for range 2. When nothing is shown it is an empty
        // list.
        val lastItem =
                if (historyDataList.isEmpty()) listOf<HistoryRateModel>()
                else historyDataList.last().historyData
        requireView().findViewById<LineChart>(R.id.historyChart).also {
            it.xAxis.setValueFormatter(if (range == 2) HistoryRateFormatter(lastItem) else DateValueFormatter())
            // The true argument forces exactly this many labels rather than letting the axis
            // choose.
            it.xAxis.setLabelCount(when (range) {
                1 -> monthLabelCount
                2 -> yearLabelCount
                else -> labelCount
            }, true)
            // The old data is cleared before the new LineData is set, and notifyDataSetChanged
            // recomputes the axes from it.
            it.clear()
            it.data = lineDataList
            it.notifyDataSetChanged()
        }
    }

    override fun showSelectedDate(date: String) {
        requireView().findViewById<TextView>(R.id.selectedDateText).text = date
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun showDateControls() {
        requireView().findViewById<TextView>(R.id.selectedDateText).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.datePickerButton).visibility = View.VISIBLE
    }

    override fun openDatePicker() {
        // Today's year, month and day are read before the calendar is changed, so the picker opens
        // on today.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Moves to the last hour, minute and second of today, so that today itself can still be
        // picked as the maximum.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND))
        val dpd = DatePickerDialog(requireContext(), this, year, month, day)
        // The dialog itself is passed as the click handler, so pressing the relabelled button
        // still runs its usual date-set handling and reaches onDateSet.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, resources.getText(R.string.date_picker_positive_button), dpd)
        dpd.datePicker.maxDate = calendar.timeInMillis
        // The same calendar is reused for the lower bound: the start of 1 January 2010.
        calendar.set(Calendar.YEAR, 2010)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND))
        dpd.datePicker.minDate = calendar.timeInMillis
        dpd.setTitle("")
        dpd.show()
    }

    override fun hideDateControls() {
        requireView().findViewById<TextView>(R.id.selectedDateText).visibility = View.GONE
        requireView().findViewById<Button>(R.id.datePickerButton).visibility = View.GONE
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * Any box change only refilters the series the presenter already holds. Nothing is fetched
     * again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onCurrencyFilterChanged()
    }

    /**
     * position is passed as is. The presenter accepts 0 to 3 and throws for anything else, so the
     * order of R.array.range decides what each index means.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        presenter.onRangeSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    /**
     * month is zero-based as DatePicker gives it, which matches what Calendar.MONTH expects in the
     * presenter.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        presenter.onDateSelected(year, month, dayOfMonth)
    }

    private fun onDatePickerButtonClick(view: View) {
        presenter.openDatePicker()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
