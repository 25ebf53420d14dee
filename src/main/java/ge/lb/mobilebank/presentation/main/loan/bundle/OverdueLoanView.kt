/*
 * Callback through which OverdueLoanPresenter hands LoanOverdueFragment the loan to render.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanModel

interface OverdueLoanView : BaseView {
    fun showLoan(loanModel: LoanModel)
}
