/*
 * Contract through which the presenter hands loan lists to the screen.
 */
package ge.lb.mobilebank.presentation.main.loans

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanModel

interface LoansView: BaseView {
    fun showLoans(loans: List<LoanModel>)
}
