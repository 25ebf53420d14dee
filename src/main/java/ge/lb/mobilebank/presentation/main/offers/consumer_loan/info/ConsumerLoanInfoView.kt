/*
 * Callbacks the consumer loan info presenter uses to display the loan limits and move on to the
 * consent check.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface ConsumerLoanInfoView : BaseView {
    fun showLoanConfig(configModel: LoanRequestConfigModel)
    fun navigateToCheckRS(configModel: LoanRequestConfigModel)
}
