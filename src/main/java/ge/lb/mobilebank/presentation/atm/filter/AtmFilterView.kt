/*
 * Contract the ATM filter presenter drives: it pushes region, district and type lists into the
 * screen, selects entries by index, reads the selections back as strings and a type array, and
 * hands the finished filter over through applyFilter.
 */
package ge.lb.mobilebank.presentation.atm.filter

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMTypeModel

interface AtmFilterView : BaseView {
    fun showRegions(regions: List<String>)
    fun showDistricts(districts: List<String>)
    fun showAtmTypes(types: List<ATMTypeModel>)
    fun applyFilter(filter: ATMFilterModel)
    fun selectAtmTypes(types: List<ATMTypeModel>)
    fun getSelectedAtmTypes(): Array<ATMTypeModel>
    fun getSelectedRegion(): String
    fun selectRegion(index: Int)
    fun selectDistrict(index: Int)
    fun getSelectedDistrict(): String
    fun setSearchEnabled(enabled: Boolean)
}
