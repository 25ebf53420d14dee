/*
 * Callbacks LoanDetailsPresenter drives: render the loan, and start a background PDF download for
 * a loan id and type name.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanModel

interface LoanDetailsView : BaseView {
    fun showLoanDetails(loanModel: LoanModel)
    fun scheduleLoanPdfDownload(loanId: String, loanType: String)
}
