/*
 * Presenter for a loan screen that fetches deposit availability, credit info status, loan offers
 * and accounts, and turns each result into calls on LoanView. On first attach it starts the
 * deposit, credit info and loan offer requests together, so their callbacks can arrive in any
 * order. Accounts load only through loadAccountsIfNeeded and are cached after filtering. Offers
 * are listed only by refreshView, which needs both stored accounts and stored offers, so offers
 * that arrive after the accounts stay unlisted until the next loadAccountsIfNeeded call.
 */
package ge.lb.mobilebank.presentation.main.injection2

import android.annotation.SuppressLint
import app.data.local.LocalDataProvider
import app.account.usecase.GetAccountsUseCase
import app.creditinfo.api.CreditInfoCheck
import app.creditinfo.api.DeactivateCreditInfo
import app.deposit.usecases.GetDepositEnabledList
import app.loan.LoanOffersUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils

class LoanPresenter(
    private val getDepositEnabledListInteractor: GetDepositEnabledList,
    private val getCreditInfoInteractor: CreditInfoCheck,
    private val deactivateCreditInfoInteractor: DeactivateCreditInfo,
    private val getLoanOffersInteractor: LoanOffersUseCase,
    private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
    private val localDataProvider: LocalDataProvider,
    private val accountKind: Int?
) : BasePresenter<LoanView>() {

    /**
     * Null until the first successful load, then holds only the filtered list from
     * filterGelAccounts.
     */
    private var accounts: List<AccountModel>? = null
    /**
     * Written only through setLoanOffers; while it is null, refreshView returns without listing
     * offers.
     */
    private var loanOffers: List<LoanOffersModel>? = null

    fun getAccounts(): List<AccountModel>? = accounts
    fun getIban(): String = localDataProvider.getIban()

    @SuppressLint("CheckResult")
    fun loadAccountsIfNeeded() {
        // An empty cached list counts as not loaded, so each call re-requests until some account
        // passes the filter.
        if (accounts.isNullOrEmpty()) {
            addDisposable(getAccountsPerCurrencyFlowableInteractor.getAccounts()
                .subscribe({ accountList ->
                    if (accounts.isNullOrEmpty()) {
                        accounts = filterGelAccounts(accountList)
                        refreshView()
                    }
                }, { }))
        } else {
            refreshView()
        }
    }

    fun getLoanOffers() {
        addDisposable(
            getLoanOffersInteractor.getLoanOffers()
                .subscribeWith(
                    object : SecureBaseObserver<List<LoanOffersModel>>(view!!) {
                        override fun onData(data: List<LoanOffersModel>) {
                            setLoanOffers(data)
                            if (data.isNotEmpty()) {
                                // Picks the largest maxAmount, so offers of 5000 and 12000 show
                                // 12000.
                                val max = data.maxByOrNull { it.maxAmount }?.maxAmount
                                if (max != null) {
                                    view?.showMaxAmount(max)
                                    view?.setDeactivateButtonVisible(false)
                                }
                            } else {
                                // An empty list is handled the same as a no-content response.
                                view?.setErrorVisible(true)
                            }
                        }

                        override fun onNoContent() {
                            view?.setErrorVisible(true)
                        }
                    }
                )
        )
    }

    /**
     * Only stores the offers; nothing is shown until refreshView runs.
     */
    fun setLoanOffers(loanOffers: List<LoanOffersModel>) {
        this.loanOffers = loanOffers
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        addDisposable(
            getDepositEnabledListInteractor.getDepositEnabledList()
                .subscribeWith(
                    object : SecureBaseObserver<List<DepositEnabledModel>>(view!!) {
                        override fun onData(data: List<DepositEnabledModel>) {
                            if (data.isEmpty()) {
                                view?.setDepositsAvailable(false, null)
                            } else {
                                view?.setDepositsAvailable(true, data)
                            }
                        }

                        // Deposits are marked unavailable first, then the base observer's own
                        // error handling still runs.
                        override fun onError(e: Throwable) {
                            view?.setDepositsAvailable(false, null)
                            super.onError(e)
                        }
                    }
                )
        )

        addDisposable(
            getCreditInfoInteractor.getCreditInfo()
                .subscribeWith(
                    object : SecureBaseObserver<CreditInfoCheckModel>(view!!) {
                        override fun onData(data: CreditInfoCheckModel) {
                            // Credit info is visible exactly when validDate is present, and the
                            // error is hidden only when it is absent.
                            view?.setCreditInfoVisible(data.validDate != null)
                            if (data.validDate == null) {
                                view?.setErrorVisible(false)
                            }
                        }

                        override fun onNoContent() {
                            view?.setCreditInfoVisible(false)
                            view?.setErrorVisible(false)
                        }
                    }
                )
        )

        getLoanOffers()
    }

    fun onDeactivateClick() {
        addDisposable(
            deactivateCreditInfoInteractor.deactivate()
                .subscribeWith(
                    object : ResponseObserver(view!!) {
                        // After deactivation the credit info is hidden, and the deactivate button
                        // is shown again.
                        override fun onSuccessResponse() {
                            view?.setCreditInfoVisible(false)
                            view?.setDeactivateButtonVisible(true)
                            view?.setErrorVisible(false)
                        }
                    }
                )
        )
    }

    /**
     * The switch does not deactivate anything itself; unchecking only asks for confirmation, and
     * deactivation goes through onDeactivateClick.
     */
    fun onCreditOffersSwitched(checked: Boolean) {
        if (checked) {
            view?.openCreditInfoAgreement()
        } else {
            view?.showDeactivateConfirmation()
        }
    }

    /**
     * Delegates to AccountUtils.filterAccountList, passing a one-entry list "GEL" and a one-entry
     * list holding 1 along with an empty string and two nulls.
     */
    private fun filterGelAccounts(accountList: List<AccountModel>): List<AccountModel> =
        AccountUtils.filterAccountList(
            accountList,
            "",
            null,
            null,
            listOf("GEL"),
            listOf(1)
        )

    private fun refreshView() {
        if (accounts.isNullOrEmpty()) {
            view?.showNoAccounts()
        } else {
            // Leaves the view unchanged while offers have not been stored yet.
            val offers = loanOffers ?: return
            // The first primary account is preselected, if there is one
            val primaryAccounts = getAccounts()?.filter { it.primary }
            // With accounts [A, B primary, C primary], B is preselected; if none is primary, null
            // is passed.
            val account = if (!primaryAccounts.isNullOrEmpty()) primaryAccounts[0] else null
            view?.showLoanOffers(offers, account)
        }
    }
}
