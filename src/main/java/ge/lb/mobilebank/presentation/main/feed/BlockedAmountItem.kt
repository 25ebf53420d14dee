/*
 * Shows one blocked amount as a transaction-style row in an expandable list and lets that row be
 * written to and rebuilt from a Parcel. create inflates the shared item_transaction layout into a
 * BlockedAmountViewHolder. bind attaches the click handler and then calls render, which fills the
 * icon, location and amount views by id lookup. Parceling is handed entirely to
 * BlockedAmountModel, so this item's saved form is exactly the model's own format.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener

class BlockedAmountItem(private val blockedAmount: BlockedAmountModel) : BaseViewHolder<BlockedAmountItem.BlockedAmountViewHolder>(),
    Parcelable {

    @SuppressLint("SetTextI18n")
    override fun render(viewHolder: BlockedAmountViewHolder) {
        // The icon is always the expenses drawable, whatever the model holds.
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.resTransactionIconIds).setImageResource(
            R.drawable.ic_expenses
        )
        // The primary text colour is set on every render, so the row does not rely on the colour
        // the inflated layout starts with.
        viewHolder.itemView.findViewById<TextView>(R.id.tvTransactionAmountId).apply {
            setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.text_color_primary))
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tvTransactionLocationId).setText(blockedAmount.location)
        // The amount is formatted with two decimals, then a single space, then the symbol that
        // AppHelper.currencyToSymbol returns for the blocked currency.
        viewHolder.itemView.findViewById<TextView>(R.id.tvTransactionAmountId).setText(
            blockedAmount.blockedAmount.formatAmount(
                2
            ).plus(
                ' '
            ).plus(
                AppHelper.currencyToSymbol(blockedAmount.blockedCurrency)
            ))
    }

    fun bind(viewHolder: BlockedAmountViewHolder, listener: TransactionActionListener) {
        // The click handler captures this item's model, so the listener always receives the amount
        // that was bound, not one read from the view.
        viewHolder.itemView.setOnClickListener {
            listener.onBlockedAmountClick(blockedAmount)
        }
        render(viewHolder)
    }

    /**
     * This holder caches no views, so render looks up each view by id on every call.
     */
    class BlockedAmountViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the model is written; createFromParcel reads it back through
        // BlockedAmountModel.CREATOR, so both sides must keep the same layout.
        blockedAmount.writeToParcel(parcel, flags)
    }

    companion object {
        fun create(parent: ViewGroup): BlockedAmountViewHolder {
            return BlockedAmountViewHolder(
                BaseViewHolder.inflate(
                    R.layout.item_transaction, parent
                )
            )
        }


        @JvmField
        val CREATOR: Parcelable.Creator<BlockedAmountItem> = object : Parcelable.Creator<BlockedAmountItem> {
                override fun createFromParcel(parcel: Parcel): BlockedAmountItem {
                    return BlockedAmountItem(BlockedAmountModel.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<BlockedAmountItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
