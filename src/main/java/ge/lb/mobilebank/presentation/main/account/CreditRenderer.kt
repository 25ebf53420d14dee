/*
 * Binds one credit account to a row of the account list and supplies the holder type for that row.
 * The adapter calls create to inflate the row, then bindView, which sets the top margin, wires the
 * click and calls bind to fill the texts. bind then hands the account's closing state, icon views
 * and image URLs to AccountViewHelper, which receives the same title, type and amount views that
 * bind has just filled.
 */
package ge.lb.mobilebank.presentation.main.account

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

/**
 * Holds one account, and the adapter keeps one instance per list row, so the renderer carries the
 * row's data while the holder it binds is recycled.
 */
class CreditRenderer(private val credit: AccountModel) :
    BaseViewHolder<CreditRenderer.CreditViewHolder>() {

    override fun bind(vh: CreditViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.tvDebitTitle).text = credit.friendlyName
        vh.itemView.findViewById<TextView>(R.id.tvDebitType).text = credit.subName
        // The amount color is reset on every bind because holders are recycled, so a color left on
        // this view by an earlier bind would otherwise carry over.
        vh.itemView.findViewById<TextView>(R.id.tvDebitAmount)
            .setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.text_color_primary));

        vh.itemView.findViewById<TextView>(R.id.tvDebitAmount).text =
            credit.balance.toString()

        AccountViewHelper.bindAccountState(
            credit.closingInitialized,
            vh.itemView.findViewById<ImageView>(R.id.iv_item_account_icon),
            vh.itemView.findViewById<TextView>(R.id.tv_item_account_badge),
            vh.itemView.findViewById<TextView>(R.id.tvDebitAmount),
            vh.itemView.findViewById<TextView>(R.id.tvDebitTitle),
            vh.itemView.findViewById<TextView>(R.id.tvDebitType),

            listOf<AppCompatImageView>(
                vh.itemView.findViewById(R.id.iv_item_account_icon_1),
                vh.itemView.findViewById(R.id.iv_item_account_icon_2),
                vh.itemView.findViewById(R.id.iv_item_account_icon_3)
            ),
            credit.imageUrls
        )
    }

    fun bindView(vh: CreditViewHolder, position: Int, productListener: ProductClickListener) {
        // Only the first row gets the separator margin; every other row sets 0 explicitly, so a
        // recycled holder that once sat at position 0 loses its margin.
        val params: RecyclerView.LayoutParams = (vh.itemView.layoutParams as RecyclerView.LayoutParams)
        params.topMargin =
            if (position == 0) vh.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin) else 0

        vh.itemView.setOnClickListener {
            // position 0 of the list holds the total balance item
            productListener.onProductClick(
                vh.adapterPosition - 1
            )
        }
        bind(vh)
    }

    class CreditViewHolder(view: View) : RecyclerView.ViewHolder(view)


    companion object {
        fun create(parent: ViewGroup): CreditViewHolder =
            CreditViewHolder(
                BaseViewHolder.inflate(
                    R.layout.item_account_redesign,
                    parent
                )
            )
    }
}
