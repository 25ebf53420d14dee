/*
 * An ArrayAdapter for a Spinner that shows each item's toString() text in both the collapsed view
 * and the drop-down rows. It reuses a recycled TextView when one is passed in. When the adapter is
 * built with a Spinner, the drop-down row at that spinner's current selection gets a highlight
 * colour.
 */
package ge.lb.mobilebank.presentation.main.transactions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import ge.lb.mobilebank.R

class SimpleSpinnerAdapter<T> : ArrayAdapter<T> {
    /**
     * Null when the one-argument constructor is used, so no drop-down row is highlighted.
     */
    private var spinner: Spinner? = null

    constructor(context: Context) : super(context, R.layout.support_simple_spinner_dropdown_item)

    constructor(context: Context, spinner: Spinner) : this(context) {
        this.spinner = spinner
    }

    /**
     * Replaces the whole contents, then notifies once after the clear and the add.
     */
    fun setItems(items: List<T>) {
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as TextView?
            ?: (LayoutInflater.from(context)
                .inflate(R.layout.layout_spinner_simple_view, parent, false) as TextView)

        view.text = getItem(position).toString()

        // Recycled rows keep their old background, so rows that are not selected have it reset to
        // null.
        if (position == spinner?.selectedItemPosition) {
            view.setBackgroundResource(R.color.drop_down_selected)
        } else {
            view.background = null
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as TextView?
            ?: (LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false) as TextView)

        view.text = getItem(position).toString()

        return view
    }
}
