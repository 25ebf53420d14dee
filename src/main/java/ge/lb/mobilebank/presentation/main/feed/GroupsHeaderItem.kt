/*
 * Header row for a group in the expandable list. Unlike the child items, it is bound through
 * `bindHeader` with display flags supplied by the caller. In header-only mode it shows just
 * headerTitle on a white background. Otherwise, `visible` and the flags decide whether the title,
 * the collapse container and the expand label show. Only the nullable title is parceled.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class GroupsHeaderItem constructor(
    private val title: String?
) : Parcelable {

    /**
     * A mutable expanded flag read by `bindHeader`. True shows the collapse container and hides
     * the expand label. It is not parceled, so a restored item starts as true.
     */
    var visible = true

    fun bindHeader(
        vh: GroupsHeaderItem.ViewHolder,
        visibleLabelState: Boolean,
        isExpandLabelIsVisible: Boolean,
        makeWhiteBackground: Boolean,
        isHeaderOnly: Boolean,
    ) {
        // Header-only mode hides every other part, and `visible` and the other flags are ignored.
        if (isHeaderOnly) {
            vh.itemView.findViewById<TextView>(R.id.headerTitle).visibility = View.VISIBLE
            vh.itemView.findViewById<TextView>(R.id.headerTitle).text = title
            vh.itemView.findViewById<FrameLayout>(R.id.collapseContainer).visibility = View.GONE
            vh.itemView.findViewById<TextView>(R.id.title).visibility = View.GONE
            vh.itemView.findViewById<TextView>(R.id.expandLabel).visibility = View.GONE
            vh.itemView.findViewById<LinearLayout>(R.id.headerLayout)
                .setBackgroundResource(R.drawable.white_background)
        } else {
            // This only ever sets the white background; when the flag is false, any background
            // already on headerLayout stays.
            if (makeWhiteBackground) {
                vh.itemView.findViewById<LinearLayout>(R.id.headerLayout)
                    .setBackgroundResource(R.drawable.white_background)
            }

            vh.itemView.findViewById<TextView>(R.id.title).text = title
            vh.itemView.findViewById<FrameLayout>(R.id.collapseContainer).visibility =
                if (visible) View.VISIBLE else View.GONE
            vh.itemView.findViewById<TextView>(R.id.title).visibility =
                if (visibleLabelState) View.VISIBLE else View.GONE
            // The expand label shows only when the caller allows it and the group is collapsed.
            // For example, true with `visible` false gives VISIBLE, and every other combination
            // gives GONE.
            vh.itemView.findViewById<TextView>(R.id.expandLabel).visibility =
                if (isExpandLabelIsVisible) if (visible) View.GONE else View.VISIBLE else View.GONE
        }
    }

    class ViewHolder(view: View) : GroupViewHolder(view)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object {

        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate<View>(R.layout.item_groups_header, parent)
            return ViewHolder(view)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupsHeaderItem> {
            override fun createFromParcel(parcel: Parcel) = GroupsHeaderItem(
                title = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<GroupsHeaderItem>(size)
        }
    }
}
