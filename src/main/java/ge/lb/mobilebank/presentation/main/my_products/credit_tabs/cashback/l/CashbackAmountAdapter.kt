/*
 * Binds a RecyclerView list of accumulated cashback amounts, one row per category, showing its
 * name, the amount and an icon. setAmounts swaps in a whole new list and redraws every row.
 * onBindViewHolder looks up each row's views by id on every bind and picks the icon from the
 * category id, loading the drawable through Glide with the adapter's context. onCreateViewHolder
 * inflates the row layout, and ViewHolder holds no view references of its own.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.l

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.cashback.CashbackAccumulatedAmountModel
import ge.lb.mobilebank.presentation.helper.formatAmount

class CashbackAmountAdapter(private var context: Context) :
        RecyclerView.Adapter<CashbackAmountAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by setAmounts; until then it is empty, so the list shows no rows.
     */
    private var amounts: List<CashbackAccumulatedAmountModel> = emptyList()

    override fun onBindViewHolder(holder: CashbackAmountAdapter.ViewHolder, position: Int) {
        val amount = amounts[position]

        holder.itemView.findViewById<TextView>(R.id.categoryNameText).text = amount.categoryName
        // The amount is formatted with formatAmount(2) and followed by a space and the lari sign.
        holder.itemView.findViewById<TextView>(R.id.amountText).text = String.format("%s ₾", amount.amount.formatAmount(2))

        // staging uses its own category ids
        if ("production" == "staging") {
            // Category ids map to fixed round drawables; an id outside the listed cases loads no
            // icon during this bind.
            when (amount.categoryId) {
                1 -> {
                    Glide.with(context).load(R.drawable.round_lesure)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                2 -> {
                    Glide.with(context).load(R.drawable.round_bars)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                21 -> {
                    Glide.with(context).load(R.drawable.round_auto)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                22 -> {
                    Glide.with(context).load(R.drawable.round_healthcare)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                23 -> {
                    Glide.with(context).load(R.drawable.round_red_cashback)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                24 -> {
                    Glide.with(context).load(R.drawable.round_shoping)
                        .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
            }
        } else {
            // Same drawables as the branch above, keyed by ids 1 to 6 instead.
            when(amount.categoryId){
                6->{
                    Glide.with(context).load(R.drawable.round_shoping)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                5->{
                    Glide.with(context).load(R.drawable.round_red_cashback)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                4->{
                    Glide.with(context).load(R.drawable.round_healthcare)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                3->{
                    Glide.with(context).load(R.drawable.round_auto)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                2->{
                    Glide.with(context).load(R.drawable.round_bars)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
                1->{
                    Glide.with(context).load(R.drawable.round_lesure)
                            .into(holder.itemView.findViewById<ImageView>(R.id.categoryIcon))
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackAmountAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cashbcak_categories, parent, false))
    }

    /**
     * The given list is stored by reference, and notifyDataSetChanged rebinds every visible row.
     */
    fun setAmounts(categories: List<CashbackAccumulatedAmountModel>) {
        this.amounts = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = amounts.size

    /**
     * Carries only the inflated row view; its children are found by id at bind time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
