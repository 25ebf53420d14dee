/*
 * Shows direct debits as rows of a RecyclerView and reports taps on them. The adapter keeps its
 * own list, which replaceItems swaps in whole before redrawing every row. Each bind first resets
 * the status views, then picks the status text, icon, color and last payment date from the item's
 * status and lastTryStatusId. The holder sets its click listeners once and looks up the current
 * item by adapter position at tap time. It then either hands that item to the callback or shows
 * its lastTryComment in a centered toast.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.helper.loadImage
import java.text.SimpleDateFormat

/**
 * onItemClickListener receives the whole model of the tapped row, not an id.
 */
class DirectDebitsAdapter(
    private val onItemClickListener: ((DirectDebitModel) -> Unit)
): RecyclerView.Adapter<DirectDebitsAdapter.DirectDebitViewHolder>() {

    /**
     * Owned by the adapter: replaceItems copies the entries of the caller's list, so later changes
     * to that list reach the rows only when replaceItems runs again.
     */
    private val items = mutableListOf<DirectDebitModel>()

    inner class DirectDebitViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Listeners are set once per holder, not on each bind, so they read the item through
        // adapterPosition when tapped instead of capturing one at creation.
        init {
            itemView.setOnClickListener { onItemClicked() }
            itemView.findViewById<ImageView>(R.id.ivStatus)
                .setOnClickListener { onErrorClicked() }
            itemView.findViewById<TextView>(R.id.tvStatus)
                .setOnClickListener { onPaymentStatusClicked() }
        }

        private fun onItemClicked() {
            onItemClickListener.invoke(items[adapterPosition])
        }

        private fun onErrorClicked() {
            showErrorToast()
        }

        private fun onPaymentStatusClicked() {
            // Only a rejected try shows the toast here: a null id is the "no payment executed"
            // case and 5 is the case bound with the last payment date, matching the branches in
            // onBindViewHolder.
            if (items[adapterPosition].lastTryStatusId != null &&
                items[adapterPosition].lastTryStatusId != 5) {
                showErrorToast()
            }
        }

        private fun showErrorToast() {
            val message = items[adapterPosition].lastTryComment

            // The toast falls back to the technical_error string when lastTryComment is null or
            // empty, and it is centered on screen.
            Toast.makeText(
                itemView.findViewById<ImageView>(R.id.ivStatus).context,
                if (message != null && message.isNotEmpty()) message
                else itemView.findViewById<ImageView>(R.id.ivStatus).context.getString(R.string.technical_error),
                Toast.LENGTH_SHORT,
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DirectDebitViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_utility_automatic_payments, parent,false)
            .let { DirectDebitViewHolder(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DirectDebitViewHolder,
        position: Int,
    ) {
        // Views are looked up by id on every bind, so the row layout must contain ivIcon,
        // tvServiceName, tvId, tvLastPaymentDate, ivStatus and tvStatus.
        holder.itemView.findViewById<ImageView>(R.id.ivIcon)
            .loadImage(items[position].providerImageUrl)
        holder.itemView.findViewById<TextView>(R.id.tvServiceName)
            .text = items[position].serviceName
        // A missing param1 key makes the map lookup null, which the string template prints as "ID:
        // null".
        holder.itemView.findViewById<TextView>(R.id.tvId)
            .text = "ID: ${items[position].parameters["param1"]}"
        // Holders are recycled, so the date, icon and text color are reset here. Without the
        // reset, a row could keep a previous item's red color or icon.
        holder.itemView.findViewById<TextView>(R.id.tvLastPaymentDate)
            .visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.ivStatus)
            .visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvStatus)
            .apply {
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.maintenance_black
                    )
                )
                text = items[position].status
                // Any status other than exactly "Active" (case-sensitive) shows the validity
                // period expired text, whatever the last try was.
                if (items[position].status == "Active") {
                    if (items[position].lastTryStatusId == null) {
                        text = this.context.getString(R.string.no_payment_executed_text)
                        holder.itemView.findViewById<ImageView>(R.id.ivStatus)
                            .setImageResource(R.drawable.ic_pending)
                        holder.itemView.findViewById<ImageView>(R.id.ivStatus)
                            .visibility = View.VISIBLE
                    } else {
                        // Id 5 shows the last payment date with no icon. Every other non-null id
                        // is shown as rejected, in red with the exclamation icon, and tapping the
                        // status text then explains it.
                        when (items[position].lastTryStatusId) {
                            5 -> {
                                text = this.context.getString(R.string.date_of_last_payment)
                                // lastTryDate is in seconds
                                items[position].lastTryDate?.toLong()
                                    ?.let {
                                        // The seconds value is scaled to milliseconds before
                                        // formatting, e.g. 1,700,000,000 becomes
                                        // 1,700,000,000,000. A null lastTryDate leaves the date
                                        // view hidden.
                                        holder.itemView.findViewById<TextView>(R.id.tvLastPaymentDate)
                                            .text = (it * 1000)
                                            .formatDateMillis(SimpleDateFormat("dd/MMM/yyyy"))
                                        holder.itemView.findViewById<TextView>(R.id.tvLastPaymentDate)
                                            .visibility = View.VISIBLE
                                    }
                            }
                            else -> {
                                text = this.context.getString(R.string.payment_rejected)
                                holder.itemView.findViewById<ImageView>(R.id.ivStatus)
                                    .setImageResource(R.drawable.ic_exclamation_mark_red)
                                holder.itemView.findViewById<ImageView>(R.id.ivStatus)
                                    .visibility = View.VISIBLE
                                setTextColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.red_indicator
                                    )
                                )
                            }
                        }
                    }
                } else
                    text = this.context.getString(R.string.validity_period_expired_text)
            }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears the list, refills it and redraws all rows. Passing an empty list empties the adapter.
     */
    fun replaceItems(items: List<DirectDebitModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
