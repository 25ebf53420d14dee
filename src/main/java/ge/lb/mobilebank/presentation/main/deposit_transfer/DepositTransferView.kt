/*
 * Declares the screen operations the presenter drives. Setters toggle enablement, visibility and
 * error state; show methods render the deposit, account, rates and confirmations; clear methods
 * undo earlier shows; getters return the current inputs. The presenter reads the getters
 * synchronously and treats their results as non-null whenever it validates or builds a request.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

interface DepositTransferView : BaseView {

    fun setConfirmEnabled(enabled: Boolean)
    fun setStandingOrderAvailable(hasStandingOrder: Boolean)
    fun setAmountAddVisible(amountAdd: Boolean)
    fun setAmountError(error: Boolean)
    fun setSubmitEnabled(b: Boolean)

    fun showTranchePercent(percent: Double)
    fun showCurrency(currency: String)
    fun showExchangeRate(rate: CalculatedExchangeRateModel)
    fun showDeposit(deposit: DepositModel)
    fun showAccount(account: AccountModel)
    fun showDataLoaded()
    fun showAmountAdd(amountAdd: Boolean)
    fun showStandingOrderState(hasStandingOrder: Boolean)
    fun showStandingOrderCurrency(standingOrder: Boolean, currency: String)
    /**
     * accumulativeStandingOrder receives the standing-order service code that account eligibility
     * is checked against.
     */
    fun showStandingOrderConfirm(
        model: CreateStandingOrderReqModel,
        accumulativeStandingOrder: String
    )

    /**
     * calculatedExchangeRate is the presenter's stored rate string, which is empty when no
     * exchange applies.
     */
    fun showTopUpConfirm(
        model: DepositTopUpConfirmParameterModel,
        calculatedExchangeRate: String
    )

    fun showNoAccount()

    fun clearFields()
    fun clearAccount()
    fun clearCurrencyRate()

    fun getAmount(): Double
    fun getCurrency(): String
    fun getDescription(): String
}
