/*
 * Rendering and navigation contract the presenter calls for the deposit form. The presenter only
 * reaches it through its nullable view reference, so every call is skipped while no view is
 * attached.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

interface TermDepositCreateView : BaseView {

    fun showCurrencies(currencies: List<String>)

    fun showAccount(account: AccountModel)

    fun showNoAccount()

    fun showCurrencyMismatch()

    fun clearAccount()

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showPricings(pricings: List<OpenDepositPricingModel>)

    /**
     * Receives the product minimum and the deposit currency so the message can show both.
     */
    fun showMinAmountError(minAmount: Double, currency: String)

    fun clearExchangeRate()

    fun showExchangeRate(rate: CalculatedExchangeRateModel)

    fun showAccountPicker()

    /**
     * Gets the registration request, the server's payment response and the rate, which is null
     * when no conversion applies.
     */
    fun navigateToConfirm(
        registerModel: RegisterOpenDepositModel,
        payment: PaymentModel,
        exchangeRate: CalculatedExchangeRateModel?
    )
}
