/*
 * Lets the presenter pass the fragment its investment list together with the total balance header
 * item.
 */
package ge.lb.mobilebank.presentation.main.investments

import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem

interface InvestmentsView : BaseView {
    fun showInvestments(investments: List<InvestmentModel>, totalBalance: TotalBalanceItem?)
}
