/*
 * Declares what LoanProductsPresenter asks the screen to do: the mode-driven first screens, credit
 * info and loan offer states, and navigation targets. showLoanOffers takes a nullable account,
 * which is null when no primary account exists.
 */
package ge.lb.mobilebank.presentation.main.generic_offer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel

interface LoanProductsView : BaseView {
    fun showDeposits(depositEnabled: DepositEnabledListModel)
    fun showTransferScreen()
    fun showSettingsScreen()
    fun showCreditInfo()
    fun showNoCreditInfo()
    fun showLoadingLoans()
    /**
     * Receives the largest maxAmount among the fetched offers.
     */
    fun showMaxAmount(maxAmount: Double)
    fun showLoanOffers(loanOffers: List<LoanOffersModel>, account: AccountModel?)

    fun showTransfersScreen()
    fun showStatementsScreen()
    fun showCardsScreen()
    fun showLoansScreen()
    fun showCreditScreen()
    fun showAccountsScreen()
    fun showNoAccounts()
    fun showRatesScreen()
    fun showOffersScreen()
}
