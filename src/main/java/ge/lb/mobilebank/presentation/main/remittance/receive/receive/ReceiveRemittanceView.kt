/*
 * Contract that the receive-remittance presenter drives: display calls for the provider, the
 * account and the currency list, input control, submit enabling, the optional rate confirmation
 * and the final result.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel

interface ReceiveRemittanceView : BaseView {

    fun showProvider(provider: RemittanceProviderModel)

    fun showAccount(account: AccountModel)

    fun showCurrencies(currencies: ArrayList<String>)

    fun setSubmitEnabled(enabled: Boolean)

    fun clearInput()

    fun setIban(iban: String)

    fun showConfirmation(rate: Double, accountCurrency: String, currency: String)

    fun showReceiveResult(
        account: AccountModel, provider: RemittanceProviderModel,
        iban: String, amount: Double, currency: String, paymentId: String,
        rate: Double?
    )

    fun showLibertyExpressHint()

    /**
     * Read by the presenter on every change and again when it sends, so it should reflect the
     * current field text.
     */
    val iban: String

    val amount: Double
}
