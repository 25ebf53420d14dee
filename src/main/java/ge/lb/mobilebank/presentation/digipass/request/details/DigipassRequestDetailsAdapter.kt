/*
 * Shows the request's detail map as a list, one platform two-line row per entry.
 */
package ge.lb.mobilebank.presentation.digipass.request.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The request's details, one row per entry: the name above its value.
 */
class DigipassRequestDetailsAdapter(
    private val context: Context,
    details: Map<String, String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The entries are copied once into a list, so positions keep pointing to the same entries; the
     * order is the map's iteration order.
     */
    private val entries = details.entries.toList()

    override fun getItemCount() = entries.size

    /**
     * The platform two-line layout supplies the text1 and text2 views that the bind step fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both texts are set at every bind, so a reused row never keeps old text.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = entries[position].key
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = entries[position].value
    }
}
