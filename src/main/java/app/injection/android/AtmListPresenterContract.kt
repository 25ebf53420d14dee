/*
 * Presenter operations for list and detail navigation and for reading the filtered list and the
 * filter state.
 */
package app.injection.android

import ge.lb.mobilebank.data.models.business.atm.ATMModel

interface AtmListPresenterContract {

    fun onAtmListRequested()

    fun onEmptyStateRequested()

    fun onAtmClicked(atmModel: ATMModel)

    fun getFilteredAtms(): List<ATMModel>?

    fun hasActiveFilter(): Boolean

}
