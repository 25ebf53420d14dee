/*
 * Callbacks that DepositDetailsPresenter drives: show the loaded deposit, its IBAN, currency
 * symbol and expiry alert, and receive the cached values it needs for sharing the IBAN or showing
 * deposit info.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.deposit.DepositModel

interface DepositDetailsView: BaseView {
    fun showDeposit(depositModel: DepositModel)
    fun showIban(iban: String)
    fun shareIban(iban: String)
    fun showDepositInfo(depositId: Long, productCode: String, isCertificate: Boolean, typeName: String)
    fun showCurrencySymbol(symbol: String)
    fun showAlertMessage(message: String)

    fun showIbanAndCurrency(iban: String, currency: String)
}
