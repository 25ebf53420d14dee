/*
 * Callbacks the presenter uses to drive the ATM screen: swapping list, detail and empty-state
 * content, showing or hiding the filter summary, and handling location checks and settings.
 */
package app.injection.android

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMModel

interface AtmListView : BaseView {
    fun showAtms(atms: List<ATMModel>)
    fun showAtmList()
    fun showEmptyState()
    fun showAtmDetails(atmModel: ATMModel)
    fun showFilterInfo(filterModel: ATMFilterModel)
    fun hideFilter()
    fun openFilter(filterModel: ATMFilterModel?)
    fun showLocationOffDialog()
    fun openLocationSettings()
    fun isLocationEnabled(): Boolean
    fun showAddressNotFound()

}
