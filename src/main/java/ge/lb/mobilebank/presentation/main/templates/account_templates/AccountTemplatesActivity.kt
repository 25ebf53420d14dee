/*
 * Shows the user's saved transfer templates in a list, letting them search, select, copy, edit,
 * delete and start transfers from them. The presenter is attached in onCreate and sends filtered
 * lists back through showFilteredAccounts. The adapter holds the current selection, which sets the
 * toolbar title and which menu items are visible. Search text goes from the SearchView through a
 * debounced Flowable into presenter.searchQuery, but only while nothing is selected. Child screens
 * report back through onActivityResult by request code, and a local broadcast with the refresh
 * extra makes the presenter reload.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feature.base.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.copyToClipboard
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.resetToolbarAndMenu
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.account_templates.adapter.AccountTemplateAdapter
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.IDPhoneTemplateEditActivity
import java.util.concurrent.TimeUnit

class AccountTemplatesActivity : BaseActivity<TemplateListPresenter>(), TemplateListView {

  /**
   * The adapter calls back with a tapped template to start a transfer, and with a number that
   * scrollToPosition turns into the toolbar title.
   */
  private val adapter: AccountTemplateAdapter =
    AccountTemplateAdapter({ openSelectAccount(it) }, { scrollToPosition(it) }, this)

  /**
   * Copy of the last non-empty list shown. It is cleared on every update, so an empty result
   * leaves it empty, and onPrepareOptionsMenu then hides the search item.
   */
  private val transfers = mutableListOf<TransferAccountModel>()
  private var searchDisposable: Disposable? = null
  /**
   * Reacts only to intents that carry the refresh key as an extra; other broadcasts on the same
   * action are ignored.
   */
  private val refreshReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val extras = intent.extras
      if (extras?.containsKey("ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.REFRESH_TEMPLATES") == true) {
        presenter.refreshTemplates()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_account_templates)
    // attach must run before setupViews, which reads presenter.downloadRequired, and before the
    // receiver can call the presenter.
    presenter.attach(this)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    setupViews()

    // Registered here and unregistered in onDestroy, so the receiver lives as long as this
    // activity instance.
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(
        refreshReceiver,
        IntentFilter("ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.TEMPLATES_CHANGE_ACTION")
      )
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    val searchItem = menu.findItem(R.id.menu_search)
    // LATEST backpressure keeps only the newest query if the subscriber falls behind. The 250 ms
    // debounce applies a query only after typing has paused for that long.
    searchDisposable = Flowable.create<String>({ subscriber ->
      val searchView = searchItem.actionView as SearchView
      // Every query change and submit is pushed into the stream
      searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String?): Boolean {
          subscriber.onNext(query!!)
          // Returning false leaves the SearchView's default handling in place.
          return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
          subscriber.onNext(query!!)
          return false
        }
      })
    }, BackpressureStrategy.LATEST)
      .debounce(250, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // While templates are selected, queries are ignored, so search updates do not disturb
        // selection mode.
        if (adapter.getSelectedCount() == 0) presenter.searchQuery = it
      }

    return true
  }

  override fun onDestroy() {
    // Disposing stops the stream from writing to the presenter once the screen is gone.
    searchDisposable?.dispose()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)

    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    R.id.menu_delete -> {
      // Templates are deleted only on the Yes button; the presenter reads the selection back
      // through selectedIndexes and selectedTemplates.
      showConfirmDialog(
        
        getString(R.string.delete_template_warning_text),
        { dialog, _ -> presenter.deleteSelectedTemplates() },
        null,
        R.string.yes,
        R.string.no
      )
      true
    }

    R.id.menu_copy -> {
      // Account templates copy the IBAN. ID/phone templates copy the phone number for the
      // ToSomeoneByMobile pay type and the personal number otherwise.
      val selected = adapter.getSelectedItem()
      if (selected != null) {
        if (selected is TemplateModel) {
          copyToClipboard(selected.receiverIban ?: "")
        } else {
          selected as IDPhoneTransferTModel
          if (selected.payType == "ToSomeoneByMobile") copyToClipboard(
            
            selected.receiverPhoneNumber!!
          ) else copyToClipboard(selected.receiverPersonalNumber!!)
        }
        // The toast repeats the same type test so its message names what was copied.
        if (selected is TemplateModel) {
          Toast.makeText(this, R.string.iban_number_is_copied_text, Toast.LENGTH_SHORT).show()
        } else {
          selected as IDPhoneTransferTModel
          if (selected.payType == "ToSomeoneByMobile") {
            Toast.makeText(this, R.string.phone_copied, Toast.LENGTH_SHORT).show()
          } else {
            Toast.makeText(this, R.string.id_copied, Toast.LENGTH_SHORT).show()
          }
        }
      }
      true
    }

    R.id.menu_edit -> {
      openTemplate(adapter.getSelectedItem())
      true
    }

    else -> {
      // Returns true even for items not handled here, after the default handling has run.
      super.onOptionsItemSelected(item)
      true
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // The selection count decides the menu: with none, settings, FAQ and search show; with exactly
    // one, edit and copy are added; with more than zero, delete shows. With two selected, for
    // example, only delete is visible.
    menu.findItem(R.id.menu_settings).isVisible = adapter.getSelectedCount() == 0
    menu.findItem(R.id.menu_faq).isVisible = adapter.getSelectedCount() == 0
    menu.findItem(R.id.menu_edit).isVisible = adapter.getSelectedCount() == 1
    menu.findItem(R.id.menu_copy).isVisible = adapter.getSelectedCount() == 1
    menu.findItem(R.id.menu_delete).isVisible = adapter.getSelectedCount() > 0
    val searchItem = menu.findItem(R.id.menu_search)
    searchItem?.isVisible = adapter.getSelectedCount() == 0 && transfers.size > 0
    val searchView = searchItem.actionView as SearchView
    // An empty query collapses the search view. Otherwise, with no selection, the view is expanded
    // and refilled with the stored query without submitting it, so the query is shown again when
    // the menu is rebuilt.
    when {
      presenter.searchQuery.isEmpty() -> searchView.isIconified = true
      adapter.getSelectedCount() == 0 -> {
        searchItem.expandActionView()
        searchView.clearFocus()
        searchView.setQuery(presenter.searchQuery, false)
      }
    }
    return super.onPrepareOptionsMenu(menu)
  }

  /**
   * Positions selected in the adapter, read by the presenter when deleting.
   */
  override val selectedIndexes: List<Int> get() = adapter.getSelectedItemIds()

  /**
   * Clearing the selection and passing 0 brings the toolbar back to its normal state.
   */
  override fun onTemplatesDeleted() {
    adapter.clearSelection()
    scrollToPosition(0)
  }

  override val selectedTemplates: ArrayList<String> get() = adapter.getSelectedPhoneTransferIds()

  /**
   * Three views are toggled. The list shows when there are results. The no-templates view shows
   * when nothing came back and the query is empty. The empty-search view shows when a non-empty
   * query matched nothing.
   */
  override fun showFilteredAccounts(templates: List<TransferAccountModel>) {
    transfers.clear()
    if (templates.isNotEmpty()) {
      transfers += templates
      adapter.setItems(templates)
      findViewById<View>(R.id.vw_no_templates).visibility = View.GONE
      findViewById<RecyclerView>(R.id.recycler_templates).visibility = View.VISIBLE
      findViewById<View>(R.id.linearTempEmptyList).visibility = View.GONE
    } else {
      if (presenter.searchQuery == "") {
        findViewById<RecyclerView>(R.id.recycler_templates).visibility = View.GONE
        findViewById<View>(R.id.vw_no_templates).visibility = View.VISIBLE
        findViewById<View>(R.id.linearTempEmptyList).visibility = View.GONE
      } else {
        findViewById<RecyclerView>(R.id.recycler_templates).visibility = View.GONE
        findViewById<View>(R.id.vw_no_templates).visibility = View.GONE
        findViewById<View>(R.id.linearTempEmptyList).visibility = View.VISIBLE
      }
    }
  }

  /**
   * The argument works as a selection count, not a scroll target. 0 and 1 both give the default
   * title, and only 0 passes true to resetToolbarAndMenu. Larger counts fill the selected_ string;
   * for example, 3 formats it with "3".
   */
  override fun scrollToPosition(position: Int) {
    hideKeyboard()
    val title = when (position) {
      0 -> {
        resetToolbarAndMenu(findViewById(R.id.toolbar), true)
        getString(R.string.on_other_account)
      }

      1 -> {
        resetToolbarAndMenu(findViewById(R.id.toolbar), false)
        getString(R.string.on_other_account)
      }

      else -> {
        resetToolbarAndMenu(findViewById(R.id.toolbar), false)
        getString(R.string.selected_).format(position.toString())
      }
    }
    setTitle(title)
  }

  private fun setupViews() {

    findViewById<RecyclerView>(R.id.recycler_templates).layoutManager =
      androidx.recyclerview.widget.LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.recycler_templates).adapter = adapter
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
      presenter.refreshTemplates()
    }
    // The FAB opens the user check screen and also leaves selection mode. The title is compared
    // after that reset, so the event is logged whenever the default title is shown.
    findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
      openCheckUser()
      if (adapter.getSelectedCount() > 0) {
        adapter.clearSelection()
        scrollToPosition(0)
      }
      if (title == getString(R.string.on_other_account)) {
        logEvent("app_transfers_to_user_plustemplate_button")
      }

    }
    findViewById<ImageView>(R.id.imgTempEmpty).setImageResource(R.drawable.ic_external_transfer)

    // Shows the spinner at start when the presenter asks for a download; stopRefreshing turns it
    // off.
    if (presenter.downloadRequired) findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
      true

  }

  override fun stopRefreshing() {
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
  }

  private fun openSelectAccount(it: TransferAccountModel) {
    // The tapped template is stored in the presenter so onActivityResult can use it when request
    // 152 returns.
    presenter.selectedAccount = it
    // Checked in order: idPhoneDisabled forces STANDING_ORDER_EXT, an ID/phone template gives
    // ID_PHONE_TRANSFER, an account template whose SWIFT code equals the literal gives
    // TRN_INTERNAL, and any other template gives TRN_EXTERNAL.
    val type = when {
      presenter.idPhoneDisabled -> "STANDING_ORDER_EXT"
      it is IDPhoneTransferTModel -> "ID_PHONE_TRANSFER"
      (it as TemplateModel).receiverSwiftCode == "LBRTGE22" -> "TRN_INTERNAL"
      else -> "TRN_EXTERNAL"
    }
    SelectAccountActivity.start(
      this,
      type,
      true,
      152,
      it
    )
  }

  fun openCheckUser() {
    // fromAutomaticTransactions follows presenter.idPhoneDisabled; a successful result returns
    // with request code 1017.
    ActivityCheckUserByPersonalInfo.launcher.start(
      this,
      1017,
      fromAutomaticTransactions = presenter.idPhoneDisabled
    )
  }

  private fun openTemplate(template: TransferAccountModel?) {
    // Account templates of the External Foreign Currency sub-type go to the user check screen.
    // Other account templates open their details, and ID/phone templates open their edit screen,
    // both with code 150. A null or other type does nothing.
    if (template is TemplateModel) {
      if (template.subType == "External Foreign Currency") {
        ActivityCheckUserByPersonalInfo.launcher.startWithTemplate(
          this, template
        )
      } else {
        AccountTemplateDetailsActivity.start(
          this,
          150,
          template,
          presenter.idPhoneDisabled
        )
      }
    } else if (template is IDPhoneTransferTModel) {
      IDPhoneTemplateEditActivity.start(
        this, 150, template
      )
    }
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 150: template details or edit screen, 1017: user check screen, 152: account selection
    if (requestCode == 150 && resultCode == RESULT_OK) {
      // Selection mode is left before reloading, so the toolbar returns to its default state.
      if (adapter.getSelectedCount() > 0) {
        adapter.clearSelection()
        scrollToPosition(0)
      }
      presenter.refreshTemplates()
    } else if (requestCode == 1017 && resultCode == RESULT_OK) {
      presenter.refreshTemplates()
    } else if (requestCode == 152 && resultCode == RESULT_OK) {
      // The chosen account comes back under the product key. Only ID/phone templates go on to a
      // transfer from here.
      val account = data?.extras?.let { it.getTransferAccount("product") }!!
      val selected = presenter.selectedAccount
      if (selected is IDPhoneTransferTModel) {
        IDPhoneTransferActivity.launch(
          this,
          selected,
          account
        )
      }
    } else if (resultCode == RESULT_OK) {
      // Any other request that succeeds also reloads the templates.
      presenter.refreshTemplates()
    }
  }

  override fun onBackPressed() {
    // Back first leaves selection mode; only when nothing is selected does it close the screen.
    if (adapter.getSelectedCount() > 0) {
      adapter.clearSelection()
      scrollToPosition(0)
    } else super.onBackPressed()
  }

  companion object {
    // The last flag is accepted but not passed on to the screen
    fun start(
      context: Context,
      code: Boolean = false,
      needDownload: Boolean = false,
      fromTransactionAction: Boolean = false
    ) {
      // code and needDownload are stored under the keys that AccountTemplatesExtras defines and
      // reads back.
      val intent = Intent(context, AccountTemplatesActivity::class.java)
      intent.putExtra(AccountTemplatesExtras.EXTRA_CODE, code)
      intent.putExtra(AccountTemplatesExtras.EXTRA_NEED_DOWNLOAD, needDownload)
      context.startActivity(intent)
    }
  }
}
