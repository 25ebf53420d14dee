/*
 * Shows TreasuryCodeModel entries in a RecyclerView, with each row displaying its code and name,
 * and passes the tapped entry to clickListener. The adapter keeps its own list in items. setItems
 * replaces that list whole and redraws every row.
 */
package ge.lb.mobilebank.presentation.main.templates.treasury_code.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

class TreasuryCodeAdapter(
    val clickListener: (TreasuryCodeModel) -> Unit
) :
    RecyclerView.Adapter<TreasuryCodeAdapter.TreasuryCodeViewHolder>() {

    private val items = mutableListOf<TreasuryCodeModel>()

    inner class TreasuryCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Both views are nullable, so a row layout lacking tvName or tvCode just leaves that text
        // unset in onBindViewHolder.
        val nameView: TextView? = itemView.findViewById(R.id.tvName)
        val codeView: TextView? = itemView.findViewById(R.id.tvCode)
        init {
            itemView.setOnClickListener{
                // The entry is looked up when the tap happens, from the holder's current
                // adapterPosition, so the click reports the item the row shows now.
                clickListener(items[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: TreasuryCodeViewHolder, position: Int) {
        holder.codeView?.text = items[position].code
        holder.nameView?.text = items[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasuryCodeViewHolder =
        TreasuryCodeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_treasury_code, parent, false)
        )


    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TreasuryCodeModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


}
