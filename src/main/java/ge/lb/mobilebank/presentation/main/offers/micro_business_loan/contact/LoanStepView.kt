/*
 * Screen contract that gives amount, period and due date as text, turns the next button on or off
 * with an optional hint, and accepts a loan request.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

interface LoanStepView : BaseView {

    fun getAmount(): String
    fun getPeriod(): String
    fun setNextButtonState(enabled: Boolean, errorHint: String? = null)
    fun getDueDate(): String

    fun setLoanRequest(loanRequestModel: MBLoanRequestModel)
}
