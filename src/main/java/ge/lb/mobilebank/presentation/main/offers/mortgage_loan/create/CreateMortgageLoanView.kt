/*
 * Screen contract for the mortgage request form. The presenter pushes user info, regions and
 * districts into it, reads the entered phone, email, region and district back as text, and hands
 * the finished request to sendRequest.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.DistrictModel
import ge.lb.mobilebank.data.models.business.RegionModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel

interface CreateMortgageLoanView : BaseView {
    fun showUserInfo(phoneNumberWithoutCode: String, email: String)
    fun showRegions(regions: ArrayList<RegionModel>)
    fun clearDistricts()
    fun showDistricts(districts: ArrayList<DistrictModel>)
    /**
     * A blank or null phone number keeps submit disabled.
     */
    fun getPhoneNumber(): String?
    fun getEmail(): String?
    fun getRegion(): String?
    fun getDistrict(): String?
    fun setSubmitEnabled(value: Boolean)
    fun sendRequest(model: MortgageRequestModel)
}
