/*
 * Loads one deposit by id when the presenter first attaches, pushes it to the view and caches its
 * type name, product code, certificate flag, IBAN and currency for later button handlers.
 * showIbanAndCurrency, showDepositInfo and shareIban read the lateinit fields, so they may only be
 * called after onFirstAttach found the deposit; if getDepositById returned null, those fields stay
 * uninitialized and reading them throws.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details

import app.deposit.usecases.GetDepositById
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.AppHelper

class DepositDetailsPresenter(
    private val depositId: Long,
    private val getDepositById: GetDepositById,
) : BasePresenter<DepositDetailsView>() {

    private var isCertificate = false
    lateinit var depositProductCode: String
    lateinit var depositTypeName: String
    lateinit var iban: String
    lateinit var currency: String

    fun showIbanAndCurrency() {
        view?.showIbanAndCurrency(iban, currency)
    }

    fun showDepositInfo() {
        view?.showDepositInfo(depositId, depositProductCode, isCertificate, depositTypeName)
    }

    fun shareIban() {
        view?.shareIban(iban)
    }

    override fun onFirstAttach() {
        getDepositById.getDepositById(depositId)?.let { depositModel ->
            depositTypeName = depositModel.typeName
            depositProductCode = depositModel.productCode
            isCertificate = depositModel.isCertificate
            view?.showDeposit(depositModel)
            // Only the expiry alert is shown on the details screen
            depositModel.alerts.find {
                it.alertType == "DepositExpired"
            }?.let {
                view?.showAlertMessage(it.message)
            }
            // IBAN and currency symbol are shown only for SAVING products, yet iban and currency
            // below are stored for every deposit found.
            if (depositModel.productCode == "SAVING") {
                view?.showIban(depositModel.iban)
                view?.showCurrencySymbol(AppHelper.currencyToSymbol(depositModel.currency))
            }
            iban = depositModel.iban
            currency = depositModel.currency
        }
    }
}
