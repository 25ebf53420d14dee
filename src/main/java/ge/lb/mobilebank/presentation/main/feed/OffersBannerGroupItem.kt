/*
 * A child row that holds a horizontal RecyclerView of offer banners. `bindWithListener` stores the
 * click callback and then calls `bind`, which installs a new layout manager and adapter and adds
 * all offers. Parceling writes the banner count and then each banner, and `CREATOR` reads the
 * count and then that many banners back.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class OffersBannerGroupItem(
    private val offers: List<DashboardOfferBanner>,
) : BaseViewHolder<OffersBannerGroupItem.ViewHolder>(), Parcelable {

    /**
     * This must be assigned before `bind` reads it, as `bindWithListener` does. Reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var nullableBannerListener: (DashboardOfferBanner) -> Unit

    override fun bind(vh: ViewHolder) {
        vh.itemView.findViewById<RecyclerView>(R.id.offersList).layoutManager =
            LinearLayoutManager(
                vh.itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // A new adapter on each bind starts empty, so after addBanners it holds exactly this
        // item's offers.
        vh.itemView.findViewById<RecyclerView>(R.id.offersList).adapter =
            OffersBannerRVAdapter(nullableBannerListener)
        (vh.itemView.findViewById<RecyclerView>(R.id.offersList).adapter as OffersBannerRVAdapter).addBanners(
            offers
        )
    }

    fun bindWithListener(vh: ViewHolder, listener: (DashboardOfferBanner) -> Unit) {
        nullableBannerListener = listener
        bind(vh)
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so `createFromParcel` knows how many banners to read.
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {

        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate<View>(R.layout.item_offers_banner_group, parent)
            return ViewHolder(view)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersBannerGroupItem> {
            override fun createFromParcel(parcel: Parcel) = OffersBannerGroupItem(
                offers = mutableListOf<DashboardOfferBanner>().apply {
                    // Each banner is read with the kotlinx.parcelize creator, so it must match the
                    // format of each banner's own writeToParcel.
                    repeat(parcel.readInt()) {
                        add(kotlinx.parcelize.parcelableCreator<DashboardOfferBanner>().createFromParcel(parcel))
                    }
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<OffersBannerGroupItem>(size)
        }
    }
}
