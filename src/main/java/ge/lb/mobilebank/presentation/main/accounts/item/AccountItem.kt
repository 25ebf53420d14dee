/*
 * Shows one bank account as a child row of an expandable list and lets it be saved to and restored
 * from a Parcel. The companion inflates the row layout into an AccountViewHolder. bindItem sets
 * the row's top margin and click handler, then calls bind, which fills the title, subtitle,
 * balance, alert icon and state views. writeToParcel writes the account and then the IBAN flag as
 * an int, and ParcelCreator reads them back in that same order.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class AccountItem(
    private val account: AccountModel,
    private val showIBAN: Boolean
) : BaseViewHolder<AccountItem.AccountViewHolder>(), Parcelable {

    private class ParcelCreator : Parcelable.Creator<AccountItem> {
        /**
         * Reads the account first and then the int flag, in the order writeToParcel writes them;
         * any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = AccountItem(
            AccountModel.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountItem>(size)
    }

    /**
     * Only reached when alerts is non-empty, so the first alert always exists.
     */
    private fun showAlertMessage(vh: AccountViewHolder, item: AccountItem, it: View) {
        (vh.itemView.context as FragmentActivity).showHtmlDialog(item.account.alerts[0].message)
    }

    /**
     * Returns null when neither flag is set; when both are set, the social-account text replaces
     * the closing text because it is checked second.
     */
    private fun getRestrictionText(context: Context): String? {
        var restrictionText: String? = null
        if (account.closingInitialized) {
            restrictionText = context.getString(R.string.closing_initialized)
        }
        if (account.socialAccountRestriction) {
            restrictionText = context.getString(R.string.card_not_found)
        }
        return restrictionText
    }

    @SuppressLint("SetTextI18n")
    override fun bind(vh: AccountViewHolder) {
        // Resets the amount colour on every bind, so a recycled row starts from the primary
        // colour.
        vh.itemView.findViewById<TextView>(R.id.tvDebitAmount)
            .setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.text_color_primary))

        // Both branches set visibility because a reused view may still carry the previous row's
        // state.
        if (showIBAN)
            vh.itemView.findViewById<TextView>(R.id.tvDebitType).visibility = View.GONE
        else {
            vh.itemView.findViewById<TextView>(R.id.tvDebitType).visibility = View.VISIBLE
            vh.itemView.findViewById<TextView>(R.id.tvDebitType).text = account.subName
        }
        vh.itemView.findViewById<TextView>(R.id.tvDebitTitle).text = account.friendlyName
        vh.itemView.findViewById<TextView>(R.id.tvDebitAmount).text =
            account.sumOfBalances.formatAmount(2) + " " + AppHelper.currencyToSymbol(account.currency)

        // The alert icon is clickable only when alerts exist and the account is not arrested on
        // operations; a click shows the first alert's message as HTML.
        if (account.alerts.isNotEmpty() && !account.isArrestedOnOperations) {
            vh.itemView.findViewById<ImageView>(R.id.ivAlert).visibility =
                View.VISIBLE
            vh.itemView.findViewById<ImageView>(R.id.ivAlert).setOnClickListener {
                showAlertMessage(
                    vh,
                    this,
                    it
                )
            }
        } else {
            // Drops the old listener so a reused row cannot open another account's alert.
            vh.itemView.findViewById<ImageView>(R.id.ivAlert).setOnClickListener(null)
            vh.itemView.findViewById<ImageView>(R.id.ivAlert).visibility =
                View.GONE
            // An unlimited restriction without arrest shows the icon with no click action.
            if (account.unlimitedRestriction && !account.isArrestedOnOperations) {
                vh.itemView.findViewById<ImageView>(R.id.ivAlert).visibility =
                    View.VISIBLE
            } else
                vh.itemView.findViewById<ImageView>(R.id.ivAlert).visibility =
                    View.GONE
        }

        // Passes the state flags, the restriction text and the three image views with
        // account.imageUrls to AccountViewHelper in one call.
        AccountViewHelper.bindAccountState(
            account.closingInitialized,
            vh.itemView.findViewById(R.id.ivState),
            vh.itemView.findViewById(R.id.tvState),
            vh.itemView.findViewById(R.id.tvDebitAmount),
            vh.itemView.findViewById(R.id.tvDebitTitle),
            vh.itemView.findViewById(R.id.tvDebitType),
            listOf(
                vh.itemView.findViewById<AppCompatImageView>(R.id.ivImageFirst),
                vh.itemView.findViewById<AppCompatImageView>(R.id.ivImageSecond),
                vh.itemView.findViewById<AppCompatImageView>(R.id.ivImageThird)
            ),
            account.imageUrls,
            getRestrictionText(vh.itemView.context),
            account.socialAccountRestriction,
            account.unlimitedRestriction,
            isArrested = account.isArrestedOnOperations
        )
    }

    private fun dispatchClick(listener: ProductClickListener, position: Int, view: View) {
        // Reports the position minus one, so row 3 is reported as 2 and row 0 as -1.
        listener.onProductClick(position - 1)
    }

    fun bindItem(vh: AccountViewHolder, position: Int, listener: ProductClickListener) {
        (vh.itemView.layoutParams as RecyclerView.LayoutParams).topMargin =
            if (position == 0) vh.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin) else 0
        // The lambda captures the position given to this call.
        vh.itemView.setOnClickListener { dispatchClick(listener, position, it) }
        bind(vh)
    }

    class AccountViewHolder(view: View) : ChildViewHolder(view)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        account.writeToParcel(parcel, flags)
        // Must stay in step with ParcelCreator: the account first, then showIBAN as 1 or 0.
        parcel.writeInt(if (showIBAN) 1 else 0)
    }

    companion object ViewHolderFactory {
        fun createViewHolder(parent: ViewGroup): AccountViewHolder {
            val view = BaseViewHolder.inflate(R.layout.item_account_redesign, parent)
            return AccountViewHolder(view)
        }

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountItem> = ParcelCreator()
    }
}
