/*
 * Binds each product to a row showing its icon and title, plus at most one main limit line and one
 * main fee line. Rows are recycled, so every bind resets the visibility of both text lines. A tap
 * hands the row's product to the callback given at construction.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount

class PriteRixProductsAdapter(
	private val onProductItemClickListener: (PriteRixProductsViewItem) -> Unit,
	private val items: List<PriteRixProductsViewItem>
) :
	RecyclerView.Adapter<PriteRixProductsAdapter.ProductViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.digital_card_product_item, parent, false)
		return ProductViewHolder(view)
	}

	override fun getItemCount(): Int = items.size

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
		items[position].apply {
			Glide.with(holder.itemView.context).load(iconBase64)
				.into(holder.itemView.findViewById<AppCompatImageView>(R.id.productImage))
			holder.itemView.findViewById<TextView>(R.id.productTitleText).text = title

			// singleOrNull yields null when no limit is main, when two or more are, or when limits
			// is null; each of these cases hides the line.
			val mainLimit = limits?.singleOrNull { it.isMain }
			if (mainLimit == null) {
				// Hidden here; the other branch sets it back to VISIBLE for recycled holders.
				holder.itemView.findViewById<TextView>(R.id.productLimitText).visibility = View.GONE
			} else {
				holder.itemView.findViewById<TextView>(R.id.productLimitText).visibility = View.VISIBLE
				// The text is the name, a colon and space, the amount at two decimals, then the
				// currency symbol with no space before it.
				holder.itemView.findViewById<TextView>(R.id.productLimitText).text = mainLimit.name +
					": " +
					mainLimit.amount.formatAmount(2) +
					currencyToSymbol(mainLimit.currency)
			}

			// Same rule as for limits: a null list, no main fee or several main fees all hide the
			// fee line.
			val mainFee = fees?.singleOrNull { it.isMain }
			if (mainFee == null) {
				holder.itemView.findViewById<TextView>(R.id.productFeeText).visibility = View.GONE
			} else {
				holder.itemView.findViewById<TextView>(R.id.productFeeText).visibility = View.VISIBLE
				holder.itemView.findViewById<TextView>(R.id.productFeeText).text = mainFee.name +
					": " +
					mainFee.amount.formatAmount(2) +
					currencyToSymbol(mainFee.currency)
			}
		}
	}

	inner class ProductViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {

		init {
			// Looks up the item by the holder's adapter position at tap time, not the position it
			// was bound at.
			itemView.setOnClickListener { onProductItemClickListener(items[adapterPosition]) }
		}
	}
}
