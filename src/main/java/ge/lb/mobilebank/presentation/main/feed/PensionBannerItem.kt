/*
 * Shows a pension banner row in two states, picked by whether an amount is known. With an amount,
 * it shows the lari value and an action image. Without one, only a tap handler is set.
 * bindWithClicks is the binding entry point, since bind itself does nothing. The item is
 * parcelable: writeToParcel writes a presence flag before the optional amount, and CREATOR reads
 * them back in the same order.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.home.listener.CardActionListener
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class PensionBannerItem(
        private val amount: Double?
) : BaseViewHolder<PensionBannerItem.PensionBannerViewHolder>(), Parcelable {

    /**
     * Empty on purpose. All view work happens in bindWithClicks, which calls this first.
     */
    override fun bind(vh: PensionBannerViewHolder) = Unit

    /**
     * With an amount, this hides the info text and shows the amount group and action image. Taps
     * on either the image or the amount text then call onSecondaryAction. Without an amount, only
     * the amount text gets a listener, which calls onPrimaryAction, and no visibility is changed
     * in that branch.
     */
    fun bindWithClicks(vh: PensionBannerViewHolder, pensionClickListener: CardActionListener) {
        bind(vh)
        if (amount != null) {
            vh.itemView.findViewById<AppCompatTextView>(R.id.pensionInfoText).visibility = View.GONE
            vh.itemView.findViewById<View>(R.id.pensionAmountGroup).visibility = View.VISIBLE
            vh.itemView.findViewById<AppCompatImageView>(R.id.pensionActionImage).visibility = View.VISIBLE
            
            vh.itemView.findViewById<AppCompatTextView>(R.id.pensionAmountText).apply {
                // The formatted amount is followed by a space and the lari sign.
                text = amount.formatAmount(2) + " ₾"
                // Clears compound drawables on all four sides, so this state shows the text alone.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            vh.itemView.findViewById<AppCompatImageView>(R.id.pensionActionImage).setOnClickListener {
                pensionClickListener.onSecondaryAction()
            }
            vh.itemView.findViewById<AppCompatTextView>(R.id.pensionAmountText).setOnClickListener {
                pensionClickListener.onSecondaryAction()
            }
        } else {
            vh.itemView.findViewById<AppCompatTextView>(R.id.pensionAmountText).setOnClickListener {
                pensionClickListener.onPrimaryAction()
            }
        }
    }

    companion object PensionBannerFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<PensionBannerItem> = object : Parcelable.Creator<PensionBannerItem> {

            // A flag of 0 means no amount, and nothing more is read. Any other value means a
            // double follows. This order must match writeToParcel.
            override fun createFromParcel(p: Parcel) =
                    PensionBannerItem(
                            amount = if (p.readInt() == 0) null else p.readDouble()
                    )

            override fun newArray(size: Int) = arrayOfNulls<PensionBannerItem>(size)
        }

        /**
         * Inflates item_pensions_banner against the given parent and wraps it in the holder.
         */
        fun createViewHolder(parent: ViewGroup): PensionBannerViewHolder {
            val layoutView = Inflater.inflate(
                layoutId = R.layout.item_pensions_banner,
                parent = parent
            )
            return PensionBannerViewHolder(itemView = layoutView)
        }

    }

    /**
     * Adds nothing to ChildViewHolder. Views are looked up by id on every bind.
     */
    class PensionBannerViewHolder(itemView: View) : ChildViewHolder(itemView)

    override fun describeContents() = 0

    /**
     * Writes 0 for a missing amount, or 1 followed by the double. For example, 250.5 becomes int 1
     * then double 250.5. The trailing Unit makes the with block return Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
        Unit
    }

}
