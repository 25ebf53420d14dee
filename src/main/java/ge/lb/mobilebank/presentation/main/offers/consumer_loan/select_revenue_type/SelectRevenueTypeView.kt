/*
 * Navigation the revenue-type presenter asks of its screen: open the revenue form for a type, or
 * leave for loan creation or the revenue list with the current request.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

interface SelectRevenueTypeView : BaseView {

    fun openLoanRevenue(configModel: LoanRequestConfigModel, type: String)

    fun navigateToCreateLoan(consumerLoan: LoanRequestModel)

    fun navigateToRevenues(consumerLoan: LoanRequestModel)
}
