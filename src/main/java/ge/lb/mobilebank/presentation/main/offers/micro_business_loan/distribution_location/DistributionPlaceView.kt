/*
 * Sets out what the presenter needs from its screen: reading the chosen region text, filling the
 * city and branch lists, and opening one of two next steps.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

interface DistributionPlaceView : BaseView {

    fun getSelectedRegion(): String

    fun openLiabilitiesStep(loanRequestModel: MBLoanRequestModel)

    fun openConfirmation(loanRequestModel: MBLoanRequestModel)

    fun showCities(cities: List<String>)

    fun showBranches(branches: List<MBLoanBranchDTO>)
}
