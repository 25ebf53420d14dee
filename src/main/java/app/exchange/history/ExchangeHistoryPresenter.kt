/*
 * Fetches USD, EUR and GBP rate history for a time window and keeps the latest result in
 * historyData. It shows only the currencies the view reports as checked. Changing the filter
 * reuses the stored data. Changing the range or the date fetches again. selectedRange is saved
 * before each fetch and passed to showHistory, so the view thins the points to match. The first
 * attach loads the last six days.
 */
package app.exchange.history

import app.exchange.ExchangeRatesHistoryFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.formatDateDotted
import ge.lb.mobilebank.presentation.helper.toUnixSeconds
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ExchangeHistoryPresenter(private val getExchangeRatesHistoryInteractor: ExchangeRatesHistoryFetcher) : BasePresenter<ExchangeHistoryView>() {

    private var selectedRange = 0
    private var historyData = listOf<ExchangeRatesHistoryDataModel>()

    override fun onFirstAttach() {
        val range = getRangeForDays(-6)
        loadHistory(range.first, range.second)
    }

    /**
     * days is normally negative. For example, -6 gives from as six days before now and to as now,
     * both converted with toUnixSeconds.
     */
    private fun getRangeForDays(days: Int): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val to = calendar.toUnixSeconds()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        val from = calendar.toUnixSeconds()
        return Pair(from, to)
    }

    /**
     * Changes the given calendar in place. It gives a window of three days before to three days
     * after the date.
     */
    private fun getRangeAroundDate(calendar: Calendar): Pair<String, String> {
        calendar.add(Calendar.DAY_OF_YEAR, -3)
        val from = calendar.toUnixSeconds()
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val to = calendar.toUnixSeconds()
        return Pair(from, to)
    }

    private fun getRangeForLastYear(): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val to = calendar.toUnixSeconds()
        calendar.add(Calendar.YEAR, -1)
        val from = calendar.toUnixSeconds()
        return Pair(from, to)
    }

    private fun loadHistory(from: String, to: String) {

        // Each response replaces historyData and is shown right away. The subscription is added to
        // the presenter's disposables.
        getExchangeRatesHistoryInteractor.fetchRatesHistory(arrayOf("USD", "EUR", "GBP"), from, to)
                .subscribeWith(object : SecureBaseObserver<List<ExchangeRatesHistoryDataModel>>(view!!) {
                    override fun onData(data: List<ExchangeRatesHistoryDataModel>) {
                        historyData = data
                        showFilteredData()
                    }
                }).also { addDisposable(it) }
    }

    private fun showFilteredData() {
        // Without a view the filter is empty, and the following call does nothing.
        val periods = view?.getPeriods() ?: arrayOf()
        view?.showHistory(historyData.filter { periods.contains(it.currency) }, selectedRange)
    }

    fun openDatePicker() {
        view?.openDatePicker()
    }

    fun onCurrencyFilterChanged() {
        showFilteredData()
    }

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Only the date is set, so the calendar keeps the current time of day.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        view?.showSelectedDate(calendar.formatDateDotted())

        val now = Calendar.getInstance()
        // For a date 10 days ago, diff is 10 and the window runs from 13 to 7 days ago. Under 3
        // days, including a future date, a window centred on the date would end after now, so the
        // last six days are used instead.
        val diff = TimeUnit.MILLISECONDS.toDays(now.timeInMillis - calendar.timeInMillis)
        val range =
                if (diff < 3) getRangeForDays(-6)
                else getRangeAroundDate(calendar)
        loadHistory(range.first, range.second)
    }

    fun onRangeSelected(range: Int) {
        selectedRange = range
        // Hides the date row. Only range 3 brings it back, through showDateControls.
        view?.hideDateControls()
        val dateRange = when (range) {
            0 -> getRangeForDays(-6)
            1 -> getRangeForDays(-30)
            2 -> getRangeForLastYear()
            // Does not fetch. Loading waits for onDateSelected. selectedRange stays 3, which the
            // view handles like range 0.
            3 -> {
                view?.showDateControls();view?.openDatePicker();return
            }
            else -> throw IllegalArgumentException("range not exist")
        }
        loadHistory(dateRange.first, dateRange.second)
    }
}
