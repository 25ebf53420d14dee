/*
 * Hosts the ATM screen: it swaps child fragments inside flContent, owns the search box and the
 * filter menu, and shows a summary bar for the active filter. User actions go to AtmListPresenter,
 * and the presenter answers through the AtmListView methods implemented here. Most round trips
 * pass through the presenter and come back, such as the location dialog leading to settings or the
 * filter menu leading to the filter activity. The presenter is attached in onViewCreated, and
 * location is checked again on every onStart.
 */
package app.injection.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import app.atm.list.AtmListFragment as AtmListContentFragment
import app.feature.atm.model.AtmDetailFragment

import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import ge.lb.mobilebank.presentation.atm.filter.ATMsFilterActivity

class AtmListFragment : BaseFragment2<AtmListPresenter>(), AtmListView,
    HasAndroidInjector,
    SearchView.OnQueryTextListener {

    /**
     * Supplies injectors for child fragments through androidInjector, as HasAndroidInjector
     * requires.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    companion object {
        fun newInstance(): AtmListFragment {
            return AtmListFragment()
        }
    }


    override fun androidInjector() = fragmentInjector

    /**
     * Replaces whatever fragment currently sits in flContent, so only one child is shown at a
     * time.
     */
    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.flContent, fragment)
            .commit()
    }

    /**
     * Forwards the list to the current child in flContent, which must implement AtmListDisplay for
     * the cast to succeed.
     */
    override fun showAtms(atms: List<ATMModel>) {
        (childFragmentManager.findFragmentById(R.id.flContent) as AtmListDisplay).showAtms(atms)
    }

    override fun showAtmDetails(atmModel: ATMModel) {
        showChildFragment(AtmDetailFragment.newInstance(atmModel))
    }

    /**
     * Shows the detail fragment with no ATM selected; showEmptyState, by contrast, shows the list
     * content fragment.
     */
    override fun showAtmList() {
        showChildFragment(AtmDetailFragment.newInstance(null))
    }

    override fun showEmptyState() {
        showChildFragment(AtmListContentFragment.newInstance())
    }

    /**
     * The positive button goes through the presenter, which calls openLocationSettings back on
     * this view; cancel only dismisses the dialog.
     */
    override fun showLocationOffDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_off_title)
            .setMessage(R.string.location_off_message)
            .setPositiveButton(R.string.settings) { dialog, id -> presenter.openLocationSettings() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Reads the system location mode. If the setting is missing, the fallback 0 equals
     * LOCATION_MODE_OFF, so the result is false.
     */
    override fun isLocationEnabled(): Boolean {
        val locationMode: Int = try {
            Settings.Secure.getInt(
                requireActivity().contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Only a successful result with request code 1 is handled: its ATM_FILTER_PARAM extra, when
     * present, goes to presenter.onFilterSelected. Other codes and cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    data!!.getParcelableExtra<ATMFilterModel>("ATM_FILTER_PARAM")
                        ?.let { result ->
                            presenter.onFilterSelected(result)
                        }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and the search and filter items appear.
        setHasOptionsMenu(true)
    }

    override fun layoutId() = R.layout.fragment_atm

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.atm_base, menu)

        // Submitting a query runs presenter.search. When the search view leaves the window,
        // onSearchViewDetached restores the list as it was before searching, filtered or full.
        menu.findItem(R.id.menu_search).let { item ->
            item.isVisible = true
            (item.actionView as SearchView).let { searchView ->
                searchView.setOnQueryTextListener(this)
                searchView.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(arg0: View) {
                        presenter.onSearchViewDetached()

                    }

                    override fun onViewAttachedToWindow(arg0: View) {

                    }
                })
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * The filter item opens the filter screen through the presenter, which passes the current
     * active filter; super's result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                presenter.openFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Search runs only on submit and null queries are skipped; returning false keeps the
     * SearchView's default submit behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { presenter.search(it) }
        return false
    }

    /**
     * The not-found message appears only while the detail fragment occupies flContent.
     */
    override fun showAddressNotFound() {
        if (childFragmentManager.findFragmentById(R.id.flContent) is AtmDetailFragment)
            showMessage(getString(R.string.address_not_found))


    }


    /**
     * Typing does not filter the list; only submitted queries do.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun openFilter(filterModel: ATMFilterModel?) {
        ATMsFilterActivity.start(this, filterModel)

    }

    /**
     * Runs on each start, so returning from settings with location still off shows the dialog
     * again.
     */
    override fun onStart() {
        super.onStart()
        presenter.checkLocationEnabled()
    }


    /**
     * Attaching here, after the view exists, lets presenter callbacks such as showFilterInfo find
     * their views through requireView. The clear button drops the active filter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        requireView().findViewById<ImageView>(R.id.clearFilterButton).setOnClickListener {
            presenter.resetFilter()
        }
        activity?.setTitle(R.string.atms)

    }

    /**
     * Builds the summary from the type names joined by commas, then adds " - region" and ",
     * district" when each is set. For example, types A and B with region R and no district give
     * "A, B - R".
     */
    @SuppressLint("SetTextI18n")
    override fun showFilterInfo(filterModel: ATMFilterModel) {
        requireView().findViewById<ConstraintLayout>(R.id.filterLayout).let {
            it.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.filterText).let { textView ->

                textView.text =
                    filterModel.atmTypes.joinToString(", ") { atmType -> atmType.typeName }

                if (filterModel.region.isNotEmpty()) {
                    textView.text = textView.text.toString() + " - " + filterModel.region
                }

                if (filterModel.district.isNotEmpty()) {
                    textView.text = textView.text.toString() + ", " + filterModel.district
                }

            }
        }
    }

    /**
     * Only hides the bar; the presenter clears the filter state itself.
     */
    override fun hideFilter() {
        requireView().findViewById<ConstraintLayout>(R.id.filterLayout).let {
            it.visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
