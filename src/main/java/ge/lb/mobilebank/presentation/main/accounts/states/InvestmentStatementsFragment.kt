/*
 * Shows an investment's statements grouped under date headers. `newInstance` stores the id in the
 * arguments, and `onViewCreated` attaches the presenter and installs the list adapter. The
 * presenter later calls `showStatements` with the loaded groups, which toggles between the list
 * and a no-data text.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R

import kotlinx.android.synthetic.main.fragment_investment_statements.*

class InvestmentStatementsFragment : BaseFragment2<InvestmentStatementsPresenter>(),
    InvestmentStatementsView {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        initViews()
    }


    private fun initViews() {
        rcvDeposits.layoutManager = LinearLayoutManager(activity)
        rcvDeposits.adapter = InvestmentStatementsRVAdapter()
    }

    // An empty list hides the list and shows the no-data text, leaving the adapter's earlier items
    // in place. A non-empty list replaces them all. The cast relies on `initViews` having
    // installed this adapter before any call.
    override fun showStatements(statements: List<Pair<String, List<DepositStatementRenderer>>>) {
        if (statements.isEmpty()) {
            rcvDeposits.visibility = GONE
            txvNoData.visibility = VISIBLE
        } else {
            rcvDeposits.visibility = VISIBLE
            txvNoData.visibility = GONE
            (rcvDeposits.adapter as InvestmentStatementsRVAdapter).setDeposits(
                statements
            )
        }
    }

    companion object {
        fun newInstance(
            id: Long
        ): InvestmentStatementsFragment {
            val fragment = InvestmentStatementsFragment()
            val bundle = Bundle()
            // This key must match the one `InvestmentArgsHelper.getInvestmentId` reads back.
            bundle.putLong("investment_id", id)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_investment_statements

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
