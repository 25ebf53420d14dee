package app.exchange.history

import ge.lb.mobilebank.data.models.business.exchange.HistoryRateModel
import ge.lb.mobilebank.presentation.helper.formatMonth

class HistoryRateFormatter(
    private val data: List<HistoryRateModel>
) : com.github.mikephil.charting.formatter.ValueFormatter() {

    /**
     * Grows on every call and is never reset, so label order depends on how many times getFormattedValue has been
     * called before.
     */
    private var index = 0

    // Each call hands out the next date, wrapping around the list.
    override fun getFormattedValue(value: Float): String {
        // Throws on an empty list because of the modulo by zero size. Example: with 3 dates, calls
        // 0..4 return dates 0,1,2,0,1.
        val date = data[index++ % data.size].dateTime
        return date.formatMonth()
    }
}
