/*
 * Formats an x-axis value, truncated to Long, as a day and month name.
 */
package app.exchange.history

import com.github.mikephil.charting.formatter.ValueFormatter
import ge.lb.mobilebank.presentation.helper.formatDayMonthName

class DateValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toLong().formatDayMonthName()
    }
}
