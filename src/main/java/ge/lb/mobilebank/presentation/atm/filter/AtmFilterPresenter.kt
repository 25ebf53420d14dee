/*
 * Drives an ATM filter screen: it loads the ATMs for the stored country, derives distinct regions
 * and ATM types for the view, restores a previously applied filter, and builds a new filter from
 * the view's selections. Restoring selects the saved types, then the saved region, and sets
 * districtPending so that the saved district is picked once onRegionSelected has computed that
 * region's districts. The search button is re-evaluated after each region change and other input.
 */
package ge.lb.mobilebank.presentation.atm.filter

import android.util.Log
import app.data.local.LocalDataProvider
import f.a.a.e.a.atm.AtmListInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import ge.lb.mobilebank.data.models.business.atm.ATMTypeModel

class AtmFilterPresenter(
    private val getATMsInteractor: AtmListInteractor,
    private val filter: ATMFilterModel?,
    private val localDataProvider: LocalDataProvider
) :
    BasePresenter<AtmFilterView>() {

    /**
     * Null until the ATMs arrive, so onRegionSelected does nothing before then.
     */
    private var models: List<ATMModel>? = null
    private var regions: List<String>? = null
    private var districts: List<String>? = null

    // set when the saved filter's district still has to be selected once the districts are loaded
    private var districtPending: Boolean = false

    override fun onFirstAttach() {
        view?.showRegions(ArrayList())
        view?.showDistricts(ArrayList())
        val country = localDataProvider.getAtmCountry()
        addDisposable(
            getATMsInteractor.loadAtms(country)
                .subscribe({ this.onAtmsLoaded(it) }, { this.onLoadError(it) })
        )
    }

    private fun onAtmsLoaded(atms: List<ATMModel>) {
        this.models = atms
        // Distinct keeps first-seen order, so ATMs in regions A, B, A give [A, B];
        // applyRegionFilter relies on this list being set before it runs.
        regions = atms.map { a -> a.regionName }.distinct().toMutableList()
        view?.showRegions(regions!!)
        val types = atms.map { a -> ATMTypeModel(a.type, a.typeName) }.distinct().toList()
        view?.showAtmTypes(types)

        if (filter != null && filter.atmTypes.isNotEmpty()) {
            view?.selectAtmTypes(filter.atmTypes)
        }

        applyRegionFilter()
    }

    private fun onLoadError(t: Throwable) {
        Log.e("error", t.toString())
    }

    private fun applyRegionFilter() {
        if (filter != null && filter.region.isNotEmpty()) {
            // If the saved region is not in the loaded list, indexOf yields -1 and that is passed
            // to the view as is.
            view?.selectRegion(regions!!.indexOf(filter.region))
            if (filter.district.isNotEmpty()) {
                districtPending = true
            }
        }
    }

    fun onRegionSelected(regionName: String) {
        val models = models ?: return
        val districts = models.filter { a -> a.regionName == regionName }.map { m -> m.district }.distinct().toMutableList()
        this.districts = districts
        view?.showDistricts(districts)
        // Consumed once, so later region changes do not reapply the saved district.
        if (districtPending) {
            view?.selectDistrict(districts.indexOf(filter!!.district))
            districtPending = false
        }

        updateSearchButton()
    }

    fun onInputChanged() {
        updateSearchButton()
    }

    fun search() {

        val types = view!!.getSelectedAtmTypes().toList()
        val region = view!!.getSelectedRegion()
        val district = view!!.getSelectedDistrict()
        // Builds a fresh filter from the view, shadowing the one passed in.
        val filter = ATMFilterModel(types, region, district)
        view?.applyFilter(filter)
    }

    private fun updateSearchButton() {
        val types = view!!.getSelectedAtmTypes()
        val region = view!!.getSelectedRegion()

        // A district alone does not enable search; for example, no types and an empty region give
        // false.
        view?.setSearchEnabled(types.isNotEmpty() || region.isNotEmpty())
    }
}
