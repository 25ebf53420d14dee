/*
 * Screen contract for confirming a received remittance. The presenter fills in the account,
 * receiver, code, amount and optional exchange rate through it, and openResultScreen hands off the
 * final result.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface ConfirmReceiveView: BaseView {

    fun showAccount(account: AccountModel, creditInfoDisagreed: Boolean)

    fun showExchangeRate(rate: Double, accountCurrency: String, currency: String)

    fun showAmount(amount: String)

    fun showRemittanceCode(remittanceCode: String)

    fun showReceiverName(name: String)

    fun openResultScreen(approveResultModel: ApproveResultModel)
}
