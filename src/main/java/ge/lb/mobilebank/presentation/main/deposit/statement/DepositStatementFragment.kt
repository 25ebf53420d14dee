/*
 * Shows a deposit's statement as a list, or an empty view when there are no entries. newInstance
 * stores the deposit id, and onViewCreated attaches the presenter and then sets up the list. The
 * presenter later calls showDeposits with date-grouped entries, which are passed to the adapter.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.main.feed.DepositStatementItem
import kotlinx.android.synthetic.main.fragment_deposit_statement.*

class DepositStatementFragment : BaseFragment2<DepositStatementPresenter>(), DepositStatementView {


    override fun layoutId(): Int = R.layout.fragment_deposit_statement

    companion object {
        fun newInstance(depositId: Long): DepositStatementFragment {
            val fragment = DepositStatementFragment()
            val arguments = Bundle()
            arguments.putLong("DEPOSIT_ID", depositId)
            fragment.arguments = arguments
            return fragment
        }
    }

    // Assigned in initViews, and showDeposits needs it set before it is called with a non-empty
    // list.
    lateinit var adapter: DepositStatementAdapter

    private fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = DepositStatementAdapter()
        recyclerView.adapter = adapter
    }

    override fun showDeposits(list: List<Pair<String, List<DepositStatementItem>>>) {
        // On an empty list the adapter keeps its previous rows, which stay hidden behind the empty
        // view.
        if (list.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            adapter.setDeposits(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
