/*
 * Shows the client's remittance templates from TemplatesPresenter in a RemittanceTemplatesAdapter
 * list with pull-to-refresh, a debounced search box and multi-selection. The adapter's selection
 * count is the shared state: it decides whether search text reaches the presenter and which menu
 * items (add, edit, delete) are visible, and every selection change invalidates the menu so the
 * count is read again. Starting a new transfer goes through an account picker launched with
 * request code 88, whose result comes back in onActivityResult; a result for code 90 reloads the
 * templates. The presenter must be attached before initViews runs, because initViews immediately
 * asks it to load.
 */
package ge.lb.mobilebank.presentation.main.remittance.request

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feature.base.BaseFragment2

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RemittanceRecipientActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import java.util.concurrent.TimeUnit

class RemittanceTemplatesFragment : BaseFragment2<TemplatesPresenter>(), TemplatesView {

    companion object {
        /**
         * The flag goes into the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(needDownload: Boolean = false): RemittanceTemplatesFragment {
            val fragment = RemittanceTemplatesFragment()
            val args = Bundle()
            args.putBoolean("need_download", needDownload)
            fragment.arguments = args
            return fragment
        }
    }

    // Holds search query subscription to dispose in case of fragment destruction.
    private var searchSubscription: Disposable? = null

    // templates list will be displayed using adapter binding and unbinding.
    private val templatesAdapter =
        RemittanceTemplatesAdapter({ presenter.selectTemplate(it) }, { onSelectionChanged(it) })

    /**
     * The first load is started before the list is wired; pull-to-refresh repeats the same
     * onRetryClicked call.
     */
    private fun initViews() {
        presenter.onRetryClicked()
        with(requireView()) {
            findViewById<RecyclerView>(R.id.rvTemplates).layoutManager = LinearLayoutManager(requireContext())
            findViewById<RecyclerView>(R.id.rvTemplates).adapter = templatesAdapter
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { presenter.onRetryClicked() }
            findViewById<AppCompatButton>(R.id.btnAddRemittance).setOnClickListener { presenter.clearSelectedTemplate() }
        }
        setupSearch()
    }

    //called when template selection changes.
    private fun onSelectionChanged(position: Int) {
        // Invalidating the menu makes onPrepareOptionsMenu run again and re-read the new selected
        // count.
        ActivityCompat.invalidateOptionsMenu(activity)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearch() {
        requireView().findViewById<SearchView>(R.id.searchView).findViewById<EditText>(R.id.search_src_text).apply {
            typeface = this@RemittanceTemplatesFragment.context?.let { ResourcesCompat.getFont(it, R.font.liberty_nus_medium) }
            // getDimensionPixelSize already returns pixels, so the size is applied as
            // COMPLEX_UNIT_PX to avoid a second density scaling.
            this@RemittanceTemplatesFragment.context?.resources?.let { res ->
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    res.getDimensionPixelSize(R.dimen.small_text_size).toFloat()
                )
            }
        }

        // Bridges SearchView callbacks into a stream: LATEST keeps only the newest pending query,
        // and debounce(250 ms) means typing "abc" quickly yields one call with "abc". observeOn
        // moves delivery back to the main thread, because debounce emits on a computation
        // scheduler. Returning false from both listener methods keeps the SearchView's default
        // handling.
        searchSubscription = Flowable.create<String>({ emitter ->
            requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    emitter.onNext(newText!!)
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    emitter.onNext(query!!)
                    return false
                }

            })
        }, BackpressureStrategy.LATEST)
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                //search is only enabled when no template is selected.
                if (templatesAdapter.getSelectedCount() == 0) {
                    // Text typed while a template is selected is dropped, not replayed once the
                    // selection clears.
                    presenter.onKeywordChanged(text)
                }
            }
    }

    override fun layoutId() = R.layout.fragment_remittance_templates

    override fun getDownloadState(): RemittanceScreenState {
        // The host must be RemittanceActivity, whose presenter serves as the screen state; any
        // other host throws ClassCastException here.
        return (requireActivity() as RemittanceActivity).getPresenter()
    }

    override fun hideLoading() {
        // The swipe-refresh spinner doubles as the loading indicator for every load, not only
        // pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun showLoadError() {
        requireView().findViewById<View>(R.id.errorView).visibility = View.VISIBLE
        // INVISIBLE keeps the list's layout space while the error view covers it; the empty view
        // is removed entirely.
        requireView().findViewById<RecyclerView>(R.id.rvTemplates).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
    }

    override fun showTemplates(list: List<RemittanceTemplateModel>) {
        requireView().findViewById<View>(R.id.errorView).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvTemplates).apply {
            visibility = View.VISIBLE
            (adapter as RemittanceTemplatesAdapter).setItems(list)
        }
        // An empty list shows the empty view over the (visible but empty) list.
        requireView().findViewById<View>(R.id.emptyView).visibility =
            if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun getSelectedIds(): List<Int> = templatesAdapter.getSelectedItemIds()

    override fun clearSelection() {
        // Opens the account picker with request code 88; the chosen account arrives in
        // onActivityResult.
        SelectAccountActivity.start(this, "MT_SEND", false, 88)
    }

    override fun onTemplatesChanged() {
        // Selection is cleared after the list changes so stale positions do not stay marked, and
        // the menu is refreshed to match.
        templatesAdapter.clearSelection()
        ActivityCompat.invalidateOptionsMenu(activity)
    }

    override fun openTransfer(accountModel: AccountModel, model: RemittanceTemplateModel?) {
        // A detached fragment has no context, so the transfer screen is simply not opened.
        context?.let {
            CreateRemittanceActivity.start(it, accountModel, model)
        }
    }

    override fun showSelectedTemplate(template: RemittanceTemplateModel) {
        activity?.let { RemittanceRecipientActivity.startEdit(it, template) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach must come before initViews, which calls presenter.onRetryClicked;
        // setHasOptionsMenu enables the menu callbacks below.
        presenter.attach(this)
        setHasOptionsMenu(true)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen hides the keyboard and drops search focus so they do not reappear on
        // return.
        hideKeyboard()
        requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Example: 0 selected shows only add; 1 shows delete and edit; 2 or more show only delete.
        menu.findItem(R.id.menu_delete).isVisible = templatesAdapter.getSelectedCount() > 0
        menu.findItem(R.id.menu_edit).isVisible = templatesAdapter.getSelectedCount() == 1
        menu.findItem(R.id.addRemittance).isVisible = templatesAdapter.getSelectedCount() == 0
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addRemittance -> presenter.clearSelectedTemplate()
            // Deletion waits for confirmation: only the yes button runs deleteSelectedTemplates,
            // and no passes a null listener.
            R.id.menu_delete -> requireActivity().showConfirmDialog(getString(R.string.delete_template_warning_text),
                DialogInterface.OnClickListener { _, _ -> presenter.deleteSelectedTemplates() }, null, R.string.yes, R.string.no)
            R.id.menu_edit -> presenter.showSelectedTemplate()
            else -> super.onOptionsItemSelected(item)
        }
        // true is returned for every item, including those handed to super.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, are ignored for both request
        // codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                88 -> {
                    // The picked account is read from the extras under "product" and cast to
                    // AccountModel before being handed to the presenter.
                    presenter.onTransferClicked(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
                }
                90 -> {
                    presenter.resetTemplates()
                }

            }
        }
    }

    override fun onDestroy() {
        // Disposing here ends the debounced search stream so it stops calling the presenter once
        // the fragment is destroyed.
        searchSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * Returns the same adapter instance the list uses, so callers see and change its live
     * selection.
     */
    fun getAdapter(): RemittanceTemplatesAdapter = templatesAdapter
}
