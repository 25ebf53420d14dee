/*
 * Renders one blocked-amount row in the expandable list and sends its clicks back through a
 * TransactionActionListener. The adapter inflates the row with Factory.createViewHolder. On each
 * bind it builds a new binder with the item and listener, then calls bindViewHolder, which fills
 * in the icon, title, signed amount and type text from the item.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.home.listener.TransactionActionListener
import kotlinx.android.synthetic.main.item_blocked_amount.view.*

class BlockedAmountItemBinder(
    private val item: BlockedAmountsItem,
    private val listener: TransactionActionListener
) : BaseViewHolder<BlockedAmountItemBinder.ItemViewHolder>() {

    companion object Factory {
        fun createViewHolder(parent: ViewGroup): ItemViewHolder =
            ItemViewHolder(BaseViewHolder.inflate(R.layout.item_blocked_amount, parent))
    }

    class ItemViewHolder(view: View) : ChildViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(vh: ItemViewHolder) {
        /**
         * The item's isOther flag picks which model and which callback are used; if the chosen
         * model is null, tapping the row does nothing.
         */
        vh.itemView.setOnClickListener {
            if (item.isOther) {
                if (item.otherBlockedAmountModel != null) {
                    listener.onOtherBlockedAmountClick(item.otherBlockedAmountModel)
                }
            } else {
                if (item.blockedAmountModel != null) {
                    listener.onBlockedAmountClick(item.blockedAmountModel)
                }
            }
        }

        vh.itemView.icon.setImageResource(R.drawable.ic_expenses)
        vh.itemView.title.text = item.description
        /**
         * Amounts are always shown as negative: 25.5 gets a "-" prefix before the formatted value
         * and currency symbol, while -25.5 already starts with '-' and gets no added prefix.
         */
        vh.itemView.amount.text =
            "${(if (item.amount.toString().startsWith('-')) "" else "-")}${item.amount.formatAmount(2)} ${AppHelper.currencyToSymbol(
                item.currency
            )}"
        vh.itemView.type.text =
            if (item.isOther) vh.itemView.context.getString(R.string.other_blocked_amounts_type)
            else vh.itemView.context.getString(R.string.blocked_amounts_type)
    }
}
