/*
 * Defines the calls the account-details presenter makes on its screen: show and hide calls for
 * restrictions, credit limits, balances, cards and currencies, plus navigation to currency,
 * product and card-details screens. The presenter reaches it through a nullable view, so calls
 * happen only while one is attached.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.AmountModel
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.SavingDetailModel
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse

interface AccountDetailsView : BaseView {
    fun showUnlimitedRestriction()
    fun showClosingRestriction()
    /**
     * text is the preformatted limit with currency symbol; value is the annual interest rate.
     */
    fun showOverdraft(text: String, value: Double)
    fun hideOverdraft()
    fun showCreditOverlimit(text: String, value: Double)
    fun hideOverlimit()
    /**
     * Called when there are no credit limits at all, instead of hideOverdraft and hideOverlimit.
     */
    fun hideCreditLimits()
    fun showSavingAccount()
    fun showCards(cards: List<CardModel>)
    fun showBlockedAmount(items: AmountModel)
    /**
     * For debit and current accounts it receives the same list as showCurrentBalances.
     */
    fun showBalances(items: List<BalanceModel>)
    fun showCurrentBalances(balances: List<BalanceModel>)
    fun showSavingDetails(items: SavingDetailModel, currency: String)
    fun showIban(iban: String)
    fun showIbanCopied(text: String)
    /**
     * Receives the IBAN's account currencies whenever there is not exactly one.
     */
    fun showCurrencyPicker(items: List<String>)
    fun showCurrencyDetails(iban: String, currency: String)
    fun showProductDetails(iban: String, productText: String)
    fun showMonoCurrency(currency: String)
    fun showSingleCurrency(currency: String)
    fun showSavingCurrency(currency: String)

    /**
     * Receives the session response created for a clicked card.
     */
    fun openCardDetails(data: PriteRixCreateDetailsSessionResponse)
}
