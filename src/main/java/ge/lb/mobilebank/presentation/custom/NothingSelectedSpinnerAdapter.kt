/*
 * Wraps a SpinnerAdapter so the list gains one leading placeholder row and forwards every other
 * position to the wrapped adapter, shifted down by one. Position 0 uses its own layouts: the
 * closed spinner shows nothingSelectedLayout with the optional title. The open list shows
 * nothingSelectedDropdownLayout, or an empty View when that layout is -1. The placeholder is
 * disabled, so it cannot be picked from the open list. Data-set observers are registered on the
 * wrapped adapter, so its changes reach the spinner.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Wraps a [SpinnerAdapter] and shows an extra "nothing selected" row at position 0.
 */
class NothingSelectedSpinnerAdapter(private val adapter: SpinnerAdapter,
                                    @LayoutRes private val nothingSelectedLayout: Int,
                                    @LayoutRes private val nothingSelectedDropdownLayout: Int,
                                    private val context: Context,
                                    private val nothingSelectedTitle: String?) : SpinnerAdapter, ListAdapter {
    companion object {
        private const val EXTRA = 1
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private fun createNothingSelectedDropDownView(parent: ViewGroup): View {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false)
    }

    private fun createNothingSelectedView(parent: ViewGroup): View {
        val view = layoutInflater.inflate(nothingSelectedLayout, parent, false)
        // The cast assumes the root of nothingSelectedLayout is a TextView whenever a title is
        // given.
        nothingSelectedTitle?.let { (view as TextView).text = nothingSelectedTitle }
        return view
    }

    /**
     * One more than the wrapped count even when that is zero, so a spinner over an empty list
     * still shows the placeholder.
     */
    override fun getCount(): Int = adapter.count + 1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            // -1 is the marker the secondary constructor passes when no dropdown layout is given.
            if (nothingSelectedDropdownLayout == -1) View(context) else createNothingSelectedDropDownView(parent)
        } else {
            adapter.getDropDownView(position - EXTRA, null, parent)
        }
    }

    override fun getItem(position: Int): Any? = if (position == 0) null else adapter.getItem(position - 1)

    /**
     * The placeholder gets id -1; position p > 0 takes the wrapped id of p - 1.
     */
    override fun getItemId(position: Int): Long = if (position >= 1) adapter.getItemId(position - 1) else (position - 1).toLong()

    /**
     * Every row, placeholder included, reports one view type, and convertView is never reused:
     * null is passed to the wrapped adapter.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) createNothingSelectedView(parent) else adapter.getView(position - EXTRA, null, parent)
    }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = adapter.hasStableIds()

    /**
     * Reports the wrapped adapter's emptiness even though getCount is always at least 1.
     */
    override fun isEmpty(): Boolean = adapter.isEmpty

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    override fun areAllItemsEnabled(): Boolean = false

    override fun isEnabled(position: Int): Boolean = position != 0

    constructor(spinnerAdapter: SpinnerAdapter, nothingSelectedLayout: Int, context: Context, nothingSelectedTitle: String? = null) : this(spinnerAdapter, nothingSelectedLayout, -1, context, nothingSelectedTitle)
}
