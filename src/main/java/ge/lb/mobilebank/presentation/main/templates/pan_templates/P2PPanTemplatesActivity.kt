/*
 * Shows a list of PAN transfer templates with pull-to-refresh, debounced search, multi-selection,
 * edit, delete and an add-card sheet. The activity is the presenter's view: user actions such as
 * refresh, FAB taps, search text, item taps and delete confirmation go to the presenter, and the
 * presenter calls back into methods like showFilteredTemplates, openTransfer and showEmptyView.
 * Selection state lives in the adapter and decides which menu items are visible and what the
 * toolbar title says. The edit and add screens are started with request code 1005, and an OK
 * result from either one reloads the list.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.presentation.helper.resetToolbarAndMenu
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.addcard.CardType
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferActivity
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateDetailsActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_p2p_pan_templates.*

class P2PPanTemplatesActivity :
    BaseActivity<P2PPanTemplatesPresenter>(),
    P2PPanTemplatesView,
    HasAndroidInjector {

    companion object Navigator {
        /**
         * Both extras are optional, and PanTemplatesModule reads them back under these same keys.
         */
        fun start(context: Context, list: List<P2PCardModel>? = null, model: P2PCardModel? = null) {
            context.startActivity(Intent(context, P2PPanTemplatesActivity::class.java).apply {
                list?.let { putParcelableArrayListExtra("p2p_card_list", it as ArrayList<P2PCardModel>) }
                model?.let { putExtra("p2p_card", it) }
            })
        }
    }

    // The search subscription is created in onCreateOptionsMenu and disposed in onDestroy.
    private var disposable: Disposable? = null

    // A tap sends the tapped template to the presenter, and a change in the selection count
    // updates the toolbar through onSelectionChanged.
    private val adapter = P2PPanTemplatesAdapter(
        clickListener = ::onTemplateSelected,
        selectedListener = ::onSelectionChanged,
    )

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_pan_templates)
        presenter.attach(this)

        setTitle(getString(R.string.choose_template))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupViews()
    }

    private fun setupViews() {
        v_templates_list.layoutManager = LinearLayoutManager(this)
        v_templates_list.adapter = adapter
        v_templates_swipe_refresh.setOnRefreshListener(::onRefresh)
        v_cards_fab.setOnClickListener(::onFabClick)

        v_empty_no_templates_ic.setImageResource(R.drawable.ic_cards_round)
        // The spinner stays on until the presenter calls hideLoading or onTemplatesLoadFinished.
        v_templates_swipe_refresh.isRefreshing = true
    }

    private fun onRefresh() {
        presenter.reload()
    }

    // The FAB only notifies the presenter; the add-card sheet opens in showEmptyView, if the
    // presenter calls it.
    private fun onFabClick(view: View) {
        presenter.showEmptyState()
    }

    // Forwards both submitted and changed query text to the emitter
    private fun bindSearchView(item: MenuItem, emitter: FlowableEmitter<String>) {
        (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                emitter.onNext(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                emitter.onNext(query)
                return false
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_search)
        // Every text change is pushed into a Flowable that keeps only the latest value and emits
        // once there has been 250 ms without typing. So quickly typing "abc" produces one search
        // for "abc", not three. Results are handled on the main thread.
        disposable = Flowable.create(
            FlowableOnSubscribe<String> { bindSearchView(item, it) }, BackpressureStrategy.LATEST
        )
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSearchQuery)
        return true
    }

    // Searching is ignored while templates are being selected
    private fun onSearchQuery(query: String) {
        // A query that arrives while items are selected is dropped, not queued.
        if (adapter.getSelectedCount() == 0) presenter.search(query)
    }

    private fun onTemplateSelected(model: P2PPanTemplateModel) {
        presenter.selectTemplate(model)
    }

    private fun onDeleteConfirmed(di: DialogInterface, which: Int) {
        presenter.onDeleteTemplatesClicked()
    }

    // With no selection, settings and FAQ are shown, and search is shown too when the list has
    // items. With one item selected, edit and delete are shown; with two or more, only delete.
    // Copy is always hidden.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_copy).isVisible = false
        menu.findItem(R.id.menu_settings).isVisible = adapter.getSelectedCount() == 0
        menu.findItem(R.id.menu_faq).isVisible = adapter.getSelectedCount() == 0
        menu.findItem(R.id.menu_edit).isVisible = adapter.getSelectedCount() == 1
        menu.findItem(R.id.menu_delete).isVisible = adapter.getSelectedCount() > 0
        menu.findItem(R.id.menu_search)?.isVisible = adapter.getSelectedCount() == 0 && adapter.itemCount > 0
        val view = menu.findItem(R.id.menu_search).actionView as SearchView
        // An empty stored query collapses the search view. Otherwise, outside selection mode, the
        // view is expanded again and refilled with the stored query, so the search survives menu
        // invalidation. setQuery still fires onQueryTextChange, so the same query reaches the
        // presenter again after the debounce.
        if (presenter.getSearchQuery().isEmpty()) {
            view.isIconified = true
        } else {
            if (adapter.getSelectedCount() == 0) {
                menu.findItem(R.id.menu_search).expandActionView()
                // Clearing focus keeps the keyboard closed while the restored query is shown.
                view.clearFocus()
                view.setQuery(presenter.getSearchQuery(), false)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                // getSelectedItem is safe to use here because onPrepareOptionsMenu shows edit only
                // when exactly one item is selected.
                startActivityForResult(
                    P2PPanTemplateDetailsActivity.createIntent(this, adapter.getSelectedItem()), 1005
                )
            }

            R.id.menu_delete -> {
                // Choosing "yes" calls onDeleteConfirmed, which asks the presenter to delete; the
                // presenter can get the ids from deleteSelectedTemplates.
                showConfirmDialog(
                    
                    getString(R.string.delete_template_warning_text),
                    ::onDeleteConfirmed, null,
                    R.string.yes, R.string.no
                )
            }

            else -> super.onOptionsItemSelected(item)
        }
        // True is returned for every item, including those passed to super, whose result is
        // ignored.
        return true
    }

    override fun onBackPressed() {
        // Back first leaves selection mode. onSelectionChanged(0) is called directly to restore
        // the title and toolbar, and the activity finishes only when nothing is selected.
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection()
            onSelectionChanged(0)
        } else super.onBackPressed()
    }

    override fun hideLoading() {
        v_templates_swipe_refresh.isRefreshing = false
    }

    override fun onTemplatesLoadFinished() = hideLoading()

    // There are three outcomes: a non-empty result shows the list; an empty result with a search
    // query shows the no-results layout; an empty result without a query shows the no-templates
    // layout. Items are set before the check, so an empty result also clears the list.
    override fun showFilteredTemplates(templates: List<P2PPanTemplateModel>) {
        adapter.setItems(templates)
        if (templates.isNotEmpty()) {
            adapter.setItems(templates)
            v_templates_swipe_refresh.isVisible = true
            v_cards_no_filter_results_layout.isVisible = false
            v_cards_no_cards_for_operation_layout.isVisible = false
        } else {
            if (presenter.getSearchQuery() != "") {
                v_templates_swipe_refresh.isVisible = false
                v_cards_no_filter_results_layout.isVisible = true
                v_cards_no_cards_for_operation_layout.isVisible = false
            } else {
                v_templates_swipe_refresh.isVisible = false
                v_cards_no_filter_results_layout.isVisible = false
                v_cards_no_cards_for_operation_layout.isVisible = true
            }
        }
    }

    override fun showEmptyView() {
        // When a card is added, the details screen opens with no template and that card, under
        // request code 1005.
        P2PAddCardFragment.newInstance(CardType.PAN).apply {
            setListener(object : P2PAddCardFragment.OnCardAddedListener {
                override fun onCardAdded(card: P2PCardModel, isNew: Boolean) {
                    this@P2PPanTemplatesActivity.startActivityForResult(
                        P2PPanTemplateDetailsActivity.createIntent(this@P2PPanTemplatesActivity, null, card), 1005
                    )
                }
            })
            show(supportFragmentManager, tag)
        }
    }

    override fun openTransfer(template: P2PPanTemplateModel, list: List<P2PCardModel>?, model: P2PCardModel?) {
        P2PPanTransferActivity.start(
            this, template, list, model
        )
    }

    // Only the adapter's selected ids are returned; nothing is removed here.
    override fun deleteSelectedTemplates(): ArrayList<Int> = adapter.getSelectedItemIds()

    // Any selection hides the keyboard. Counts 0 and 1 both use the choose-template title, and
    // only 0 restores the normal toolbar. A count of 3 sets the title to the selected_ string
    // formatted with "3".
    private fun onSelectionChanged(count: Int) {
        if (count > 0) hideKeyboard()
        when (count) {
            0 -> {
                title = getString(R.string.choose_template)
                resetToolbarAndMenu(toolbar, true)
            }

            1 -> {
                resetToolbarAndMenu(toolbar, false)
                title = getString(R.string.choose_template)
            }

            else -> {
                resetToolbarAndMenu(toolbar, false)
                title = String.format(getString(R.string.selected_), count.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the edit or add screen reloads the list; a cancelled return
        // leaves it as it is.
        if (resultCode == RESULT_OK && requestCode == 1005) presenter.reload()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Disposing before super stops any pending debounced query from reaching the presenter
        // after the activity is destroyed.
        disposable?.dispose()
        super.onDestroy()
    }
}
