/*
 * Hosts the cars screen: a card pager with one page per car, and below it a two-tab pager of
 * penalties and parking permits for the selected car. CarsPresenter drives it through the CarsView
 * callbacks. Swiping the card pager calls selectCar, which comes back as showProviders with a new
 * tab adapter for that car. Buttons and floating-menu items only log an event or close the menu,
 * then forward to the presenter, which opens the add-car or penalties screen.
 */
package ge.lb.mobilebank.presentation.main.cars

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cars.*

class CarsActivity : BaseActivity<CarsPresenter>(), CarsView, ViewPager.OnPageChangeListener, HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    // Set in setupViews and used by showCars, so it must exist before any presenter callback
    // arrives.
    lateinit var adapter: CarCardsPagerAdapter

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, CarsActivity::class.java))
        }
    }

    override fun showMessage(message: String) {
        showDialogAndClose(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cars)

        setupViews()
        // Attach comes after setupViews because the presenter's first-attach loading calls
        // showCars, which uses the lateinit adapter.
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The plus button and the add-car menu item both end in openAddCar. Pay-once and the
        // penalty menu item both end in openPenalties.
        plus.setOnClickListener(::onParkingPlusClicked)
        payOnceButton.setOnClickListener(::onPayOnceClicked)

        vpCards.addOnPageChangeListener(this)
        adapter = CarCardsPagerAdapter(supportFragmentManager)
        vpCards.adapter = adapter
        // The dots under the card pager follow vpCards. The tab strip follows vpTabs, whose
        // adapter is only set later in showProviders.
        tlCards.setupWithViewPager(vpCards, true)
        tlCarsTabs.setupWithViewPager(vpTabs, true)

        fabAddCar.setOnClickListener(::onAddCarMenuClicked)
        fabPenalty.setOnClickListener(::onPenaltyMenuClicked)
    }

    private fun onParkingPlusClicked(view: View) {
        logEvent("app_transfers_to_parking_plusbtn")
        presenter.onAddCarClicked()
    }

    private fun onPayOnceClicked(view: View) {
        logEvent("app_transfers_to_parking_payonce")
        presenter.onPayOnceSelected()
    }

    private fun onAddCarMenuClicked(view: View) {
        presenter.onAddCarMenuSelected()
        floatingActionMenu1.close(false)
    }

    private fun onPenaltyMenuClicked(view: View) {
        presenter.onPenaltyMenuSelected()
        floatingActionMenu1.close(false)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    // Each swipe hands the new index to the presenter, which re-shows the provider tabs once cars
    // and providers are both loaded.
    override fun onPageSelected(position: Int) {
        presenter.selectCar(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
        content.visibility = View.GONE
    }

    override fun showProviders(carId: Int, services: ArrayList<ProviderModel>, penalties: List<Int>) {
        pbParking.visibility = View.GONE
        // A fresh adapter is built for every selected car. Its per-car item ids keep one car's
        // penalty and parking fragments from being reused for another.
        vpTabs.adapter = CarsPagerAdapter(this, supportFragmentManager, carId, services, penalties)
    }

    override fun showCars(cars: List<CarModel>) {
        loading.visibility = View.GONE
        content.visibility = View.VISIBLE
        // With a single car, the page indicator is hidden because there is nothing to swipe.
        if (cars.size == 1) {
            tlCards.visibility = View.GONE
        }
        adapter.updateCars(cars)
    }

    override fun openPenalties() {
        PenaltyActivity.start(this)
    }

    override fun openAddCar() {
        AddEditCarActivity.start(this)
    }

    override fun setCurrentPage(position: Int) {
        // This is the same adapter stored in the adapter field, so the cast holds. The position
        // must lie within the current car list.
        val pagerAdapter = vpCards.adapter as CarCardsPagerAdapter
        pagerAdapter.markParkingActive(position)
    }

    // Fragments hosted here get their dependencies injected through this injector.
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reloads the cars; any other result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.onEditCarResult()
        }
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }

    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }
}
