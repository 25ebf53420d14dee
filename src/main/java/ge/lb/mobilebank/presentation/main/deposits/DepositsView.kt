/*
 * Lets the presenter hand a list of deposits to the screen.
 */
package ge.lb.mobilebank.presentation.main.deposits

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.deposit.DepositModel

interface DepositsView: BaseView {


    fun showDeposits(deposits: List<DepositModel>)

}
