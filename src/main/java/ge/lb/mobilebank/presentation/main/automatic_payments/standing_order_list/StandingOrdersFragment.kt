/*
 * Lists the user's standing orders. When the fragment attaches, the presenter loads the orders and
 * passes them to showStandingOrders. That method copies them into items, switches between the list
 * and the empty-state view, and refreshes the adapter. Tapping a row opens the details screen for
 * that order.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity
import kotlinx.android.synthetic.main.fragment_direct_debits.*

class StandingOrdersFragment : BaseFragment2<StandingOrdersPresenter>(), StandingOrdersView {

    companion object {

        fun create(): StandingOrdersFragment = StandingOrdersFragment()
    }

    // Backing list for the adapter; showStandingOrders replaces its whole contents, and binding
    // and clicks read it by position.
    private val items = mutableListOf<StandingOrderModel>()

    // Rows reuse the direct debit row layout: name, receiver and amount.
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The holder is an anonymous ViewHolder that caches no child views, so each bind looks up
        // the three text views again.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_utility_automatic_payments, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvServiceName).text = item.name
            holder.itemView.findViewById<TextView>(R.id.tvId).text = item.receiverName
            // On this screen the view named tvStatus shows the amount, formatted to 2 decimals,
            // followed by a space and the currency.
            holder.itemView.findViewById<TextView>(R.id.tvStatus).text = "${item.amount.formatAmount(2)} ${item.currency}"
            // The position is read when the row is tapped rather than captured at bind time.
            holder.itemView.setOnClickListener { openDetailsScreen(items[holder.adapterPosition]) }
        }

        override fun getItemCount(): Int = items.size
    }

    private fun openDetailsScreen(model: StandingOrderModel) {
        (activity as AutomaticPaymentsActivity).openFloatingMenu()
        AutomaticPaymentDetailsActivity.start(
            context = activity as Context,
            code = model.type,
            standingOrderModel = model
        )
    }

    override fun showStandingOrders(items: List<StandingOrderModel>) {
        // An empty list hides the recycler and shows the no-records view; a non-empty list does
        // the reverse.
        directDebitsRecyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        bg_no_records_found_term.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
        // Clearing and refilling keeps the same list instance that the adapter reads.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching starts the load; if results arrive before the adapter is set below, items
        // already holds them when the adapter is assigned.
        presenter.attach(this)
        directDebitsRecyclerView.layoutManager = LinearLayoutManager(activity)
        directDebitsRecyclerView.adapter = adapter
    }

    override fun layoutId(): Int = R.layout.fragment_direct_debits
}
