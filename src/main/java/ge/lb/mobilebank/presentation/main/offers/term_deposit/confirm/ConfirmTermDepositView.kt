/*
 * Callbacks that ConfirmTermDepositPresenter uses to drive the confirmation screen: filling in
 * deposit details, exchange and effective rates, toggling confirmation, starting or prompting the
 * agreement download, and leaving with the approval result.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

interface ConfirmTermDepositView : BaseView {

    fun showDepositDetails(openDeposit: RegisterOpenDepositModel)
    fun startDownloadWorker(openDeposit: RegisterOpenDepositModel)
    fun showDownloadDialog()
    fun showExchangeRate(rate: CalculatedExchangeRateModel)
    fun showEffectiveRate(rate: Double)
    fun setConfirmEnabled(status: Boolean)
    fun navigateToMain(result: ApproveResultModel)
}
