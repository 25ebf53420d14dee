/*
 * Shows one date, held as a Long, in a date row of the expandable list, formatted by
 * formatDayMonthFullYear. The item parcels as that single long, which `CREATOR` reads back into a
 * new DateItem.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYear
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class DateItem constructor(
    val date: Long
) : BaseViewHolder<DateItem.ViewHolder>(), Parcelable {

    override fun bind(vh: DateItem.ViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.date).text =
            date.formatDayMonthFullYear()
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun describeContents() = 0

    /**
     * The parcel holds only this one long, so `createFromParcel` must read exactly one long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
    }

    companion object {

        /**
         * Inflates item_date for the parent, ready for `bind`.
         */
        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate<View>(R.layout.item_date, parent)
            return ViewHolder(view)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DateItem> {
            override fun createFromParcel(parcel: Parcel) = DateItem(
                date = parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DateItem>(size)
        }
    }
}
