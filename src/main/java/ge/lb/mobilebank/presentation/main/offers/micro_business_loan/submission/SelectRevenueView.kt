/*
 * Contract that SelectRevenuePresenter drives: opening the form for a chosen revenue type, and
 * hiding the salary and other-income options.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes

interface SelectRevenueView : BaseView {
    fun navigateToRevenueForm(loanRequestModel: MBLoanRequestModel, loanRevenueType: MBLoanRevenueTypes)
    fun hideAddButtons()
}
