/*
 * Declares the callbacks LoanPrepaymentPresenter uses to push the loan, its account, the
 * calculated breakdown and the approval result to the screen.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel

interface LoanPrepaymentView : BaseView {
    fun showLoan(loanModel: LoanModel)
    fun showApproveResult(result: ApproveResultModel)
    fun showAccount(account: AccountModel)
    fun showCalculatedResult(
        loanPrepaymentCalculatedResult: LoanPrepaymentCalculatedResultModel,
        currency: String
    )

    /**
     * Used when the prepayment calculation fails.
     */
    fun hideDetails()
}
