/*
 * Drives a screen whose first content depends on the mode given at construction: deposits, a
 * transfer screen, settings, or loan offers. In the loan mode it fetches offers and shows the
 * largest maximum amount, and it falls back to a credit info check when there are no offers.
 * refreshAccounts loads, filters and caches the accounts once, then displayLoanOffers pairs the
 * cached loanOffers with the first primary account. loanOffers is filled by the fetch or by
 * setLoanOffers, so offers appear only after one of them has run. Most other public methods only
 * forward navigation to the view.
 */
package ge.lb.mobilebank.presentation.main.generic_offer

import android.annotation.SuppressLint
import app.account.usecase.GetAccountsUseCase
import app.creditinfo.api.CreditInfoCheck
import app.feature.base.BasePresenter
import app.loan.LoanOffersUseCase
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils

class LoanProductsPresenter(
    private val getCreditInfoInteractor: CreditInfoCheck,
    private val getLoanOffersInteractor: LoanOffersUseCase,
    private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
    private val mode: Int,
    private val depositEnabled: DepositEnabledListModel?
) : BasePresenter<LoanProductsView>() {

    /**
     * Cache of filtered accounts; while null or empty, refreshAccounts fetches again.
     */
    private var accounts: List<AccountModel>? = null

    /**
     * Null keeps displayLoanOffers from showing offers; an empty list from the fetch is stored
     * too.
     */
    private var loanOffers: List<LoanOffersModel>? = null

    private fun getCreditInfo() {
        // A response with a validDate shows credit info; no content, or a null validDate, shows
        // the no-credit-info state.
        addDisposable(getCreditInfoInteractor
            .getCreditInfo()
            .subscribeWith(object : SecureBaseObserver<CreditInfoCheckModel>(view!!) {
                override fun onNoContent() {
                    view?.showNoCreditInfo()
                }

                override fun onData(response: CreditInfoCheckModel) {
                    if (response.validDate != null) {
                        view?.showCreditInfo()
                    } else {
                        view?.showNoCreditInfo()
                    }
                }
            }))
    }

    private fun getLoanOffers() {
        // Offers with maxAmount 5000 and 12000 lead to showMaxAmount(12000); an empty list or no
        // content moves on to the credit info check.
        addDisposable(getLoanOffersInteractor.getLoanOffers().subscribeWith(object : SecureBaseObserver<List<LoanOffersModel>>(view!!) {
            override fun onNoContent() = getCreditInfo()

            override fun onData(response: List<LoanOffersModel>) {
                loanOffers = response
                if (response.isNotEmpty()) {
                    val maxAmount = response.maxByOrNull { it.maxAmount }?.maxAmount
                    if (maxAmount != null) {
                        view?.showMaxAmount(maxAmount)
                    }
                } else {
                    getCreditInfo()
                }
            }
        }))
    }

    fun showTransfersScreen() {
        view?.showTransfersScreen()
    }

    fun showPaymentsScreen() {
        view?.showStatementsScreen()
    }

    fun showCardsScreen() {
        view?.showCardsScreen()
    }

    fun showLoansScreen() {
        view?.showLoansScreen()
    }

    fun showCreditScreen() {
        view?.showCreditScreen()
    }

    fun showAccountsScreen() {
        view?.showAccountsScreen()
    }

    /**
     * Loads the accounts when none are cached yet, otherwise shows the loan offers right away.
     */
    @SuppressLint("CheckResult")
    fun refreshAccounts() {
        // An empty cache counts as not loaded, so accounts that filter down to nothing are
        // requested again on every call.
        if (accounts.isNullOrEmpty()) {
            getAccountsPerCurrencyFlowableInteractor
                .getAccounts()
                .subscribe({ accounts ->
                    if (this.accounts.isNullOrEmpty()) {
                        this.accounts = filterAccounts(accounts)
                        displayLoanOffers()
                    }
                }, { })
        } else {
            displayLoanOffers()
        }
    }

    fun showRatesScreen() {
        view?.showRatesScreen()
    }

    fun showOffersScreen() {
        view?.showOffersScreen()
    }

    /**
     * Filtered accounts, null until the first emission from refreshAccounts.
     */
    fun getAccounts() = accounts

    fun setLoanOffers(loanOffers: List<LoanOffersModel>?) {
        this.loanOffers = loanOffers
    }

    /**
     * Keeps what AccountUtils.filterAccountList accepts for currency "GEL" and account type 1,
     * with an empty string and nulls for its other criteria.
     */
    private fun filterAccounts(accounts: List<AccountModel>): List<AccountModel> {
        val accountTypes = arrayListOf(1)
        return AccountUtils.filterAccountList(accounts, "", null, null,
            arrayListOf("GEL"), accountTypes)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Any mode other than 0 to 3 shows nothing on first attach.
        when (mode) {
            // Mode 0 expects depositEnabled to be non-null.
            0 -> view?.showDeposits(depositEnabled!!)
            1 -> view?.showTransferScreen()
            2 -> view?.showSettingsScreen()
            3 -> {
                view?.showLoadingLoans()
                getLoanOffers()
            }
        }
    }

    /**
     * Accounts take precedence: with none, showNoAccounts is shown even if offers are loaded; with
     * accounts but null offers, nothing is shown. For accounts A (primary false), B (true) and C
     * (true), offers are shown with B; with no primary account the view gets null.
     */
    private fun displayLoanOffers() {
        if (accounts.isNullOrEmpty()) {
            view?.showNoAccounts()
        } else {
            val loanOffers = loanOffers
            if (loanOffers != null) {
                val primaryAccounts = accounts?.filter { it.primary == true }
                if (!primaryAccounts.isNullOrEmpty()) {
                    view?.showLoanOffers(loanOffers, primaryAccounts[0])
                } else {
                    view?.showLoanOffers(loanOffers, null)
                }
            }
        }
    }
}
