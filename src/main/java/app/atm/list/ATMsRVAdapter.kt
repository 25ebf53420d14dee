/*
 * Shows ATMs as a list of rows, each with its type name, address, optional icon and, once a
 * location is known, its distance. The adapter keeps the last location and the current list. While
 * no location is set, the list stays in the order it was given. After `updateLocation`, both the
 * existing list and any later `setAtms` input are sorted nearest-first. Each of these calls
 * redraws the whole list, and a tapped row is passed to the listener.
 */
package app.atm.list

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import kotlinx.android.synthetic.main.item_atm.view.*

class ATMsRVAdapter(private val listener: OnAtmClickListener) :
    RecyclerView.Adapter<ATMsRVAdapter.AtmViewHolder>() {

    // Null until `updateLocation` runs; sorting and distance text depend on it being set.
    private var lastLocation: Location? = null
    private var atms: List<ATMModel> = emptyList()

    // Straight-line distance in meters from the last known location
    private fun distanceFrom(model: ATMModel): Float = let {
        Location("").run {
            latitude = model.latitude
            longitude = model.longitude
            // Throws if no location has been set; every caller checks for null first or runs only
            // after `lastLocation` is assigned.
            lastLocation!!.distanceTo(this)
        }
    }

    override fun onBindViewHolder(holder: AtmViewHolder, i: Int) {
        holder.itemView.layoutParams.let { layoutParams ->
            (layoutParams as RecyclerView.LayoutParams).topMargin = when (i) {
                // Only the first row gets the top gap. Other rows are reset to 0 because recycled
                // views keep margins from their earlier position.
                0 -> holder.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin)
                else -> 0
            }
        }

        val model = atms[i]
        holder.itemView.name.text = model.getTypeName()
        holder.itemView.address.text = model.address
        model.icon?.let {
            holder.itemView.icon.setImageResource(it)
        }

        holder.itemView.setOnClickListener {
            listener.onAtmSelected(model)
        }

        if (lastLocation != null) {
            val distance = distanceFrom(model)
            // For example, 2350.0 m is passed as 2.35 to the kilometre string, while 640.7 m is
            // cut to 640 for the metre string.
            if (distance >= 1000) holder.itemView.distance.text =
                holder.itemView.context.getString(R.string.distance_in_km, distance / 1000)
            else holder.itemView.distance.text =
                holder.itemView.context.getString(R.string.distance_in_meters, distance.toInt())
        }
    }

    override fun getItemCount(): Int {
        return atms.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AtmViewHolder {
        return AtmViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_atm,
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLocation(location: Location) {
        lastLocation = location
        // Re-sorts the list already held, so rows shown before a location arrived are reordered
        // nearest-first.
        atms = atms.sortedBy { distanceFrom(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAtms(atms: List<ATMModel>) {
        // Sorting is skipped when no location is set, because `distanceFrom` needs one.
        if (lastLocation == null)
            this.atms = atms
        else
            this.atms = atms.sortedBy { distanceFrom(it) }
        notifyDataSetChanged()
    }

    interface OnAtmClickListener {
        fun onAtmSelected(atmModel: ATMModel)
    }

    class AtmViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
