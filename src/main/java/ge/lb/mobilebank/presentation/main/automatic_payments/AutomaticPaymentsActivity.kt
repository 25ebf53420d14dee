/*
 * Shows the automatic payments screen: a tab layout bound to a ViewPager, plus a floating menu.
 * Each of the three menu items logs an event, opens the flow for creating one kind of automatic
 * transfer, and closes the menu. start puts two boolean flags into the intent, and
 * AutomaticPaymentsExtras reads them back for the presenter. The presenter drives loading, content
 * and the info page through the view methods. On back, the info page returns to the main content,
 * and otherwise the refresh flag decides whether to open MainActivity or finish normally.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.feature.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_automatic_payments.*

class AutomaticPaymentsActivity : BaseActivity<AutomaticPaymentsPresenter>(), AutomaticPaymentsView,
    HasAndroidInjector {

    // This is created in setupViews before the pager is bound.
    lateinit var adapter: AutomaticPaymentsPagerAdapter

    // androidInjector returns this, so Dagger injection for fragments hosted here goes through it.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>


    companion object {
        // Both flags default to false. The extra keys must match those read in
        // AutomaticPaymentsExtras.
        fun start(context: Context, refreshDashboard: Boolean = false, standingOrder: Boolean = false) {
            Intent(context, AutomaticPaymentsActivity::class.java).apply {
                putExtra("refresh_dashboard", refreshDashboard)
                putExtra("standing_order", standingOrder)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_automatic_payments)
        setupViews()
        // The presenter is attached after setupViews, so the pager and menu views exist before it
        // can call back into this activity.
        presenter.attach(this)
        setTitle(R.string.automatic_payments_title)
        setSupportActionBar(toolbarAPA)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        if (presenter.getLanguage() == Lang.ENGLISH.type)
            tabLayoutAPA.tabMode = TabLayout.MODE_FIXED
        else tabLayoutAPA.tabMode = TabLayout.MODE_FIXED
    }

    private fun bindInfoClick() {
        tvInfoAPA.setOnClickListener {
            presenter.onInfoClicked()
        }
    }

    private fun setupViews() {
        adapter = AutomaticPaymentsPagerAdapter(this, supportFragmentManager)
        viewPagerAPA.adapter = adapter
        tabLayoutAPA.setupWithViewPager(viewPagerAPA)
        // openFloatingMenu closes the menu. Tapping the tab layout, tapping the floating layout,
        // or scrolling a page therefore collapses it.
        tabLayoutAPA.setOnClickListener {
            openFloatingMenu()
        }
        menuItemTransferBetweenUsers.setOnClickListener {
            logEvent("app_addautotransfers_tome")
            SelectAccountActivity.start(this, "STANDING_ORDER_OWN")
            // The menu is closed with false here, while openFloatingMenu passes true.
            menuAPA.close(false)
        }
        menuItemTransferToUserSAp.setOnClickListener {
            logEvent("app_addautotransfers_to_user")
            AccountTemplatesActivity.start(
                this,
                    true)
            menuAPA.close(false)
        }
        menuItemTransferToUtility.setOnClickListener {
            logEvent("app_addautotransfers_utility")
            UtilityTemplatesActivity.start(
                this,
                    null, true)
            menuAPA.close(false)
        }
        layoutFloatingMenuAPA.setOnClickListener {
            openFloatingMenu()
        }
        viewPagerAPA.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // onPageScrolled fires repeatedly during a swipe, so the close call repeats throughout
            // the scroll.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                openFloatingMenu()
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}


        })
    }

    private fun showMainView() {
        layoutContentAPA.visibility = View.VISIBLE
        layoutEmptyViewAPA.visibility = View.INVISIBLE
        setTitle(R.string.automatic_payments_title)
    }

    // When isLoading is false, the tabs and pager are shown and the content layout is hidden. In a
    // standing-order launch the pager also jumps to the second page. When isLoading is true, the
    // reverse happens.
    override fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            tabLayoutAPA.visibility = View.VISIBLE
            viewPagerAPA.visibility = View.VISIBLE
            layoutContentAPA.visibility = View.GONE
            if (presenter.isStandingOrder()) viewPagerAPA.currentItem = 1
        } else {
            tabLayoutAPA.visibility = View.GONE
            viewPagerAPA.visibility = View.GONE
            layoutContentAPA.visibility = View.VISIBLE
        }
    }

    // The empty view acts as the info page. It takes over the content area and its own title, and
    // back or showMainView undoes both.
    override fun showEmptyState() {
        layoutContentAPA.visibility = View.INVISIBLE
        layoutEmptyViewAPA.visibility = View.VISIBLE
        setTitle(R.string.automatic_payments_info_title)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    fun openFloatingMenu() = menuAPA.close(true)

    // The info click is bound only once content has arrived, so the info text does nothing while
    // the progress bar is showing.
    override fun showContent() {
        progressBarAPA.visibility = View.GONE
        bindInfoClick()
    }

    // Back is checked in this order: leave the info page first, then reopen MainActivity when the
    // refresh flag is set, otherwise do the default back handling.
    override fun onBackPressed() {
        if (layoutEmptyViewAPA.visibility == View.VISIBLE) {
            showMainView()
        } else if (presenter.isRefreshDashboard()) {
            MainActivity.start(this)
        } else super.onBackPressed()
    }
}
