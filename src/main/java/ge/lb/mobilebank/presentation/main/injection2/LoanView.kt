/*
 * Display operations the presenter drives for the loan screen, covering deposit availability,
 * credit info, errors, offers and accounts.
 */
package ge.lb.mobilebank.presentation.main.injection2

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel

interface LoanView : BaseView {
    /**
     * The presenter passes null deposits whenever available is false.
     */
    fun setDepositsAvailable(available: Boolean, deposits: List<DepositEnabledModel>?)
    fun setCreditInfoVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    /**
     * account is null when no stored account is primary.
     */
    fun showLoanOffers(loanOffers: List<LoanOffersModel>, account: AccountModel?)
    fun showMaxAmount(amount: Double)
    fun setDeactivateButtonVisible(visible: Boolean)
    fun showDeactivateConfirmation()
    fun openCreditInfoAgreement()
    fun showNoAccounts()
}
