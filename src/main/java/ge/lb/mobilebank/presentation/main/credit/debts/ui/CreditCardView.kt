/*
 * Lists the calls CreditCardPresenter makes on its screen. Dates arrive already formatted as text,
 * while amounts arrive as raw doubles with a separate currency symbol. clearContent is called just
 * before the full set of detail calls.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditCardDetailModel

interface CreditCardView: BaseView {
    fun showPrevBillingDate(prevBillDate: String)
    fun showZeroInterestRateAmount(amount: Double, currency: String)
    fun showNoRepaymentService()
    fun showDebtWarning()
    fun showZeroInterestPaymentDate(zeroPaymentDate: String)
    fun showNextPaymentDate(nextPaymentDate: String)
    fun showPaymentFromAccount(account: AccountModel?, amount: Double)
    fun showTotalCommission(totalCommission: Double, currency: String)
    fun showCreditCardDetails(currency: String, creditCardDetail: CreditCardDetailModel)
    fun clearContent()
    fun showCardInfo(currency: String, creditCardDetail: CreditCardDetailModel)
    fun showRepaymentDialog()
}
