/*
 * RecyclerView adapter for the horizontal list of offer banners. Banners are only ever appended,
 * through `addBanners`. Each row either loads the banner image with Glide or, for the last banner
 * when its image string is empty, shows a placeholder layout instead. A click callback is attached
 * only if one was given.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner

class OffersBannerRVAdapter(
    private val onBannerClick: ((DashboardOfferBanner) -> Unit)? = null
) :
    RecyclerView.Adapter<OffersBannerRVAdapter.ViewHolder>() {

    private val banners = arrayListOf<DashboardOfferBanner>()

    fun addBanners(offersB: List<DashboardOfferBanner>) {
        // The insert range starts at the old size. For example, 3 existing banners plus 2 new ones
        // notifies positions 3 and 4.
        val startInsertIndex = banners.size
        banners.addAll(offersB)
        notifyItemRangeInserted(startInsertIndex, offersB.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offerBanner = banners[position]
        // A last banner without an image shows the placeholder layout instead
        if (position == banners.size - 1 && offerBanner.imageBase64 == "") {
            holder.itemView.findViewById<ImageView>(R.id.bannerImage)
                .visibility = View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.bannerPlaceholder)
                .visibility = View.VISIBLE
        } else {
            // Shows the image and hides the placeholder, as the holder may be recycled.
            holder.itemView.findViewById<ImageView>(R.id.bannerImage)
                .visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.bannerPlaceholder)
                .visibility = View.GONE
            // The imageBase64 string is handed to Glide as the load model, unchanged.
            Glide.with(holder.itemView.context)
                .load(offerBanner.imageBase64)
                .into(holder.itemView.findViewById<ImageView>(R.id.bannerImage))
        }
        // Without a listener no click handler is set. With one, each bind replaces the previous
        // handler, so a click reports the banner now at this position.
        onBannerClick?.let { listener ->
            holder.itemView.setOnClickListener { listener(offerBanner) }
        }
    }

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offers_banner_single, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
