/*
 * Defines what the pre-approved loan presenter needs from its screen: it pushes offers, limits,
 * rate, payment and confirmation data, and it reads back the typed amount.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest

interface PreApprovedLoanView : BaseView {
    fun showOffers(loanOffersModels: List<LoanOffersModel>)
    /**
     * Takes the maximum before the minimum. The presenter passes true for the combined range of
     * all offers and false for a single offer.
     */
    fun setAmountRange(max: Double, min: Double, isToSetValue: Boolean)
    fun showApr(apr: Double)
    fun showAccount(account: AccountModel)
    val amountText: String?
    fun setAmount(amount: Double)
    fun showAmountWithinLimits(withinLimits: Boolean)
    fun showMonthlyPayment(monthlyPayment: Double)
    fun setSubmitEnabled(enabled: Boolean)
    fun showRegistrationConfirmation(loanOfferRegisterRequest: LoanOfferRegisterRequest, paymentDay: String, iban: String, duration: String)
    fun showFirstPaymentDate(firstPaymentDate: Long)
}
