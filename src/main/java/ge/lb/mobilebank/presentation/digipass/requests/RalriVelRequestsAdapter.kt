/*
 * Turns approval requests and a header-to-uuid map into one RecyclerView list of header strings
 * and request rows, with each header placed just before the request its map value names. setItems
 * rebuilds that list and redraws everything. View types 0 and 1 pick the platform's one-line and
 * two-line item layouts, and only request rows get a click that opens their details.
 */
package ge.lb.mobilebank.presentation.digipass.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.twilio.auth.external.ApprovalRequest
import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity

/**
 * The approval requests, each date's header row above the request whose uuid the headers map
 * names for it; a tap opens the request's details.
 */
class RalriVelRequestsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A String is a date header, an ApprovalRequest a row.
    private val rows = mutableListOf<Any>()

    fun setItems(requests: List<ApprovalRequest>, headers: Map<String, String>) {
        rows.clear()
        for (request in requests) {
            // Every header entry is scanned for each request, so a header whose value matches no
            // request is dropped, and if several headers name one uuid only the first in map order
            // is shown. E.g. {"Today" -> "a1"} with requests a1 and b2 gives Today, a1, b2.
            headers.entries.firstOrNull { it.value == request.uuid }?.let { rows.add(it.key) }
            rows.add(request)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position] is String) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_2
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val text1 = holder.itemView.findViewById<TextView>(android.R.id.text1)
        if (row is ApprovalRequest) {
            text1.text = row.message
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = row.status?.name
            holder.itemView.setOnClickListener { RalriVelRequestDetailsActivity.launch(context, row) }
        } else {
            text1.text = row as String
            // Recycled holders may still carry a request row's listener, so header rows clear it.
            holder.itemView.setOnClickListener(null)
        }
    }
}
