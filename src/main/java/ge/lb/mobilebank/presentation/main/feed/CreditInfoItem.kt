/*
 * Shows a credit offer row whose look and click target depend on an integer offer type, with an
 * optional amount. bind routes clicks to CreditInfoListener and, for type 1, switches the layout
 * to the available state and shows the amount. The item is parceled as the type, then a presence
 * flag, then the amount if there is one.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R

class CreditInfoItem(private val offersType: Int, private val amount: Double?) : Parcelable{

    @SuppressLint("SetTextI18n")
    fun bind(viewHolder: CreditInfoViewHolder, listener: CreditInfoListener){
        // Offer type 0: not enabled, 1: available
        viewHolder.itemView.setOnClickListener {
            // A click calls onDetailsClick for type 0 and onInfoClick for type 1; any other type
            // makes the click do nothing.
            if(offersType == 0){
                listener.onDetailsClick()
            }
            if(offersType == 1){
                listener.onInfoClick()
            }
        }
        // Only type 1 changes the layout here; any other type leaves the views as they were
        // inflated or as an earlier bind left them.
        if(offersType == 1){
            viewHolder.outerLayout.setBackgroundResource(R.drawable.white_background)
            viewHolder.notEnabledLayout.visibility = View.GONE
            viewHolder.availableLayout.visibility = View.VISIBLE
            // When the amount is null, the amount and description views keep their current
            // visibility.
            if(amount != null){
                viewHolder.amountText.visibility = View.VISIBLE
                viewHolder.descText.visibility = View.VISIBLE
                // toInt truncates toward zero, so 1500.99 is shown as "1500", and no currency is
                // added.
                viewHolder.amountText.text = amount.toInt().toString()
            }
        }
    }

    class CreditInfoViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view) {
        val amountText: TextView = view.findViewById(R.id.tvCreditInfoOfferAmount)
        val descText: TextView = view.findViewById(R.id.tvCreditInfoOfferAmountDesc)
        val outerLayout: ConstraintLayout = view.findViewById(R.id.clItemCreditInfoNotEnabledLayout)
        val notEnabledLayout: ConstraintLayout = view.findViewById(R.id.clItemCreditInfoNotEnabled)
        val availableLayout: ConstraintLayout = view.findViewById(R.id.clItemCreditInfoAvailable)
    }

    interface CreditInfoListener{
        fun onDetailsClick()
        fun onInfoClick()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is offersType, then a 0/1 presence flag, then the double, and
        // createFromParcel reads these in the same order.
        parcel.writeInt(offersType)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    companion object {
        fun create(parent: ViewGroup): CreditInfoViewHolder {
            return CreditInfoViewHolder(BaseViewHolder.inflate(R.layout.item_credit_info_not_enabled, parent))
        }
        @JvmField
        val CREATOR: Parcelable.Creator<CreditInfoItem> = object : Parcelable.Creator<CreditInfoItem> {
                override fun createFromParcel(parcel: Parcel): CreditInfoItem {
                    // The arguments are evaluated left to right, so offersType is read before the
                    // presence flag.
                    return CreditInfoItem(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<CreditInfoItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
