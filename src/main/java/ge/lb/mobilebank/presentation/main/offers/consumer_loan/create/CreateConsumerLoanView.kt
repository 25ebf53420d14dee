/*
 * The contract between the presenter and the loan form screen. The show and open methods let the
 * presenter drive display and navigation. The get methods hand back the current raw input as
 * strings, and setContinueEnabled reflects the presenter's form check.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.loan.DurationDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

interface CreateConsumerLoanView : BaseView {
    fun showAmountRange(min: Int, max: Int)
    fun setContinueEnabled(enabled: Boolean)
    fun showDurations(durations: DurationDTO?)
    fun showLoanPeriodHint(min: String, max: String)
    fun showExitWarning()
    fun openRevenues(loanRequestModel: LoanRequestModel)
    fun closeScreen()
    fun getSelectedPaymentDay(): String
    fun fillForm(loanRequestModel: LoanRequestModel)
    fun showMinAmountError(amount: Double)
    fun getSelectedDuration(): String
    fun getAmountText(): String
    fun showMaxAmountError(amount: Double)
    fun openSelectRevenueType(loanRequestModel: LoanRequestModel)
}
