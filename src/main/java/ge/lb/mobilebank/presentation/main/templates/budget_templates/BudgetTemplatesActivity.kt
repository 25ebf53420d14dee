/*
 * Hosts the budget templates screen: two tabs of template lists in a ViewPager, a search field, a
 * delete action and an add button. It talks to the tab contents only through local broadcasts on
 * the TEMPLATES_CHANGE_ACTION action, with a "keyword", "delete" or "unselect" extra. The two
 * selection counts set whether search or delete is shown and what the toolbar title says. The add
 * button opens the detail screen with request code 2036. An OK result from that screen makes the
 * presenter reload the templates, which clears the selection through updateSelection(-1, ...).
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.resetToolbarAndMenu
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity
import ge.lb.mobilebank.presentation.main.templates.budget_templates.pager.BudgetTemplatesPagerAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_budget_templates.*

class BudgetTemplatesActivity : BaseActivity<BudgetTemplatesPresenter>(), BudgetTemplatesView, HasAndroidInjector {
    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, BudgetTemplatesActivity::class.java))
        }
    }
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    // Selected-item counts kept per tab; only their sum matters for the menu, the title and back
    // handling.
    private var firstTabSelectionCount: Int = 0
    private var secondTabSelectionCount : Int = 0
    lateinit var adapter: BudgetTemplatesPagerAdapter

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_budget_templates)
        presenter.attach(this@BudgetTemplatesActivity)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupViewPager()
    }

    private fun setupViewPager() {
        adapter = BudgetTemplatesPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)

        addTransfer.setOnClickListener {
            logEvent("app_transfers_to_budget_plusbtn")
            // Tab position 0 is passed as true, so the first tab creates a budget transfer
            // template and the second does not.
            presenter.onAddClicked(tabs.selectedTabPosition == 0)
        }

        title = getString(R.string.in_budget)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val res = super.onCreateOptionsMenu(menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // Search and delete are mutually exclusive: search shows only with nothing selected,
        // delete only with at least one selected item.
        searchItem?.isVisible = firstTabSelectionCount + secondTabSelectionCount == 0
        menu.findItem(R.id.menu_delete).isVisible = firstTabSelectionCount + secondTabSelectionCount > 0
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView; filtering already happens
                // on each text change.
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Every keystroke broadcasts the current text, and a null query is sent as an
                // empty keyword.
                sendSearchBroadcast(query ?: "")
                return true
            }
        })

        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(arg0: View) {
                // An empty keyword is broadcast on detach so the lists drop the filter once the
                // search view goes away.
                sendSearchBroadcast("")
            }

            override fun onViewAttachedToWindow(arg0: View) { /* Empty */ }
        })

        return res;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            // The delete broadcast is sent only from the positive button; choosing no does
            // nothing.
            showConfirmDialog(getString(R.string.delete_template_warning_text),
                    { _: DialogInterface, _: Int ->
                        val mIntent = Intent("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION")
                        mIntent.putExtra("delete", true)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
                    },
                    null,
                    R.string.yes,
                    R.string.no)
        } else {
            super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun updateSelection(position: Int, isIncrement: Boolean) {
        hideKeyboard()
        // A position of -1 or less clears both counts. Otherwise isIncrement picks the counter:
        // true writes the first count, false the second, and the value replaces the old one.
        if (position > -1) {
            if (isIncrement) firstTabSelectionCount = position
            else secondTabSelectionCount = position
        } else {
            secondTabSelectionCount = 0
            firstTabSelectionCount = 0
        }

        // A sum of 0 or 1 keeps the normal toolbar and title. From 2 up the title shows the count.
        // For example, 2 in the first tab plus 1 in the second gives "3".
        when (firstTabSelectionCount + secondTabSelectionCount) {
            0, 1 -> {
                resetToolbarAndMenu(toolbar, true)
                title = getString(R.string.in_budget)
            }
            else -> {
                resetToolbarAndMenu(toolbar, false)
                title = String.format(getString(R.string.selected_), (firstTabSelectionCount + secondTabSelectionCount).toString())
            }
        }
    }

    private fun sendSearchBroadcast(query: String?) {
        val mIntent = Intent("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION")
        mIntent.putExtra("keyword", query)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(mIntent)
    }

    override fun openTemplateDetail(isBudget: Boolean) {
        // The request code 2036 is matched in onActivityResult.
        BudgetTemplateDetailActivity.start(this, isBudget, 2036)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2036 -> {
                // Templates are reloaded only when the detail screen returns RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadTemplates()
                }
            }
        }
    }

    override fun onBackPressed() {
        // While anything is selected, back clears the selection in the lists and the toolbar
        // instead of closing the screen.
        if (firstTabSelectionCount + secondTabSelectionCount > 0) {
            val mIntent = Intent("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION")
            mIntent.putExtra("unselect", true)
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
            updateSelection(-1, true)
        } else super.onBackPressed()

    }
}
