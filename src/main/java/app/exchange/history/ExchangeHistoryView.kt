/*
 * Declares what an exchange history screen must support: period labels, a rate history shown at a
 * position, and date controls with a picker.
 */
package app.exchange.history

import ge.lb.mobilebank.data.models.network.exchange.ExchangeRatesHistoryDataModel
import app.feature.base.BaseView

interface ExchangeHistoryView : BaseView {

    fun getPeriods(): Array<String>
    fun showHistory(
        rates: List<ExchangeRatesHistoryDataModel>,
        position: Int
    )

    fun showDateControls()
    fun openDatePicker()
    fun hideDateControls()

    fun showSelectedDate(date: String)
}
