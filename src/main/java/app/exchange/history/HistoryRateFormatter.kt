package app.exchange.history

import ge.lb.mobilebank.data.models.business.exchange.HistoryRateModel
import ge.lb.mobilebank.presentation.helper.formatMonth

class HistoryRateFormatter(
    private val data: List<HistoryRateModel>
) : com.github.mikephil.charting.formatter.ValueFormatter() {

    // Each call returns the date of the point nearest the axis value, an x value in epoch seconds.
    override fun getFormattedValue(value: Float): String {
        // An empty list gets an empty label. Example: with points on Jan 1, Feb 1 and Mar 1, the
        // value of Feb 2 gives Feb on every redraw.
        val date = data.minByOrNull { Math.abs(it.dateTime - value.toLong()) }?.dateTime ?: return ""
        return date.formatMonth()
    }
}
