/*
 * Contract the deposit statement presenter uses to push date-grouped entries to the screen.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement

import app.feature.base.BaseView
import ge.lb.mobilebank.presentation.main.feed.DepositStatementItem

interface DepositStatementView : BaseView {

    fun showDeposits(deposits: List<Pair<String, List<DepositStatementItem>>>)

}
