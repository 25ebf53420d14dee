/*
 * Shows a swipeable tutorial in a ViewPager and leaves it through a skip button whose click goes
 * to TutorialPresenter. onCreate builds the pager and adapter first, then attaches the presenter,
 * whose onFirstAttach calls populateTutorialItems to fill the item list and hand it to the
 * adapter. Page changes arrive through onPageSelected, which turns the skip button into a finish
 * button on the last page. The presenter's checks then call back into the navigation methods here
 * to open the rooted, maintenance, force update or unauthorized screen.
 */
package ge.lb.mobilebank.presentation.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.feature.base.BaseActivity

import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity
import ge.lb.mobilebank.presentation.rooted.RootedActivity
import javax.inject.Inject

class TutorialActivity : BaseActivity<TutorialPresenter>(), TutorialView,
    HasAndroidInjector, ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Clears the existing task so the tutorial becomes its root, and stores version under the
         * key that TutorialArgsReader.getVersion reads back.
         */
        fun start(context: Context, version: Int) {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("version_extra", version)
            context.startActivity(intent)
        }
    }

    /**
     * Returned from androidInjector so fragments hosted here, such as the tutorial steps, can be
     * injected by Dagger.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    lateinit var adapter: TutorialPagerAdapter
    /**
     * Nothing in this class sets it, so isAuthorized reports false.
     */
    private var authorized = false

    /**
     * Backing list for the pager; the adapter keeps this same list instance once setTutorialItems
     * is called.
     */
    private val _tutorialItems: MutableList<TutorialModel> = mutableListOf()
    private var _selectedModel: TutorialModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // Runs before attach so the lateinit adapter exists by the time the presenter asks for
        // populateTutorialItems.
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.addOnPageChangeListener(this)
        adapter = TutorialPagerAdapter(
            supportFragmentManager
        )
        viewPager.setAdapter(adapter)

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // Passing true turns on auto refresh, so the tab indicators follow changes to the
        // adapter's data.
        tabLayout.setupWithViewPager(viewPager, true)

        // The same button becomes Finish on the last page, so both labels go through the
        // presenter's skip checks.
        findViewById<Button>(R.id.skipButton).setOnClickListener { onSkipClicked() }
    }

    private fun onSkipClicked() = presenter.onSkipClicked()

    override fun showUnauthorized() {
        UnauthorizedActivity.start(this)
    }

    override fun populateTutorialItems() {
        // Position 0 gets all six pages; any other position gets only the three authentication
        // pages, e.g. position 2 yields 3 items with the finish button on index 2.
        if (presenter.getCurrentPosition() == 0) {

            _tutorialItems.add(TutorialModel(getString(R.string.tutorial_dashboard_title),getString(R.string.tutorial_dashboard_description),R.drawable.tutorial_dashboard))
            _tutorialItems.add(TutorialModel(getString(R.string.tutorial_transfers_title),getString(R.string.tutorial_transfers_description),R.drawable.tutorial_transfers))
            _tutorialItems.add(TutorialModel(getString(R.string.tutorial_currency_title),getString(R.string.tutorial_currency_description),R.drawable.tutorial_currency))

        }

        _tutorialItems.add(TutorialModel(getString(R.string.tutorial_authentication_title),getString(R.string.tutorial_authentication_description),R.drawable.tutorial_authentication))
        _tutorialItems.add(TutorialModel(getString(R.string.tutorial_biometric_authentication_title),getString(R.string.tutorial_biometric_authentication_description),R.drawable.tutorial_biometric_authentication))
        _tutorialItems.add(TutorialModel(getString(R.string.tutorial_pin_authentication_title),getString(R.string.tutorial_pin_authentication_description),R.drawable.tutorial_pin_authentication))

        adapter.setTutorialItems(_tutorialItems)


        // Only stored in the adapter for the step fragments; it does not move the ViewPager.
        adapter.setSelectedPosition(presenter.getCurrentPosition())

        // Posted to run after the pager has taken the new items, so the first page shown gets the
        // same handling as a swipe, since the listener is not called for the initial page.
        findViewById<ViewPager>(R.id.viewPager).post { notifyCurrentPage() }
    }

    override fun openRootedScreen() {
        RootedActivity.start(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    override fun onPageScrollStateChanged(position: Int) { }

    override fun isAuthorized(): Boolean {
        return authorized
    }

    /**
     * Restyles the skip button as a finish button; nothing switches it back if the user swipes to
     * an earlier page.
     */
    fun showFinishButton() {

        findViewById<Button>(R.id.skipButton).text = getString(R.string.tutorial_finish)
        findViewById<Button>(R.id.skipButton).background = ContextCompat.getDrawable(this@TutorialActivity, R.drawable.grey_border_tutorial_black)
        findViewById<Button>(R.id.skipButton).setTextColor(ContextCompat.getColor(this@TutorialActivity, R.color.white))
    }

    override fun showMaintenance(maintenanceResponse: MaintenanceResponse) {
        MaintenanceActivity.start(this, maintenanceResponse)
    }

    override fun openForceUpdate() {
        ForceUpdateActivity.start(this)
    }

    private fun notifyCurrentPage() {
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        onPageSelected(viewPager.currentItem)
    }

    /**
     * Returns early while no items exist. With six items, position 5 is the last index and shows
     * the finish button; the selected model is recorded only when it differs from the previous
     * one.
     */
    override fun onPageSelected(position: Int) {
        if (_tutorialItems.isEmpty()) {
            return
        }

        val newModel = _tutorialItems[position]
        if (position == _tutorialItems.size - 1) {
            showFinishButton()
        }
        if (_selectedModel == newModel) {
            return
        }

        _selectedModel = newModel
    }
}
