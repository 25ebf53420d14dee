/*
 * Spinner adapter for ParameterValueModel items that shows each item's text and, when it is
 * non-zero, its amount followed by the gel_symbol string. getView draws the closed spinner and
 * getDropDownView the open list, and both inflate the same custom layout. The dropdown also clears
 * compound drawables and highlights the row at the spinner's selected position, but only when a
 * spinner was passed to the constructor.
 */
package ge.lb.mobilebank.presentation.main.transactions.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ParameterValueModel
import ge.lb.mobilebank.presentation.helper.formatAmount

@SuppressLint("SetTextI18n")
class ParameterValueAdapter : ArrayAdapter<ParameterValueModel> {

    constructor(context: Context) : super(context, R.layout.support_simple_spinner_dropdown_item)

    /**
     * Stores the spinner only so its selected row can be highlighted. The one-argument constructor
     * leaves it null, which turns highlighting off.
     */
    constructor(context: Context, spinner: Spinner) : this(context) {
        selectedSpinner = spinner
    }

    /**
     * Clears and then adds, so the adapter holds exactly the given items in the given order.
     */
    fun setItems(items: List<ParameterValueModel>) {
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    private var selectedSpinner: Spinner? = null

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.layout_spinner_mobile_service_item, parent, false)!!
        }
        val item = getItem(position)
        // Compound drawables are reset to none on every dropdown bind, so a reused view shows no
        // icon beside the amount.
        view.findViewById<TextView>(R.id.tvItemAmount)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        view.findViewById<TextView>(R.id.tvItemText).text = item?.text
        val amount = item?.amount
        // A null amount and an amount of exactly 0.0 both hide the amount view; any other value,
        // negative included, is shown.
        if (amount == null || amount == 0.0) {
            view.findViewById<TextView>(R.id.tvItemAmount).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tvItemAmount).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvItemAmount).text =
                amount.formatAmount(0) + " " + view.context.getString(R.string.gel_symbol)
        }

        // Only the row at the spinner's current selection gets the highlight. Every other row gets
        // a null background, so a recycled row loses an earlier highlight.
        if (selectedSpinner != null && position == selectedSpinner?.selectedItemPosition) {
            view.setBackgroundResource(R.color.drop_down_selected)
        } else {
            view.background = null
        }

        return view
    }

    /**
     * Uses the same text and amount rules as the dropdown, but skips the drawable reset and the
     * highlight.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.layout_spinner_mobile_service_item, parent, false)!!
        }
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tvItemText).text = item?.text
        val amount = item?.amount
        if (amount == null || amount == 0.0) {
            view.findViewById<TextView>(R.id.tvItemAmount).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tvItemAmount).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvItemAmount).text =
                amount.formatAmount(0) + " " + view.context.getString(R.string.gel_symbol)
        }

        return view
    }
}
