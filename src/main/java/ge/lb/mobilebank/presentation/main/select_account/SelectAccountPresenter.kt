/*
 * Loads the accounts or deposits an account picker shows and handles what happens when one is
 * tapped. On first attach it either fetches remaining deposits and converts them, or takes local
 * accounts (by IBAN or from the accounts stream), adds remote SAVING accounts and filters them
 * through AccountUtils for the product code. Restricted IBANs are removed on both paths before the
 * view shows the list. A tap either opens the product screen for the code or hands the account
 * back, and setting a primary account triggers an account refresh and stops the one-time
 * primary-account suggestion.
 */
package ge.lb.mobilebank.presentation.main.select_account

import android.annotation.SuppressLint
import app.data.local.LocalDataProvider
import app.account.usecase.GetAccountsByIbanUseCase
import app.account.usecase.GetAccountsUseCase
import app.account.usecase.GetPrimaryAccountUseCase
import app.account.usecase.GetRemoteAccountsUseCase
import app.account.usecase.RefreshAccountsUseCase
import app.account.usecase.SetPrimaryAccountUseCase
import app.deposit.usecases.RemainingDepositsUseCase
import app.priterix.usecase.PriteRixProductsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Many constructor values are passed straight through to AccountUtils or the view; productCode
 * must be non-null whenever accounts are filtered or selectMode is on.
 */
@SuppressLint("CheckResult")
class SelectAccountPresenter(
    private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val downloadAccountsInteractor: RefreshAccountsUseCase,
    private val getFavoriteAccountInteractor: GetPrimaryAccountUseCase,
    private val primaryAccountInteractor: SetPrimaryAccountUseCase,
    private val getRemoteDepositsInteractor: RemainingDepositsUseCase,
    private val getRemoteAccountsInteractor: GetRemoteAccountsUseCase,
    private val getPriteRixProductsInteractor: PriteRixProductsUseCase,
    private val selectMode: Boolean,
    val currentAccount: AccountModel?,
    val transferAccount: TransferAccountModel?,
    private val localDataProvider: LocalDataProvider,
    private val productCode: String?,
    private val amountValue: Double?,
    private val productIds: ArrayList<Int>?,
    private val currencies: ArrayList<String>?,
    val selectable: Boolean,
    val allowsTransfer: Boolean,
    private val penalties: ArrayList<PenaltyModel>?,
    private val excludedProductIds: ArrayList<Int>?,
    val requestCode: Int?,
    private val loadDeposits: Boolean?,
    private val accountCode: String?,
    val allowsCardProducts: Boolean,
    private val isFromMain: Boolean,
    private val restrictedAccounts: List<String>
) : BasePresenter<RegisterCreditCardView>() {

    /**
     * A null loadDeposits means the account path is used.
     */
    val isLoadDeposits: Boolean get() = loadDeposits ?: false

    /**
     * Holds the last filtered list shown; replaced on each remote load.
     */
    private var accounts: List<AccountModel> = arrayListOf()

    /**
     * Set once a primary account was saved in this session, so the suggestion is not offered
     * again.
     */
    private var primaryAccountSet = false

    fun onAccountClicked(accountModel: AccountModel) {
        // Force-unwraps productCode, so selectMode without a product code throws here.
        if (selectMode) view?.openSelectedProduct(
            productCode!!,
            accountModel,
            transferAccount,
            amountValue,
            productIds,
            penalties,
            isFromMain
        )
        else view?.returnSelectedAccount(accountModel)
    }

    fun onPrimaryAccountClicked(accountModel: AccountModel) {
        primaryAccountInteractor.setPrimaryAccount(accountModel.iban, accountModel.id)
            .subscribeWith(object :
                ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    primaryAccountSet = true
                    // The refresh is started and not subscribed to here; the new data is expected
                    // to come back through the accounts source used in onFirstAttach.
                    downloadAccountsInteractor.refreshAccounts()
                }
            }).let { addDisposable(it) }
    }

    private fun filterAccounts(list: List<AccountModel>): List<AccountModel> {
        // Called for every account load, not only in selectMode, so productCode must always be set
        // on this path.
        return AccountUtils.filterAccountList(
            list = list,
            code = productCode!!,
            currentAccount = currentAccount,
            transferAccount = transferAccount,
            currencies = currencies,
            excludedProductIds = excludedProductIds
        )
    }

    private fun filterDeposits(list: List<DepositModel>): List<AccountModel> {
        return AccountUtils.depositsToAccounts(list)
    }

    private fun loadAllAccounts(list: List<AccountModel>) {
        getRemoteAccountsInteractor.getRemoteAccounts()
            .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {
                override fun onData(response: List<AccountModel>) {
                    // Only remote accounts whose type is SAVING are added to the local list before
                    // filtering, so they pass the same service and currency rules.
                    val allRemoteAccounts = response.filter { it.type == "SAVING" }
                    accounts = filterAccounts(list + allRemoteAccounts).toList()
                    // Restricted accounts are removed after filtering, matched on their IBAN.
                    accounts = accounts.filter { !restrictedAccounts.contains(it.iban) }.toList()
                    view?.showAccounts(accounts)

                    // Offers the suggestion only when it is enabled, the list is not empty, no
                    // source account is given, no primary exists, none was set here and the list
                    // is selectable.
                    if (localDataProvider.isPrimaryAccountSuggestionEnabled() && accounts.isNotEmpty() && currentAccount == null
                        && getFavoriteAccountInteractor.getPrimaryAccount() == null
                        && !primaryAccountSet && selectable
                    ) {
                        // Disabled before being shown, so the suggestion appears at most once.
                        localDataProvider.disablePrimaryAccountSuggestion()
                        view?.showPrimaryAccountSuggestion()
                    }
                }
            })
            .let { addDisposable(it) }
    }

    fun clearDetailsFlag() {
        localDataProvider.setDetailsFlag(false)
    }

    override fun onFirstAttach() {

        if (isLoadDeposits) {
            getRemoteDepositsInteractor.getRemainingDeposits()
                .subscribeWith(object : SecureBaseObserver<List<DepositModel>>(view!!) {
                    override fun onData(response: List<DepositModel>) {
                        // Uses the default savingOnly = false, so only GEL SAVING deposits without
                        // an accumulation service are shown, and this path skips filterAccountList
                        // and the primary suggestion.
                        val allDeposits = filterDeposits(response)
                        val noBlockedDeposits = allDeposits.filter { !restrictedAccounts.contains(it.iban) }
                        val getView = view
                        getView?.showAccounts(noBlockedDeposits)
                    }
                })
                .let { addDisposable(it) }
        } else {
            // A non-empty accountCode means a one-time lookup by IBAN; otherwise every list the
            // accounts source emits reruns loadAllAccounts and another remote fetch.
            if (!accountCode.isNullOrEmpty()) {
                loadAllAccounts(getAccountsByIbanInteractor.getAccountsByIban(accountCode))
            } else {
                getAccountsPerCurrencyFlowableInteractor.getAccounts()
                    .subscribe { list -> loadAllAccounts(list) }
                    .let { addDisposable(it) }
            }
        }

    }
}
