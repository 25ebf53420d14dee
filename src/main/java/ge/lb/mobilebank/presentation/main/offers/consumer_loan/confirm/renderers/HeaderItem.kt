/*
 * Carries a nullable header title that can be parcelled and drawn into a group row of an
 * expandable list. create inflates the header layout into a GroupViewHolder, and bind then sets
 * the title and shows or hides it.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import app.feature.base.BaseViewHolder

import ge.lb.mobilebank.R

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder


class HeaderItem(private val title: String?) : Parcelable {

    fun bind(vh: ViewHolder, isShow: Boolean) {
        // A null title is set as it is; readString can return null and the constructor accepts it,
        // so a null title also survives parcelling.
        vh.itemView.findViewById<TextView>(R.id.headerTitle).text = title
        // isShow only toggles visibility; the text is written on every bind either way.
        vh.itemView.findViewById<TextView>(R.id.headerTitle).isVisible = isShow
    }

    class ViewHolder(view: View) : GroupViewHolder(view)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun create(parent: ViewGroup) = ViewHolder(
            BaseViewHolder.inflateView(R.layout.item_groups_loan_header, parent)
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeaderItem> {
            override fun createFromParcel(parcel: Parcel): HeaderItem {
                return HeaderItem(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HeaderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
