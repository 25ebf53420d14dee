/*
 * Screen contract for a loan's payment history: the presenter pushes the loan name and the history
 * model.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel

interface LoanHistoryView : BaseView {
    fun showLoanName(name: String)
    fun showHistory(history: LoanPaymentHistoryModel)
}
