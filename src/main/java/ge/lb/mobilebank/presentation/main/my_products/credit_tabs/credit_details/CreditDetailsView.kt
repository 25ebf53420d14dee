/*
 * Lists the display calls that CreditDetailsPresenter makes for the credit details screen. Most of
 * them take values that are already formatted as strings. The rest set visibility, hide sections,
 * or pass raw numbers and card data. Cashback and card session results arrive here asynchronously,
 * after the presenter's requests finish.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.network.digital_card.PriteRixCreateDetailsSessionResponse

interface CreditDetailsView : BaseView {
    fun showIban(iban : String )
    fun showIbanAndCurrency(iban: String, currency: String)
    fun showCardProduct(cardId: Long, product: String)
    fun showPaymentDate(date: String)
    fun showAccountIban(iban: String)
    fun showBlockedAmount(amount: String)
    fun showBalance(balance: String)
    fun showLimit(limit: String)
    fun showEndDate(date: String)
    /**
     * Receives null when payments fall at the end of the month.
     */
    fun showPaymentDay(day: Double?)
    fun showNextBillingDate(date: String)
    fun setRepaymentButtonVisible(visible: Boolean)
    fun showCards(cards: List<CardModel>)
    fun hideCreditInfo()
    /**
     * A null category means no category is selected.
     */
    fun showCategoryTitle(category: String?)
    fun showCardSession(session: PriteRixCreateDetailsSessionResponse)
    fun hideCardSection()
    fun showCashbackTotal(total: Double)
    fun showCardType(cardType: String)
    fun showInterestRate(interestRate: Double)
    fun showFixedCommission(fixedCommission: Double)
}
