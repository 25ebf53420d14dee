/*
 * Models a tappable show more or show less row for an expandable list, parcelled as its single
 * integer type. bind attaches a click handler that calls the listener method matching that type,
 * and the nested creator rebuilds the item from the same integer.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R

class ShowMoreItem(private val showMoreType: Int) : Parcelable {

    interface ShowMoreListener {
        fun onShowMore(): Unit
        fun onShowLess(): Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(showMoreType)
    }

    /**
     * Is a child holder of the thoughtbot expandable RecyclerView library, so the row is bound as
     * a child row.
     */
    class ShowMoreViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view)

    companion object {

        fun create(parent: ViewGroup): ShowMoreViewHolder =
            ShowMoreViewHolder(
                BaseViewHolder.inflate(
                    R.layout.item_show_more,
                    parent
                )
            )

        @JvmField
        val CREATOR: Parcelable.Creator<ShowMoreItem> = ShowMoreItemCreator()
    }

    fun bind(vh: ShowMoreViewHolder, listener: ShowMoreListener){
        vh.itemView.setOnClickListener {
            // type 0 expands the list, type 1 collapses it
            if (showMoreType == 0) listener.onShowMore()
            // Any type other than 0 or 1 makes the tap do nothing.
            if (showMoreType == 1) listener.onShowLess()
        }
    }

    private class ShowMoreItemCreator : Parcelable.Creator<ShowMoreItem> {
        override fun createFromParcel(parcel: Parcel): ShowMoreItem {
            // Reads back the single int that writeToParcel wrote, so both sides must keep the same
            // field order.
            return ShowMoreItem(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ShowMoreItem?> {
            return arrayOfNulls(size)
        }
    }
}
