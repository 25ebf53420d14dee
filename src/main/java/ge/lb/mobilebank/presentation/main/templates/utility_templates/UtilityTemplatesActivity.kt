/*
 * Shows the user's saved utility-bill templates, lets them filter the list by search text and
 * tags, select several for payment, and manage each template or tag from popup menus. User actions
 * go to UtilityTemplatesPresenter. The presenter answers through the UtilityTemplatesView
 * overrides, which fill TemplateAdapter and TagAdapter and switch between the list, the two
 * empty-state panels and the selection controls. Selection is counted both from the adapter and
 * from presenter.templates, and showSelectionCount rebuilds the toolbar title, pay button and
 * balance line whenever it changes. Search text passes through a debounced Flowable before
 * reaching the presenter. Child screens started with request codes 1, 102, 103 or 104 trigger a
 * template reload when they return RESULT_OK.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.resetToolbarAndMenu
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.helper.showTitledDialog
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsActivity
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UtilityTemplatesActivity : BaseActivity<UtilityTemplatesPresenter>(), UtilityTemplatesView , HasAndroidInjector {

    /**
     * Filled by Dagger and handed out by androidInjector(), which is where Dagger's Android
     * injection looks up the injector for fragments hosted in this activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * The four function references let the adapter report a row tap, a change in selection, a
     * request for a row's menu and a trust status value to show.
     */
    private val templateAdapter = TemplateAdapter(
            ::onTemplateClick,
            ::onSelectionChanged,
            ::showTemplateMenu,
            ::showTrustStatus
    )

    /**
     * A change in tag selection goes to updateSelectionCount, which reruns the presenter's filter.
     * A menu request goes to showTagMenu.
     */
    private val tagAdapter = TagAdapter(
            ::updateSelectionCount,
            ::showTagMenu
            )

    /**
     * Assigned in onCreateOptionsMenu and disposed in onDestroy, so the search listener's stream
     * does not outlive the activity.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Set to true only by lockTemplates and never set back in this class. Once it is true,
     * showTemplates hides the loader and then ignores every later list.
     */
    private var templatesLocked = false

    companion object {
        /**
         * The four extras are written under fixed keys. "need_download" is read back from the
         * intent in openTemplates, so the key strings must stay in step with that read.
         */
        fun start(context: Context, from: AccountModel? = null, isAutomatic: Boolean = false, needDownload: Boolean = false, trustStatus: Boolean = false) {
            val intent = Intent(context, UtilityTemplatesActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("is_automatic_payment", isAutomatic)
            intent.putExtra("need_download", needDownload)
            intent.putExtra("trust_status_update", trustStatus)

            context.startActivity(intent)
        }

    }

    /*------------------------------ from view ---------------------------------------------------*/

    override fun showTemplates(templates: List<UtilityTemplateViewModel>,
                               isSelectionMode: Boolean) {
        // The loader is hidden before the lock check, so it also disappears when templatesLocked
        // ignores the incoming list.
        findViewById<ProgressBar>(R.id.pb_utility_bills_template_loader).visibility =
                View.GONE
        if (templatesLocked) return
        if (templates.isNotEmpty()) {
            // The presenter's current local mode is passed to the adapter before the new
            // templates.
            templateAdapter.setLocalMode(presenter.localTemplatesMode)
            templateAdapter.setTemplates(templates)
            findViewById<RecyclerView>(R.id.rv_utility_template_list).visibility = View.VISIBLE
            findViewById<View>(R.id.fl_utility_bills_template_no_filter_result).visibility =
                    View.GONE
            findViewById<View>(R.id.fl_utility_bills_template_no_data).visibility = View.GONE
            // The select-all checkbox and its label appear only in selection mode. The checkbox
            // state is copied from the adapter, so it is ticked only when every template is
            // selected.
            if (isSelectionMode) {
                findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).visibility =
                        View.VISIBLE
                findViewById<TextView>(R.id.tv_utility_template_select_all).visibility = View.VISIBLE
                findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).isChecked =
                        templateAdapter.isAllSelected()
            } else {
                findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).visibility =
                        View.GONE
                findViewById<TextView>(R.id.tv_utility_template_select_all).visibility = View.GONE
            }
        } else {
            // An empty result shows one of two panels. With query "" and no tag selected, the user
            // has no templates, so the no-data panel is shown. With query "wat" or any tag
            // selected, the filter matched nothing, so the no-filter-result panel is shown. Both
            // cases clear the adapter.
            if (presenter.searchQuery == "" && tagAdapter.getSelectedItems().isEmpty()) {
                findViewById<RecyclerView>(R.id.rv_utility_template_list).visibility = View.GONE
                findViewById<View>(R.id.fl_utility_bills_template_no_filter_result).visibility =
                        View.GONE
                findViewById<View>(R.id.fl_utility_bills_template_no_data).visibility =
                        View.VISIBLE
                findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).visibility =
                        View.GONE
                findViewById<TextView>(R.id.tv_utility_template_select_all).visibility = View.GONE
                templateAdapter.clearTemplates()
            } else {
                findViewById<RecyclerView>(R.id.rv_utility_template_list).visibility = View.GONE
                findViewById<View>(R.id.fl_utility_bills_template_no_filter_result).visibility =
                        View.VISIBLE
                findViewById<View>(R.id.fl_utility_bills_template_no_data).visibility = View.GONE
                findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).visibility =
                        View.GONE
                findViewById<TextView>(R.id.tv_utility_template_select_all).visibility = View.GONE
                templateAdapter.clearTemplates()
            }
        }
        // This runs after both branches because the selection-mode branch above may have made the
        // select-all controls visible. Local mode must never show them.
        if (presenter.localTemplatesMode) {
            hideTemplateControls()
        }
    }

    override fun showTags(
            tags: List<TagViewModel>
    ) {
        // The "unsorted" entry is appended after the real tags, so it is always the last item and
        // carries id -1, which showTagMenu ignores.
        tagAdapter.setItems(tags)
        tagAdapter.addItem(TagViewModel(TagModel(-1, getString(R.string.unsorted)), false))
        val layoutManager = (findViewById<RecyclerView>(R.id.rv_tags).layoutManager as LinearLayoutManager)

        // With no real tags the strip holds only the "unsorted" item. A reversed horizontal
        // LinearLayoutManager lays items out from the end edge, so that single item sits at the
        // far side.
        layoutManager.reverseLayout = tags.isEmpty()
        templateAdapter.notifyDataSetChanged()

        (findViewById<RecyclerView>(R.id.rv_tags).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                0
        )

    }

    override fun setSelectAllChecked(isChecked: Boolean) {
        findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).isChecked = isChecked

    }

    override fun showSelectionCount(
            count: Int
    ) {


        // The title comes from the if-expression. A count of 0 leaves selection mode: the toolbar
        // is reset, the pay button and balance line are hidden, and the title depends on local
        // mode. Any other count shows the pay button and a title built from the count.
        title = if (count == 0) {
            resetToolbarAndMenu(findViewById(R.id.toolbar), true)
            findViewById<Button>(R.id.btn_utility_template_pay).visibility = View.GONE
            findViewById<TextView>(R.id.tv_balance).visibility = View.GONE
            if (presenter.localTemplatesMode) getString(R.string.choose_template) else getString(
                    R.string.pay_bill_text
            )
        } else {
            resetToolbarAndMenu(findViewById(R.id.toolbar), false)

            findViewById<Button>(R.id.btn_utility_template_pay).visibility = View.VISIBLE

            val templates = templateAdapter.getSelectedTemplates()
            // True when at least one selected template has exactly one amount and that amount is
            // above zero. For example, a selection with amounts [12.5] and [4.0, 6.0] is true,
            // while [-3.0] and [] alone are false. Only when it is true is the summed balance line
            // shown.
            val balanceSum = templates.firstOrNull { it.template.amounts != null && it.template.amounts!!.size == 1 && it.template.amounts!!.first() > 0.0 } != null
            if (balanceSum) {
                // Each selected template adds its single amount to the sum. A negative first
                // amount or more than one amount adds 0.0. For example, amounts [12.5], [-3.0] and
                // [4.0, 6.0] give 12.5. A template with amounts null or empty adds 0.0.
                findViewById<TextView>(R.id.tv_balance).text = String.format(
                        getString(R.string.tag_sum_text),
                        (templates.map { if ((it.template.amounts?.getOrNull(0) ?: 0.0) < 0) 0.0 else if ((it.template.amounts?.size ?: 0) > 1) 0.0 else it.template.amounts?.getOrNull(
                                0
                        ) }.sumByDouble { it ?: 0.0 }).formatAmount(2)
                )
                findViewById<TextView>(R.id.tv_balance).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_balance).visibility = View.GONE
            }

            // For a count of 3, the string "3" is formatted into R.string.selected_ and becomes
            // the title.
            String.format(getString(R.string.selected_), "$count")
        }
        // Runs in both branches, so the select-all tick follows every change to the selection
        // count.
        findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).isChecked =
                templateAdapter.isAllSelected()
    }

    override fun openPayment(
            utilityOrderIds: List<Int>,
            from: AccountModel?,
            isAutomatic: Boolean,
            needDownload: Boolean,
            providerTrusted: Boolean
    ) {
        // There are four routes. Automatic payments go to the direct-debit screens and finish this
        // activity. Ordinary payments go to the utility screens and leave this activity on the
        // back stack. In both cases a null source account sends the user to account selection
        // first.
        if (isAutomatic) {
            //if from is null show account select
            if (from == null) {
                // The account picker receives the order ids so the chosen account can be paired
                // with them later. It is told the flow is "DIRECT_DEBET".
                SelectAccountActivity.start(
                        this, "DIRECT_DEBET", true, orderIds = utilityOrderIds)
                finish()
            } else {
                PayDirectDebitActivity.start(this, from, utilityOrderIds)
                finish()
            }
        } else {
            // The trust flag goes to both the account picker and the payment screen, so it
            // survives the account-selection step.
            if (from == null) {
                SelectAccountActivity.start(
                        this,
                        "TRN_UTILITY",
                        true,
                        orderIds = utilityOrderIds,
                        isUtilityProviderTrusted = providerTrusted
                )
            } else {
                PayUtilityActivity.start(
                        this,
                        from,
                        utilityOrderIds,
                        providerTrusted
                )
            }
        }

    }

    override fun openCreateTemplate(selectedIds: Set<Int>) {
        CreateUtilityTemplateActivity.start(this, selectedIds)
    }

    /**
     * Hides the select-all checkbox, its label and the pay button together.
     */
    override fun hideTemplateControls() {
        findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).visibility = View.GONE
        findViewById<TextView>(R.id.tv_utility_template_select_all).visibility = View.GONE
        findViewById<Button>(R.id.btn_utility_template_pay).visibility = View.GONE
    }

    override fun removeTemplate(templateId: Int) {
        templateAdapter.removeTemplate(templateId)
    }

    override fun getSelectedTags(): List<TagViewModel> {
        return tagAdapter.getSelectedItems()
    }

    override fun showTagsLoading(
            isLoading: Boolean
    ) {
        if (isLoading) {
            findViewById<ProgressBar>(R.id.pb_tags).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_tags).visibility = View.GONE
        } else {
            findViewById<ProgressBar>(R.id.pb_tags).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_tags).visibility = View.VISIBLE
        }
    }

    override fun showInfoText(isVisible: Boolean) {
        if (isVisible) {
            findViewById<TextView>(R.id.tv_info_text).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_info_text).visibility = View.GONE
        }
    }

    /**
     * Besides setting the flag that makes showTemplates ignore new lists, it hides the list and
     * both empty-state panels, leaving the template area blank.
     */
    override fun lockTemplates() {
        templatesLocked = true
        findViewById<Button>(R.id.btn_utility_template_pay).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_utility_template_list).visibility = View.GONE
        findViewById<View>(R.id.fl_utility_bills_template_no_filter_result).visibility = View.GONE
        findViewById<View>(R.id.fl_utility_bills_template_no_data).visibility = View.GONE
    }

    /*-----------------------open template menu and do operations with them--------------------*/

    private fun onTemplateClick(
            utilityTemplateModel: UtilityTemplateViewModel
    ) {
        presenter.openTemplate(utilityTemplateModel)
    }

    /**
     * Status 1 shows the pending-trust message and status 2 the trusted message. Any other value
     * shows nothing.
     */
    private fun showTrustStatus(
            status: Int
    ) {
        when (status) {
            1 -> showMessageDialog(getString(R.string.trust_status_pending_message))
            2 -> showMessageDialog(getString(R.string.trusted_status_message))
        }

    }

    private fun showTemplateMenu(
            utilityTemplateModel: UtilityTemplateViewModel
    ) {
        // show() comes before the findViewById calls because an AlertDialog installs its content
        // view when shown. Looking the views up earlier would return null and the !! below would
        // throw.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
                .setView(R.layout.layout_utility_context_menu)
                .create()
        dialog.show()


        // The menu is dismissed right away while the confirmation stays open. Deletion happens
        // only if the user picks "yes" there, and the provider name becomes the confirmation's
        // title.
        dialog.findViewById<TextView>(R.id.tv_delete_template)!!.setOnClickListener {
            val message = this.getString(R.string.delete_template_warning_text)
            showTitledDialog(
                    
                    message,
                    { _, _ ->
                        presenter.deleteTemplate(utilityTemplateModel)

                    }, null, R.string.yes, R.string.no, utilityTemplateModel.template.providerName)
            dialog.dismiss()


        }
        // A template that already has tags gets "change tag" wording, and the remove option and
        // its divider are shown. The remove-tag confirmation dismisses the menu only after "yes".
        if (!utilityTemplateModel.template.tags.isEmpty()) {
            dialog.findViewById<TextView>(R.id.tv_set_tag)!!.text = getString(R.string.change_tag)
            dialog.findViewById<TextView>(R.id.tv_remove_tag)!!.visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.v_tag_divider)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tv_remove_tag)!!.setOnClickListener {
                showConfirmDialog(getString(R.string.remove_tag_confirmation_text), { _, _ ->
                    presenter.removeTag(utilityTemplateModel.template.id)
                    dialog.dismiss()
                }, null, R.string.yes, R.string.no)
            }
        }
        // Request code 103 brings the result back to onActivityResult, which reloads the
        // templates.
        dialog.findViewById<TextView>(R.id.tv_set_tag)!!.setOnClickListener {
            SetTagActivity.start(
                    this,
                    utilityTemplateModel.template.id,
                    103
            )
            dialog.dismiss()

        }


        dialog.findViewById<TextView>(R.id.tv_edit_template)!!.setOnClickListener {
            presenter.editTemplate(utilityTemplateModel.template)
            dialog.dismiss()

        }

        // The trust option is offered only for a row with state 1 whose provider is trusted, and
        // only while no template is selected. trustStatus 0 offers to trust the template, and any
        // other value offers to cancel trust.
        if (utilityTemplateModel.state == 1 && utilityTemplateModel.template.isProviderTrusted) {
            val hasSelected = presenter.templates.any { it.isSelected }
            if (hasSelected)
                dialog.findViewById<ConstraintLayout>(R.id.cl_trust_template)!!.visibility = View.GONE
            else {
                if (utilityTemplateModel.template.trustStatus == 0) {
                    dialog.findViewById<ConstraintLayout>(R.id.cl_trust_template)!!.visibility = View.VISIBLE
                    dialog.findViewById<TextView>(R.id.tv_trust_template)!!.text =
                            getString(R.string.trusted_template_text)
                } else {
                    dialog.findViewById<ConstraintLayout>(R.id.cl_trust_template)!!.visibility = View.VISIBLE
                    dialog.findViewById<TextView>(R.id.tv_trust_template)!!.text =
                            getString(R.string.trusted_template_cancel_text)
                }
            }
        } else {
            dialog.findViewById<ConstraintLayout>(R.id.cl_trust_template)!!.visibility = View.GONE
        }
        // The listener is attached even when the row is hidden. The message picks trust or
        // remove-trust wording by the same trustStatus 0 test as the label above.
        dialog.findViewById<TextView>(R.id.tv_trust_template)!!.setOnClickListener {
            //show dialog with info and if click continue send request to set trust status
            val message = if (utilityTemplateModel.template.trustStatus == 0) getString(
                    R.string.trust_template_message
            ) else getString(R.string.remove_trust_template_message)
            showHtmlDialog(
                    message, { _, _ ->
                presenter.updateTrustStatus(utilityTemplateModel.template.id)
                dialog.dismiss()
            }, positiveTextRes = R.string.continue_, negativeTextRes = R.string.close
            )
        }
        // Editing is hidden when the presenter reports the template as not editable, together with
        // its divider so no empty gap is left.
        if (!presenter.isEditable(utilityTemplateModel)) {
            dialog.findViewById<TextView>(R.id.tv_edit_template)!!.visibility = View.GONE
            dialog.findViewById<View>(R.id.v_template_divider)!!.visibility = View.GONE

        }

    }


    private fun onSelectionChanged(
            size: Int
    ) {
        // The count is taken from presenter.templates rather than from the adapter's selection.
        val count = presenter.templates.filter { it.isSelected }.size
        showSelectionCount(count)
    }

    override fun showTransferShortcut(
            name: String
    ) {
        super.showTransferShortcut(name)
    }

    private fun updateSelectionCount() {
        // Rerunning the current query reapplies the filter with the newly selected tags before the
        // selection is counted again.
        presenter.onSearchQueryChanged(presenter.searchQuery)
        val size = presenter.templates.filter { it.isSelected }.size
        showSelectionCount(size)
    }

    private fun onSelectAllToggled() {
        // Both the checkbox and its text label call this. It selects or clears every row according
        // to the checkbox's current checked state.
        templateAdapter.selectAll(findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).isChecked)
    }

    /*----------------------------on back pressed remove selection and go back------------------*/
    override fun onBackPressed() {
        // While templates are selected, the first back press only leaves selection mode and
        // restores the default title. A second press leaves the screen.
        if (templateAdapter.getSelectedCount() > 0) {
            templateAdapter.exitSelectionMode()
            showSelectionCount(0)

        } else {
            super.onBackPressed()
        }
    }


    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }


    /*------------------create activity operations-----------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews runs before presenter.attach, so the adapters and listeners are in place
        // before the presenter can push data through the view callbacks.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utility_templates)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupViews()

        registerForContextMenu(findViewById(R.id.rv_utility_template_list))


        presenter.attach(this)


    }

    private fun setupViews() {
        findViewById<FloatingActionButton>(R.id.f_utility_template_add).visibility = View.VISIBLE
        // Change animations are turned off on both lists so a rebound row, such as one toggling
        // its selection, is not cross-faded.
        findViewById<RecyclerView>(R.id.rv_utility_template_list).layoutManager = LinearLayoutManager(this)
        (findViewById<RecyclerView>(R.id.rv_utility_template_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        findViewById<RecyclerView>(R.id.rv_utility_template_list).adapter = templateAdapter

        // Pull-to-refresh drops the search query first. clearSearchView only acts when that query
        // is empty. The spinner is stopped as soon as reloadTemplates returns.
        findViewById<SwipeRefreshLayout>(R.id.srl_utility_templates).setOnRefreshListener {
            presenter.searchQuery = ""
            clearSearchView()
            presenter.reloadTemplates().also {
                findViewById<SwipeRefreshLayout>(R.id.srl_utility_templates).isRefreshing = false
            }
        }
        findViewById<FloatingActionButton>(R.id.f_utility_template_add)
                .setOnClickListener {
                    // The analytics event is logged only while the title equals the pay-bill text,
                    // that is outside local mode and with nothing selected, since
                    // showSelectionCount sets exactly that title.
                    if (title == getString(R.string.pay_bill_text)) {
                        logEvent("app_transfers_to_utility_plusbtn")
                    }
                    presenter.addTemplate()
                }
        // The presenter reads the selection back through getCheckedTemplateIds before payment.
        findViewById<Button>(R.id.btn_utility_template_pay).setOnClickListener {
            presenter.confirmCheckedTemplates()
        }

        findViewById<AppCompatCheckBox>(R.id.cb_utility_template_select_all).setOnClickListener {
            onSelectAllToggled()
        }
        findViewById<TextView>(R.id.tv_utility_template_select_all).setOnClickListener {
            onSelectAllToggled()
        }

        findViewById<ImageView>(R.id.iv_utility_bills_template_icon).setImageResource(R.drawable.ic_utility_2)
        findViewById<TextView>(R.id.tv_utility_bills_template_text).text =
                getString(R.string.add_utility_template_text)

        //setup tags view
        findViewById<RecyclerView>(R.id.rv_tags).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_tags).adapter = tagAdapter
        (findViewById<RecyclerView>(R.id.rv_tags).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        findViewById<ImageView>(R.id.btn_info).setOnClickListener {
            TagDetailsActivity.start(this, requestCode = 102)
        }

    }

    fun clearSearchView() {
        // Acts only when the presenter's query is already empty. The text is reset without
        // submitting, and focus is dropped so the keyboard closes.
        if (presenter.searchQuery.isEmpty()) {
            val searchView = searchItem?.actionView as SearchView
            searchView.setQuery("", false)
            searchView.clearFocus()
        }
    }

    override fun onCreateOptionsMenu(
            menu: Menu
    ): Boolean {
        val ret = super.onCreateOptionsMenu(menu)
        val searchMenuItem = menu.findItem(R.id.menu_search)
        val searchView = searchMenuItem?.actionView as SearchView




        // Every text change is pushed into the stream, and LATEST keeps only the newest when the
        // consumer lags. debounce waits 250 ms of quiet, so typing "gas" quickly emits only "gas".
        // debounce's timer runs off the main thread, so observeOn brings the result back before
        // touching the presenter.
        searchSubscription = Flowable.create<String>(
                { bindSearchQuery(searchView, it) }, BackpressureStrategy.LATEST
        )
                .debounce(
                        250L,
                        TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSearchQuery(it) }



        return ret
    }


    override fun onDestroy() {
        // Disposing stops the debounced stream so no query reaches the presenter after
        // destruction.
        searchSubscription?.dispose()
        super.onDestroy()
    }

    private fun bindSearchQuery(
            searchQueryView: SearchView,
            subscriber: FlowableEmitter<String>
    ) {
        // Both submit and every keystroke feed the emitter. Returning false leaves SearchView's
        // own handling in place.
        searchQueryView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(
                    s: String?
            ): Boolean {
                subscriber.onNext(s!!)
                return false
            }

            override fun onQueryTextChange(
                    s: String?
            ): Boolean {
                subscriber.onNext(s!!)
                return false
            }
        })
    }

    override fun clearSelection() {
        (templateAdapter).clearSelection()
    }

    override fun resetTags() {
        (tagAdapter).clearItems()
    }

    private fun onSearchQuery(
            query: String
    ) {
        // A query is forwarded only while the template adapter's getClickCount() is 0. Otherwise
        // the debounced text is dropped.
        if (templateAdapter.getClickCount() == 0) presenter.onSearchQueryChanged(query)
    }

    override fun getCheckedTemplateIds(): ArrayList<Int> {
        return templateAdapter.getSelectedIds()
    }

    /*----------on prepare menu options add remove search options---------------------------------*/

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Delete appears only with a selection. Search appears only with no selection and at least
        // one row in the adapter, so the two are never visible together.
        menu.findItem(R.id.menu_delete).isVisible = templateAdapter.getSelectedCount() > 0
        val searchMenuItem = menu.findItem(R.id.menu_search)
        searchMenuItem.isVisible = templateAdapter.getSelectedCount() == 0 && templateAdapter.itemCount > 0
        val searchView = searchMenuItem.actionView as SearchView

        // With a stored query and no selection, the search field is expanded and refilled without
        // submitting. This restores it each time the menu is prepared. An empty query collapses it
        // to its icon.
        if (presenter.searchQuery.isEmpty()) {
            searchView.isIconified = true
        } else {
            if ((templateAdapter).getSelectedCount() == 0) {
                searchMenuItem.expandActionView()
                searchView.setQuery(presenter.searchQuery, false)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(
            item: MenuItem
    ): Boolean {
        // Bulk delete asks for confirmation first. presenter.deleteTemplates then works from the
        // current selection.
        if (item.itemId == R.id.menu_delete) {
            val message = this.getString(R.string.delete_template_warning_text)
            showTitledDialog(message, { _, _ ->
                presenter.deleteTemplates()
            }, null, R.string.yes, R.string.no)

        } else super.onOptionsItemSelected(item)
        return true
    }


    override fun showProviderBalance(
            balanceModel: ProviderBalanceResponse
    ) {
        templateAdapter.setProviderBalance(balanceModel)
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK reloads. For code 104, from the approve-trust screen, the trust status is
        // set before the reload so the list shows it.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> presenter.reloadTemplates()
                102 -> presenter.reloadTemplates()
                103 -> presenter.reloadTemplates()
                104 -> {
                    presenter.setTrustStatus()
                    presenter.reloadTemplates()
                }
            }
        }
    }

    override fun showNoTags(show: Boolean) {}

    /**
     * The localTemplatesMode value takes openPayment's isAutomatic slot, so true goes through the
     * direct-debit branch. The download flag comes from the starting intent, defaulting to false.
     */
    override fun openTemplates(ids: List<Int>, account: AccountModel?, localTemplatesMode: Boolean) =
        openPayment(ids, account, localTemplatesMode, intent.getBooleanExtra("need_download", false))

    /**
     * Editing always passes false for the download flag, and trustRequired becomes the
     * providerTrusted flag given to the payment screens.
     */
    override fun openEditTemplate(ids: List<Int>, account: AccountModel?, localTemplatesMode: Boolean, trustRequired: Boolean) =
        openPayment(ids, account, localTemplatesMode, false, trustRequired)

    override fun highlightProviders(providerIds: Set<Int>?) = templateAdapter.highlightProviders(providerIds)

    override fun scrollToPosition(position: Int) =
        findViewById<RecyclerView>(R.id.rv_utility_template_list).scrollToPosition(position)

    /**
     * The empty message reuses the trust-success bottom sheet.
     */
    override fun showEmptyMessage() = showTrustSuccess()

    /**
     * Local mode shows the choose-template title and hides the selection and pay controls.
     */
    override fun setupLocalTemplatesMode() {
        title = getString(R.string.choose_template)
        hideTemplateControls()
    }

    override fun showNoDebts(show: Boolean) = showInfoText(show)

    override fun onBalanceLoaded(balance: ProviderBalanceResponse) = showProviderBalance(balance)

    override fun showBalancesError() = templateAdapter.notifyDataSetChanged()

    override fun onTagRemoved(templateId: Int) = presenter.reloadTemplates()

    override fun showTrustConfirmation(templateId: Int) = openApproveTrust(templateId)

    override fun openApproveTrust(providerId: Int) {


        // Request code 104 makes onActivityResult set the trust status and reload on RESULT_OK.
        UtilityApproveTrustActivity.startForResult(this, providerId, 104)
    }

    override fun showTrustSuccess() {

        // Reuses the bottom_sheet_reset_pin_success layout with its header hidden and the trust
        // message swapped in. Because cancelling is off, only its button closes it.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_reset_pin_success, null)
        val dialog = BottomSheetDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_header)!!.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.trust_status_success_message)
        dialog.findViewById<TextView>(R.id.tv_back_2_login_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showTagMenu(tagViewModel: TagViewModel) {
        // -1 is the built-in "unsorted" tag, which has no menu
        if (tagViewModel.tagModel.id == -1) return

        // Editing a tag opens TagDetailsActivity with request code 102, so a RESULT_OK return
        // reloads the templates.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
                .setView(R.layout.layout_tags_context_menu)
                .create()
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_edit_tag)!!.setOnClickListener {
            TagDetailsActivity.start(this, tagViewModel.tagModel, 102)
            dialog.dismiss()
        }
        // The view id shared with the template menu is the tag delete option here. The menu closes
        // at once, and the tag is deleted only after "yes".
        dialog.findViewById<TextView>(R.id.tv_delete_template)!!.setOnClickListener {
            val message = getString(R.string.tag_delete_confirm_text)
            showTitledDialog(message, { _, _ ->
                presenter.deleteTag(tagViewModel.tagModel.id)

            }, null, R.string.yes, R.string.no)
            dialog.dismiss()
        }


    }
}
