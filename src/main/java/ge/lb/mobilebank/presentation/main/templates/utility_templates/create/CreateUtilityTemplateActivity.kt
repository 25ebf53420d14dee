/*
 * Runs the two-step flow for creating a utility payment template inside one `flContent` container:
 * first a provider search list, then a details form for the chosen provider. The presenter keeps
 * the direct-debit provider ids and a search-enabled flag, and asks this activity to open the
 * details page or redraw its menu. Text typed into either search view is sent as a local broadcast
 * carrying a `keyword` extra, and an empty keyword is sent when a search view leaves the window.
 * Back presses are handled in layers before the default back action runs. `Starter.start` launches
 * the activity for a result.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity


import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.AddUtilityTemplateFragment
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.FindProviderFragment

import javax.inject.Inject

class CreateUtilityTemplateActivity : BaseActivity<CreateUtilityTemplatePresenter>(),
    CreateUtilityTemplateView, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    /**
     * Fragments in this activity take their injections from `fragmentInjector`, which is why the
     * activity implements `HasAndroidInjector`.
     */
    override fun androidInjector() = fragmentInjector

    /**
     * Adding the details page to the back stack means Back pops it and shows the provider list
     * again.
     */
    override fun openProviderDetails(provider: ProviderModel) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, AddUtilityTemplateFragment.newInstance(provider))
            .addToBackStack(null)
            .commit()
    }

    fun clearSearchFocus() {
        val searchView = findViewById<SearchView>(R.id.searchView)
        searchView.clearFocus()
    }

    /**
     * Each Back press does only the first step that applies: it clears search focus, or it resets
     * a chosen category in the provider list, or it leaves the screen. When leaving the details
     * page, search is turned back on before the page is popped.
     */
    override fun onBackPressed() {
        val searchView = findViewById<SearchView>(R.id.searchView)

        if (searchView.hasFocus()) {
            clearSearchFocus()
            return
        }
        
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)

        if ((fragment is FindProviderFragment) && (fragment.isCategorySelected())) {
            fragment.resetCategory()
            return
        }

        if (fragment is AddUtilityTemplateFragment) {
            presenter.setSearchEnabled(true)
        }
        
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_utility_template)
        presenter.attach(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Adds the provider list on first creation only; a recreated activity keeps its restored
        // fragments and back stack.
        if (savedInstanceState == null) {
            // The provider list receives `presenter.directDebitProviders`, which may be null when
            // the launching intent carried no list.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.flContent, FindProviderFragment.newInstance(presenter.directDebitProviders))
                    .commit()
        }

        setupSearchView()
    }

    /**
     * Sets up the search view that is part of the layout; the menu item's search view gets the
     * same listeners in `onCreateOptionsMenu`.
     */
    private fun setupSearchView() {
        val searchView = findViewById<SearchView>(R.id.searchView)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks each text change as handled. Returning false on submit leaves
            // the `SearchView`'s default submit behaviour in place.
            override fun onQueryTextChange(query: String?): Boolean = broadcastKeyword(query.orEmpty()).let { true }
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            // An empty keyword tells listeners to drop the current filter once the search view is
            // detached.
            override fun onViewDetachedFromWindow(v: View) = broadcastKeyword("")
        })

        // `search_src_text` is the id of the `EditText` inside the AppCompat `SearchView`, so only
        // its font and text size change here.
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this, R.font.liberty_nus_medium))
        resources?.let {
            // `getDimensionPixelSize` already returns pixels, so the size is applied as
            // `COMPLEX_UNIT_PX` to avoid a second scaling.
            searchEditText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, it.getDimensionPixelSize(ge.lb.mobilebank.R.dimen.small_text_size).toFloat()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        
        val searchItem = menu.findItem(ge.lb.mobilebank.R.id.menu_search)
        // Visibility comes from the presenter's flag each time the menu is built.
        searchItem?.isVisible = presenter.isSearchEnabled
        val searchView = searchItem.actionView as SearchView
        
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                broadcastKeyword(query.orEmpty())
                return true
            }
            
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                broadcastKeyword("")
            }
        })
        
        return true
    }

    /**
     * Runs after `onCreateOptionsMenu` and again after each `invalidateOptionsMenu`, and it sets
     * the menu search item hidden every time.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(ge.lb.mobilebank.R.id.menu_search)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    // Passes the current search keyword to the template list through a local broadcast
    private fun broadcastKeyword(keyword: String) {
        // Receivers must register for this exact action string to get the keyword. Local
        // broadcasts stay inside the app's process.
        val localIntent = Intent("ge.lb.mobilebank.presentation.main.templates.budget_templates.TEMPLATES_CHANGE_ACTION")
            .putExtra("keyword", keyword)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(localIntent)
    }

    /**
     * `GONE` also removes the view from layout, so it takes up no space.
     */
    fun setSearchVisible(isVisible: Boolean) {
        val searchView = findViewById<SearchView>(R.id.searchView)

        if (isVisible)
            searchView.visibility = View.VISIBLE
        else
            searchView.visibility = View.GONE
    }

    companion object Starter {
        @JvmStatic
        fun start(activity: Activity, directDebitProviders: Set<Int>?) {
            activity.startActivityForResult(Intent(activity, CreateUtilityTemplateActivity::class.java).apply {
                putIntegerArrayListExtra(
                    "direct_debit_extra", directDebitProviders?.let { ArrayList<Int>(directDebitProviders) }
                )
            }, 1)
        }
    }
}
