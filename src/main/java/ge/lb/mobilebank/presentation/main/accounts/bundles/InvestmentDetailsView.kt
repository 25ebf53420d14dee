/*
 * Contract the investment details presenter uses to push a loaded investment to the screen.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel

interface InvestmentDetailsView : BaseView {

    fun showInvestment(investment: InvestmentModel)

}
