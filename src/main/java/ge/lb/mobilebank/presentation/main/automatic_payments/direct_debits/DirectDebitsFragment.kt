/*
 * Hosts the direct debit list for AutomaticPaymentsActivity and links the presenter to the
 * adapter. When the activity is created, the fragment attaches the presenter and sets up the list.
 * The presenter then calls showDirectDebits, which either fills the adapter or shows the
 * no-records view. Tapping a row opens the floating menu on the host activity and starts the
 * details screen for that model.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity
import kotlinx.android.synthetic.main.fragment_direct_debits.*

class DirectDebitsFragment: BaseFragment2<DirectDebitsPresenter>(), DirectDebitsView {

    companion object {

        fun newInstance(): DirectDebitsFragment
                = DirectDebitsFragment()
    }

    // The lambda parameter holds the tapped DirectDebitModel, which is passed straight to
    // openDetailsScreen.
    private val adapter = DirectDebitsAdapter { providerId -> openDetailsScreen(providerId) }

    // The host must be an AutomaticPaymentsActivity, or the cast throws. The details screen gets
    // the fixed code "DIRECT_DEBET" and the model.
    private fun openDetailsScreen(model: DirectDebitModel) {
        (activity as AutomaticPaymentsActivity)
            .openFloatingMenu()

        AutomaticPaymentDetailsActivity.start(
            context = activity as Context,
            code = "DIRECT_DEBET",
            directDebitModel = model
        )
    }

    private fun initViews() {
        directDebitsRecyclerView.layoutManager = LinearLayoutManager(activity)
        directDebitsRecyclerView.adapter = adapter
    }

    // An empty list only swaps visibility, so the adapter's previous rows stay in place behind the
    // hidden list.
    override fun showDirectDebits(items: List<DirectDebitModel>) {
        if (items.isNotEmpty()) {
            directDebitsRecyclerView.visibility = View.VISIBLE
            bg_no_records_found_term.visibility = View.GONE

            adapter.replaceItems(items)
        } else {
            directDebitsRecyclerView.visibility = View.GONE
            bg_no_records_found_term.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter exists from construction, so items the presenter delivers before initViews
        // runs still reach it.
        presenter.attach(this)
        initViews()
    }

    override fun layoutId(): Int = R.layout.fragment_direct_debits

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
