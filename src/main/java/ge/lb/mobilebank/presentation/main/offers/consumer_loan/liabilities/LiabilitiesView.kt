/*
 * Contract the liabilities screen implements for its presenter: showing the working liability
 * list, receiving the updated loan request, reporting a refinancing total above the loan amount,
 * and opening a row's institute editor.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities

import android.view.View
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

interface LiabilitiesView : BaseView {
	fun showLiabilities(liabilities: List<MBLoanLiabilityDTO>, configModel: LoanRequestConfigModel)
	fun showLoanRequest(loanRequest: LoanRequestModel)
	fun showAmountExceededError()
	fun showLiabilityEditor(configModel: LoanRequestConfigModel, liability: MBLoanLiabilityDTO, liabilityView: View)
}
