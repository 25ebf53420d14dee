/*
 * Lets the presenter hand date-keyed statement groups to the screen.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import app.feature.base.BaseView

interface InvestmentStatementsView : BaseView {
    fun showStatements(statements: List<Pair<String, List<DepositStatementRenderer>>>)
}
