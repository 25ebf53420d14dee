/*
 * Screen contract for loan creation. The presenter reads the inputs as text, pushes spinner
 * options, range hints and bound errors, turns the next button on or off, and hands the finished
 * request on to the following screens.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.DurationDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

interface LoanCreateView : BaseView {

    fun getAmount(): String
    fun getPeriod(): String
    fun getDueDate(): String

    fun openNextStep(loanRequestModel: MBLoanRequestModel)
    fun openRevenues(loanRequestModel: MBLoanRequestModel)
    fun fillLoanRequest(loanRequestModel: MBLoanRequestModel)

    fun setDurations(dto: DurationDTO?)
    fun setupDueDates()
    fun showAmountHint(min: Int, max: Int)
    fun showPeriodHint(min: Int, max: Int)

    fun showMaxAmountError(amount: Double)
    fun showMinAmountError(amount: Double)
    fun setNextEnabled(enabled: Boolean)
}
