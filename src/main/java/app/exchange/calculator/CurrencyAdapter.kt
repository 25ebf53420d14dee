/*
 * Adapts a list of exchange-rate models for the calculator spinners and exposes each item as its
 * currency code string. The closed spinner shows only the code, and the dropdown shows the code
 * and the name. Both inflate the platform's simple dropdown item layout on every call and never
 * reuse convertView. setCurrencies replaces the whole list and notifies observers.
 */
package app.exchange.calculator

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel

class CurrencyAdapter : BaseAdapter() {

    private var currencies: List<ExchangeRateModel> = listOf()

    @SuppressLint("")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createDropDownView(parent)

        val model = currencies[position]
        (view as TextView).text = model.currency + " " + model.currencyName

        return view
    }

    @SuppressLint("ViewHolder", "")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createDropDownView(parent)
        (view as TextView).text = currencies[position].currency

        return view
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): String {
        return currencies[position].currency
    }

    override fun getCount(): Int {
        return currencies.size
    }

    fun createDropDownView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
    }

    /**
     * Scans in order and returns the first position whose code matches, or -1 when none does,
     * which includes an empty list.
     */
    fun indexOfCurrency(currency: String): Int {
        currencies.forEachIndexed { index, exchangeRateModel ->
            if (exchangeRateModel.currency == currency) return index
        }
        return -1
    }

    fun setCurrencies(currencies: List<ExchangeRateModel>) {
        this.currencies = currencies
        notifyDataSetChanged()
    }
}
