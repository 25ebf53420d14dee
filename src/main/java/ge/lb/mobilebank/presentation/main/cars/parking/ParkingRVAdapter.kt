/*
 * Shows parking items followed by one loading row, which stays at the end of the list until
 * hideLoadingItem removes it. Items are appended in batches as provider responses arrive. The
 * loading row sits at position parkings.size, which getItemViewType and onBindViewHolder both use
 * to tell it apart from parking rows.
 */
package ge.lb.mobilebank.presentation.main.cars.parking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.presentation.helper.formatDotted
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.list.holders.LoadingViewHolder
import kotlinx.android.synthetic.main.item_parking.view.*

class ParkingRVAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val parkings = mutableListOf<ParkingModel>()

    private var showLoadingItem = true

    @SuppressLint("NotifyDataSetChanged")
    fun hideLoadingItem() {
        showLoadingItem = false
        // A full refresh drops the trailing row, since no single removal is notified.
        notifyDataSetChanged()
    }

    fun addParkings(parking: List<ParkingModel>) {
        // Insertion starts at the old size. With 2 items and 3 new ones, the range is 2 to 4 and
        // the loading row moves to 5.
        val startPosition = parkings.size
        parkings.addAll(parking)
        notifyItemRangeInserted(startPosition, parking.size)
    }

    override fun getItemCount(): Int {
        // Adds one row for the loading footer while it is shown.
        return parkings.size + if (showLoadingItem) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // 19 marks the trailing loading row
        return when (position) {
            parkings.size -> 19
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row at parkings.size has nothing to bind.
        if (position != parkings.size) {
            val parking = parkings[position]
            with(holder) {
                with(parking) {
                    holder.itemView.tvProviderName.text = providerName
                    holder.itemView.ivIcon.loadImage(imageUrl)
                    holder.itemView.tvEndDate.text = holder.itemView.context.getString(R.string.parking_date, endDate.formatDotted())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            19 -> LoadingViewHolder.create(parent)
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                return inflater.inflate(R.layout.item_parking, parent, false).let { ParkingViewHolder(it) }
            }
        }
    }

    inner class ParkingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
