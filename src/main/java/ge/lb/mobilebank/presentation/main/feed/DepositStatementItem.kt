/*
 * Renders one deposit statement as a child row with a type label and a colored, signed amount in
 * the given currency. `bind` picks the first positive amount among received benefit, deposited and
 * withdrawn, and sets the label, text and color from it. The item parcels as the statement
 * followed by the currency string, and `CREATOR` reads them back in that same order.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.DepositStatementModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class DepositStatementItem constructor(
    val statement: DepositStatementModel,
    private val currency: String
) : BaseViewHolder<DepositStatementItem.ViewHolder>(), Parcelable {

    @SuppressLint("SetTextI18n")
    override fun bind(vh: ViewHolder) {
        val value: String
        val colorId: Int
        val typeId: Int
        // The checks run in a fixed order, so only the first positive amount is shown. For
        // example, benefit 0, deposited 100 and withdrew 50 gives the deposited label and a green
        // 100. Zero or negative amounts never match.
        if (statement.receivedBenefitAmount > 0) {
            value = "${statement.receivedBenefitAmount.formatAmount(2)} $currency"
            colorId = R.color.green_amount
            typeId = R.string.received_benefit_amount
        } else if (statement.depositedAmount > 0) {
            value = "${statement.depositedAmount.formatAmount(2)} $currency"
            colorId = R.color.green_amount
            typeId = R.string.deposited_amount
        } else if (statement.withdrewAmount > 0) {
            // Withdrawals are the only case shown with a leading minus sign and in red.
            value = "-${statement.withdrewAmount.formatAmount(2)} $currency"
            colorId = R.color.red_amount
            typeId = R.string.withdrew_amount
        } else {
            // When no amount is positive, the type id and color id are both 0, and the type label
            // and amount are left blank.
            value = ""
            colorId = 0
            typeId = 0
        }
        vh.itemView.findViewById<TextView>(R.id.statementType).text =
            if (typeId != 0) vh.itemView.context.getString(typeId) else ""
        vh.itemView.findViewById<TextView>(R.id.amount).text = value

        // When colorId is 0 the amount's text color is not touched, so it keeps whatever color the
        // view already had.
        if (colorId != 0) vh.itemView.findViewById<TextView>(R.id.amount)
            .setTextColor(ContextCompat.getColor(vh.itemView.context, colorId))
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun describeContents() = 0

    /**
     * The statement must be written first and the currency second, because `createFromParcel`
     * reads in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        statement.writeToParcel(parcel, flags)
        parcel.writeString(currency)
    }

    companion object {

        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate<View>(R.layout.item_deposit_statement, parent)
            return ViewHolder(view)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositStatementItem> {
            override fun createFromParcel(parcel: Parcel) = DepositStatementItem(
                statement = DepositStatementModel.CREATOR.createFromParcel(parcel),
                currency = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<DepositStatementItem>(size)
        }
    }
}
