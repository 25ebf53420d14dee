/*
 * View contract for a loan liabilities screen. It shows liabilities with a config model, or the
 * loan request, or an empty state, and handles a tap on a liability together with a View.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary

import android.view.View
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

interface LoanLiabilitiesView : BaseView {
    fun showLiabilities(liabilities: List<MBLoanLiabilityDTO>, incomes: LoanRequestConfigModel)
    fun showLoanRequest(loanRequest: MBLoanRequestModel)
    fun showEmptyState()

    fun onLiabilityClicked(incomes: LoanRequestConfigModel, liability: MBLoanLiabilityDTO, safeView: View)

}
