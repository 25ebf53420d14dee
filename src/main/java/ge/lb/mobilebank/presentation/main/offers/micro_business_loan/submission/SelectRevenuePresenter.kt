/*
 * Holds the loan request for the revenue-type screen and passes a chosen type straight to the view
 * together with that request. On every attach, it hides the salary and other-income options while
 * the request has no business-agro or self-employed incomes.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes

class SelectRevenuePresenter(private val microBusinessLoan: MBLoanRequestModel) :
    BasePresenter<SelectRevenueView>() {
    override fun onFirstAttach() {
        super.onFirstAttach()
        checkEmptyIncomes()
    }

    override fun onNextAttach() {
        super.onNextAttach()
        checkEmptyIncomes()
    }

    private fun checkEmptyIncomes() {
        with(microBusinessLoan) {
            // Example: if both lists are empty, two options are hidden; with one agro income, all
            // four stay visible.
            if (businessAgroIncomes.isEmpty() && selfEmployedIncomes.isEmpty()) {
                view?.hideAddButtons()
            }
        }
    }

    fun selectRevenueType(revenueType: MBLoanRevenueTypes) {
        view?.navigateToRevenueForm(microBusinessLoan, revenueType)
    }
}
