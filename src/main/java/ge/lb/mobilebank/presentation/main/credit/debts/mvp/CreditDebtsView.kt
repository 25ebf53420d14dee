/*
 * Display and navigation calls that CreditDebtPresenter makes: panel switches (content, empty, no
 * debt, hidden repayment info), amount and date text, and openAccountSelection, which gets the
 * credit account and the amount chosen in openPayment. Dates arrive already formatted as strings.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditCardDetailModel

interface CreditDebtsView : BaseView {
    fun showFeesAndPenalty(currency: String, creditCard: CreditCardDetailModel)

    fun showContent()

    fun openAccountSelection(credit: AccountModel, amount: Double)

    fun showPrevBillingDate(formatDayMonthFullName: String)

    fun showEmptyState()

    fun showNextPaymentDate(formatDayMonthFullName: String)

    fun showNextPayment(zeroInterestRateAmount: Double, currency: String)

    fun showNoDebt()

    fun showDebtBreakdown(currency: String, creditCard: CreditCardDetailModel)

    fun hideRepaymentInfo()

    fun toggleDetails()

    fun showFixedMonthlyPayment(totalDebt: Double, currency: String)
}
