/*
 * Turns one current-task model into a child row of an expandable list, showing its description,
 * localized status, a status color and the amount with a currency symbol. The status color goes on
 * both the status text and a round indicator. `create` inflates the row layout and `bind` fills
 * it. The item is also Parcelable through the model's own parcel format, so `CREATOR` must read
 * exactly what `writeToParcel` writes.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.TaskStatus
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.localizedStatus
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class CurrentTaskItem(
    val currentTaskModel: CurrentTaskModel,
) : BaseViewHolder<CurrentTaskItem.ViewHolder>(),
    Parcelable {

    /**
     * Each view is looked up by id on every bind, so the layout must contain taskDescription,
     * status, statusIndicator and amount.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(vh: CurrentTaskItem.ViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.taskDescription).text = currentTaskModel.description
        vh.itemView.findViewById<TextView>(R.id.status).text = currentTaskModel.status.localizedStatus(
            vh.itemView.context
        )

        // The match compares the status type against each enum entry's type: COMPLETED is green,
        // CANCELED is red, and the seven waiting or sending states are yellow.
        val statusColorId = when (currentTaskModel.status.type) {
            TaskStatus.COMPLETED.type -> R.color.green_completed
            TaskStatus.CANCELED.type -> R.color.red_amount
            TaskStatus.PENDING.type,
            TaskStatus.WAIT_BANK_APPROVAL.type,
            TaskStatus.SEND_BANK_APPROVAL.type,
            TaskStatus.WAIT_AML_SCAN.type,
            TaskStatus.WAIT_AML_CHECK.type,
            TaskStatus.SEND_TRAN_FILTER.type,
            TaskStatus.WAIT_TRAN_FILTER.type -> R.color.yellow_pending

            else -> 0
        }

        val statusColor =
            ContextCompat.getColor(vh.itemView.context, statusColorId)

        vh.itemView.findViewById<TextView>(R.id.status).setTextColor(statusColor)
        // The indicator's background must be a GradientDrawable or this cast throws
        // ClassCastException, and recoloring it fills the circle with the status color.
        val circleDrawable =
            vh.itemView.findViewById<View>(R.id.statusIndicator).background as GradientDrawable
        circleDrawable.setColor(statusColor)
        // Shows the sender amount passed through formatAmount(2), then a space and the symbol
        // AppHelper returns for the sender currency.
        vh.itemView.findViewById<TextView>(R.id.amount).text =
            "${currentTaskModel.senderAmount.formatAmount(2)} ${
                AppHelper.currencyToSymbol(currentTaskModel.senderCurrency)
            }"
    }

    class ViewHolder(view: View) : ChildViewHolder(view)

    override fun describeContents() = 0

    /**
     * Only the model is written; `CREATOR` rebuilds the item with CurrentTaskModel.CREATOR, so
     * both sides depend on the same model format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentTaskModel.writeToParcel(parcel, flags)
    }

    companion object {
        /**
         * Inflates item_current_task for the parent, and `bind` later fills the returned holder.
         */
        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate<View>(R.layout.item_current_task, parent)
            return ViewHolder(view)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentTaskItem> {
            override fun createFromParcel(parcel: Parcel) = CurrentTaskItem(
                currentTaskModel = CurrentTaskModel.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<CurrentTaskItem>(size)
        }
    }
}
