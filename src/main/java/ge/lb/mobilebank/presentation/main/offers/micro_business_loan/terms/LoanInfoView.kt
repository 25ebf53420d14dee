/*
 * Callbacks LoanInfoPresenter uses to show the loaded loan config and to move on with it.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

interface LoanInfoView : BaseView {
    fun showConfig(configModel: LoanRequestConfigModel)
    fun openNextStep(configModel: LoanRequestConfigModel)
}
