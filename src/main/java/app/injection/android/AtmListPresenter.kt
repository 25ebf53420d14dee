/*
 * Loads the ATM list once, keeps it, and derives what the view shows from it. atms holds the
 * loaded list, filteredAtms holds the active filter's result or else the full list, and
 * activeFilter holds the chosen filter. search narrows filteredAtms without storing the result, so
 * closing search or resetting brings back the earlier list. Filter selection and search have no
 * effect until the load succeeds.
 */
package app.injection.android

import android.util.Log

import app.data.local.LocalDataProvider
import f.a.a.e.a.atm.AtmListInteractor
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMModel

class AtmListPresenter
constructor(
    private val getATMsInteractor: AtmListInteractor,
    private val localDataProvider: LocalDataProvider
) :
    BasePresenter<AtmListView>(), AtmListPresenterContract {
    private var atms: List<ATMModel>? = null

    private var filteredAtms: List<ATMModel>? = null

    private var activeFilter: ATMFilterModel? = null

    // Shows the empty-state child first, then loads. On success both lists start as the full
    // result; errors are only logged and leave the lists null. The subscription is registered with
    // addDisposable.
    override fun onFirstAttach() {
        view?.showEmptyState()

        val mAtms =
            getATMsInteractor.loadAtms(localDataProvider.getAtmsRequestParam())
                .subscribe(
                    { atms ->
                        this.atms = atms
                        this.filteredAtms = atms
                        view?.showAtms(atms)
                    },
                    { error ->
                        Log.e("error", error.toString())
                    }
                )
        addDisposable(mAtms)

    }

    override fun onAtmListRequested() {
        view?.showAtmList()
    }


    override fun onEmptyStateRequested() {
        view?.showEmptyState()
    }

    override fun onAtmClicked(atmModel: ATMModel) {
        view?.showAtmDetails(atmModel)
    }

    override fun getFilteredAtms() = filteredAtms


    // Searches within filteredAtms, so results respect the active filter, and each search starts
    // from that list rather than from the last search. Matching is a case-insensitive substring
    // test on address, region name or district; for example "main" matches "12 Main St". An empty
    // result shows an empty list and then the not-found message.
    fun search(query: String) {

        this.filteredAtms?.let { atms ->
            atms.filter { atm ->
                atm.address.contains(query, ignoreCase = true) ||
                        atm.regionName.contains(query, ignoreCase = true) ||
                        atm.district.contains(query, ignoreCase = true)
            }.let { filteredAtms ->
                view?.showAtms(filteredAtms)
                if (filteredAtms.isEmpty())
                    view?.showAddressNotFound()
            }
        }
    }

    override fun hasActiveFilter() = activeFilter != null

    fun resetFilter() {
        view?.hideFilter()
        activeFilter = null
        filteredAtms = atms
        filteredAtms?.let { atms ->
            view?.showAtms(atms)
        }
    }

    fun openFilter() {
        view?.openFilter(activeFilter)
    }

    // Rebuilds filteredAtms from atms, re-applying any active filter, and shows it, which replaces
    // the search results.
    fun onSearchViewDetached() {
        activeFilter?.let { applyFilter(it) } ?: run {
            filteredAtms = atms
        }
        filteredAtms?.let { view?.showAtms(it) }
    }

    // Ignored until ATMs are loaded; after that the filter is stored and applied, and both the
    // list and the summary bar are updated. filteredAtms is non-null here because applyFilter
    // starts from atms.
    fun onFilterSelected(filterModel: ATMFilterModel) {
        atms?.let {
            activeFilter = filterModel
            applyFilter(filterModel)
            view?.showAtms(filteredAtms!!)
            view?.showFilterInfo(filterModel)
        }
    }

    // Filters by type, then region, then district. Each step narrows the result of the step
    // before. It always starts from all ATMs in atms.
    private fun applyFilter(filterModel: ATMFilterModel) {

        filteredAtms = atms

        //ATMType
        if (filterModel.atmTypes.isNotEmpty()) {
            // An ATM passes if its type equals any selected type; an empty selection skips this
            // step.
            filteredAtms =
                atms!!.filter { atm -> filterModel.atmTypes.any { it.type == atm.type } }
        }

        //region
        if (filterModel.region.isNotEmpty()) {
            // Exact, case-sensitive match, unlike search: region R with district D keeps only ATMs
            // having both values.
            filteredAtms = filteredAtms!!.filter { atm ->
                atm.regionName == filterModel.region
            }
        }

        //district
        if (filterModel.district.isNotEmpty()) {
            filteredAtms = filteredAtms!!.filter { atm ->
                atm.district == filterModel.district
            }
        }



    }

    fun openLocationSettings() {
        view?.openLocationSettings()
    }

    // Requires an attached view; the fragment calls this from onStart.
    fun checkLocationEnabled() {
        if (!view!!.isLocationEnabled())
            view?.showLocationOffDialog()

    }


}
