/*
 * Shows one tab of budget templates as a selectable list, while TemplatesPresenter loads and
 * filters the data and pushes the result back through showTemplates. The "myself" flag written by
 * newInstance marks which tab this fragment is. A local broadcast receiver, registered from
 * onAttach to onDetach, turns delete, unselect and keyword messages into calls on the presenter or
 * the adapter. Tapping a row opens account selection for that template, and selection changes are
 * forwarded to the presenter by position.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.budget_templates.adapter.BudgetTemplateAdapter

import kotlinx.android.synthetic.main.fragment_templates_list.*

class TemplatesFragment : BaseFragment2<TemplatesPresenter>(), TemplatesView {

    companion object Factory {
        /**
         * Stores the flag under "myself", the key that TemplateArguments.isMyself reads; with no
         * argument it builds the "for other" fragment.
         */
        fun newInstance(isMyself: Boolean = false): TemplatesFragment {
            val fragment = TemplatesFragment()
            val arguments = Bundle()
            arguments.putBoolean("myself", isMyself)
            fragment.arguments = arguments
            return fragment
        }
    }

    // The adapter is created with the fragment, so it already exists when showTemplates runs;
    // clicks pass the template and selection changes pass an Int position.
    private val adapter: BudgetTemplateAdapter = BudgetTemplateAdapter(
        clickListener = { openSelectAccount(it) },
        selectedListener = { onPaySelected(it) }
    )

    private val templates = ArrayList<TemplateModel>()

    private fun openSelectAccount(template: TemplateModel) {
        // Starts account selection with the fixed code "TRN_TREASURE" and the clicked template as
        // receiver; requireActivity throws if the fragment is detached.
        SelectAccountActivity.Launcher.start(activityResultCaller = requireActivity(),
                                              code = "TRN_TREASURE",
                                              receiverAccount = template)
    }

    private fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // Pull-to-refresh only asks the navigator, through presenter.reload, to load again, and
        // the spinner is turned off at once instead of waiting for data.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.reload()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getSelectedIds(): ArrayList<Int> {
        return adapter.getSelectedItemIds()
    }

    // There are three states: an empty result with no keyword shows llNoTemplates, an empty result
    // with a keyword shows llNoTemplatesSearch, and anything else shows the list. On an empty
    // result the adapter keeps its old items but is hidden.
    override fun showTemplates(templates: List<TemplateModel>) {
        this.templates.clear()
        if (templates.isEmpty()) {
            if (presenter.keyword.isEmpty()) {
                llNoTemplatesSearch.visibility = View.GONE
                recyclerView.visibility = View.GONE
                llNoTemplates.visibility = View.VISIBLE
            } else if (templates.isEmpty() && presenter.keyword.isNotEmpty()) {
                llNoTemplatesSearch.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                llNoTemplates.visibility = View.GONE
            }
        } else {
            this.templates.addAll(templates)
            adapter.setItems(templates)
            recyclerView.visibility = View.VISIBLE
            llNoTemplates.visibility = View.GONE
            llNoTemplatesSearch.visibility = View.GONE
        }
    }

    fun onPaySelected(position: Int) {
        presenter.onPaySelected(position)
    }

    // The presenter is attached only after the layout views exist, because showTemplates and
    // initViews both touch them.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attach(this)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The action string must match the one used by whoever sends the delete, unselect and
        // keyword broadcasts.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION"))
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters with the same receiver instance, so messages stop reaching a detached
        // fragment.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
    }

    override fun layoutId() = R.layout.fragment_templates_list

    // Handles delete, unselect and keyword broadcasts
    private val receiver = object : BroadcastReceiver() {
        // Each extra is checked on its own, so one intent can carry several commands, handled as
        // delete, then unselect, then search; a "keyword" key with a null value searches for "".
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras?.getBoolean("delete", false) == true) {
                presenter.deleteSelectedTemplates()
            }
            if (intent.extras?.getBoolean("unselect", false) == true) {
                adapter.clearSelection()
            }
            if (intent.extras?.containsKey("keyword") == true) {
                presenter.search(intent.extras?.getString("keyword") ?: "")
            }
        }
    }
}
