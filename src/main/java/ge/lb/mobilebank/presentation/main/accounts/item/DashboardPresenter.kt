/*
 * Drives the dashboard screen. onFirstAttach reads the locally stored accounts and starts the
 * pension, transaction, cashback, credit-info, social-amount and banner requests, while
 * onContentRefresh repeats the pension, transaction and cashback loads, rebuilds the banners and
 * fetches remote accounts to save. State is shared with the observers in DashboardCallbacks
 * through the internal fields: lastBalance, the pension flags in localDataProvider and the pension
 * use cases. Most observers are built with the view under a non-null assertion, so the load
 * methods must run while a view is attached.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import android.annotation.SuppressLint

import app.account.usecase.GetLocalAccountsUseCase
import app.account.usecase.GetRemoteAccountsUseCase
import app.account.usecase.GetSocialAmountInfoUseCase
import app.account.usecase.SaveAccountsUseCase
import app.dashboard.banners.GetDashboardBanners
import app.data.local.LocalDataProvider
import app.deposit.usecases.LocalDepositDisplayFlagReader
import app.deposit.usecases.LocalDepositBannerFlagWriter
import app.feature.base.BasePresenter
import app.loan.LoanOffersUseCase
import app.loyalty.usecases.LoyaltyCashbackUseCase
import app.model.factory.GetPensionMembersUseCase
import app.model.factory.GetPensionStatusUseCase
import app.model.factory.GetPensionsAmountUseCase
import ge.lb.mobilebank.presentation.main.accounts.item.DashboardCallbacks.*
import transfer.usecase.ReceiverAccountInfoUseCase
import app.repository.factory.ProductCalculationUseCase
import app.runtime.RuntimeDataProvider
import app.transaction.BlockedAmountsFetcher
import app.transaction.TransactionsFetcher
import app.user.interactor.GetCreditInfoInteractor
import app.user.interactor.SaveUserSettingsInteractor

import io.reactivex.disposables.Disposable

import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.data.models.business.DashboardOfferBanner
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.pensions.PensionMemberDataModel
import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.suggestIbanShortcut
import ge.lb.mobilebank.presentation.main.MainView
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem
import ge.lb.mobilebank.presentation.main.feed.OffersBannerGroupItem
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.feed.TransactionItem

/**
 * The internal constructor parameters are the ones read by the callback classes in
 * DashboardCallbacks.
 */
class DashboardPresenter(
    private val getRemoteAccountsInteractor: GetRemoteAccountsUseCase,
    internal val saveAccountsInteractor: SaveAccountsUseCase,
    private val getAccountsInteractor: GetLocalAccountsUseCase,
    private val getTransactionsInteractor: TransactionsFetcher,
    private val getBlockedAmountsInteractor: BlockedAmountsFetcher,
    private val getProductPositionInteractor: ProductCalculationUseCase,
    private val getLoyaltyCashbackInteractor: LoyaltyCashbackUseCase,
    private val getSocialAmountInfoInteractor: GetSocialAmountInfoUseCase,
    private val getOffersDashboardBannersInteractor: GetDashboardBanners,
    private val mainNavigator: MainView,
    internal val localDataProvider: LocalDataProvider,
    private val getReceiverAccountInfoInteractor: ReceiverAccountInfoUseCase,
    internal val runtimeDataProvider: RuntimeDataProvider,
    internal val getLoanOffersInteractor: LoanOffersUseCase,
    private val downloadUserCreditInfoInteractor: GetCreditInfoInteractor,
    internal val getPensionStatusInteractor: GetPensionStatusUseCase,
    internal val getPensionAmountInteractor: GetPensionsAmountUseCase,
    private val getPensionsIsMemberInteractor: GetPensionMembersUseCase,
    private val changeUserSettingsInteractor: SaveUserSettingsInteractor,
    internal val getAccountsShouldShowBalanceInteractor: LocalDepositDisplayFlagReader,
    internal val setAccountsShouldShowBalanceInteractor: LocalDepositBannerFlagWriter
) : BasePresenter<DashboardView>() {

    // Holds the largest loan-offer amount, written by LoanOffersCallback. It stays null until an
    // offer with a non-null max amount arrives, and no refresh resets it.
    internal var lastBalance: Double? = null
    private var transactionPage = 0
    // Passed as the limit of the dashboard transaction request.
    private val transactionPageSize = 5
    // Filled by loadOffersBanners; resetOfferBanners clears it first, so the appended my-offers
    // tile appears only once.
    internal val offerBanners = mutableListOf<DashboardOfferBanner>()
    private var refreshPending: Boolean = true
    // resetOfferBanners disposes this, so loadOffersBanners must have run at least once before a
    // refresh; otherwise the lateinit access throws.
    private lateinit var disposableBanners: Disposable

    // Works in two steps: loan offers are requested only when the credit check has a validDate.
    // Otherwise the credit info is shown with a null amount.
    private fun loadCreditInfo() {
        val creditInfoDisposable =
            downloadUserCreditInfoInteractor.getCreditInfo().subscribeWith(object :
                SecureBaseObserver<CreditInfoCheckModel>(view!!) {
                override fun onData(response: CreditInfoCheckModel) {
                    if (response.validDate != null) {
                        val offersdisposable =
                            getLoanOffersInteractor.getLoanOffers()
                                .subscribeWith(LoanOffersCallback(this@DashboardPresenter, response, view!!))
                        addDisposable(offersdisposable)
                    } else view?.showCreditInfo(response, null)
                }
            })
        this.addDisposable(creditInfoDisposable)
    }

    // Any error shows the cashback block with null instead of leaving it unset.
    private fun loadLoyaltyCashback() {
        val cashbackDisposable =
            getLoyaltyCashbackInteractor.getLoyaltyCashback()
                .subscribeWith(object : SecureBaseObserver<LoyaltyCashbackResponse>(view!!, false) {

                    override fun onData(response: LoyaltyCashbackResponse) {
                        view?.showLoyaltyCashback(response)
                    }

                    override fun onError(e: Throwable) {
                        view?.showLoyaltyCashback(null)
                    }
                })
        addDisposable(cashbackDisposable)
    }

    // Appends a local my-offers banner after the server list; for example, three banners from the
    // server become a group of four.
    private fun loadOffersBanners() {
        disposableBanners = getOffersDashboardBannersInteractor.loadDashboardBanners(
            page = "dashboard_rightbar_new"
        ).subscribeWith(object : SecureBaseObserver<List<DashboardOfferBanner>>(view!!, false) {
            override fun onData(response: List<DashboardOfferBanner>) {
                val myOffers = DashboardOfferBanner(0, 0, "/offers/myOffers", "", true)
                offerBanners.addAll(response + myOffers)
                view?.showOffers(OffersBannerGroupItem(offerBanners))
            }
        })
        addDisposable(disposableBanners)
    }

    // Members are flagged in local data, and their status goes through PensionsStatusCallback,
    // which may start the amount request. Non-members get their status through
    // PensionsStatusUpdateCallback, which clears the loading flag. Error bodies of the membership
    // request are ignored.
    private fun loadPensionMember() {
        val status =
            getPensionsIsMemberInteractor.getPensionMembers()
                .subscribeWith(object :
                    SecureBaseObserver<PensionMemberDataModel>(view!!, false) {
                    @SuppressLint("CheckResult")
                    override fun onData(response: PensionMemberDataModel) {
                        if (response.isMember) {
                            localDataProvider.setPensionMember(true)
                            val status =
                                getPensionStatusInteractor.getPensionStatus()
                                    .subscribeWith(PensionsStatusCallback(this@DashboardPresenter, view!!))
                            addDisposable(status)
                        } else {
                            getPensionStatusInteractor.getPensionStatus()
                                .subscribeWith(
                                    PensionsStatusUpdateCallback(
                                        this@DashboardPresenter,
                                        view!!
                                    )
                                )

                        }
                    }

                    override fun handleErrorBody(body: ErrorBody?) {
                    }
                })
        addDisposable(status)
    }

    private fun loadSocialAmountInfo() {
        val socialAmountDisposable =
            getSocialAmountInfoInteractor.getSocialAmountInfo()
                .subscribeWith(object : SecureBaseObserver<SocialAmountInfoModel>(view!!, false) {
                    // validityDate is compared against the current time in seconds: a validityDate
                    // of 1000 against a current time of 999 seconds shows the info. A missing
                    // session or an expired date shows null instead.
                    override fun onData(response: SocialAmountInfoModel) {
                        val credentials = runtimeProvider.getSession()?.userCredentials
                        if (response.validityDate > System.currentTimeMillis() / 1000L && credentials != null) {
                            // Only English and Georgian map to a first name; any other language
                            // gets an empty name.
                            val userName = when (localDataProvider.getLanguage()) {
                                Lang.ENGLISH.type -> credentials.firstNameEn
                                Lang.GEORGIAN.type -> credentials.firstNameKa
                                else -> ""
                            }
                            view?.showSocialAmountInfo(response.copy(name = userName))
                        } else view?.showSocialAmountInfo(null)
                    }

                    override fun onError(e: Throwable) {
                        view?.showSocialAmountInfo(null)
                    }
                })
        addDisposable(socialAmountDisposable)
    }

    // Starts two independent requests, one for transactions and one for blocked amounts. For each,
    // a no-content response passes an empty list to the view.
    private fun loadTransactions() {
        val disposable2 =
            getTransactionsInteractor.loadTransactions(
                limit = transactionPageSize
            )
                .subscribeWith(object :
                    SecureBaseObserver<List<Pair<String, List<TransactionItem>>>>(view!!, false) {

                    override fun onNoContent() {
                        view?.showTransactions(emptyList())
                    }

                    override fun onData(response: List<Pair<String, List<TransactionItem>>>) {
                        view?.showTransactions(response)
                    }
                })
        addDisposable(disposable2)

        val disposable3 =
            getBlockedAmountsInteractor.loadBlockedAmounts()
                .subscribeWith(object : SecureBaseObserver<List<BlockedAmountModel>>(view!!, false) {

                    override fun onNoContent() {
                        view?.showBlockedAmounts(ArrayList())
                    }

                    override fun onData(response: List<BlockedAmountModel>) {
                        view?.showBlockedAmounts(response.map { BlockedAmountItem(it) }.toMutableList())
                    }
                })
        addDisposable(disposable3)
    }

    // Converts accounts to view items, flagging subtype MONOCB, and sums sumOfBalancesInGel into
    // the total; for example, balances of 100.5 and 49.5 give 150.0.
    private fun onAccountsLoaded(accounts: List<AccountModel>) {
        val items = accounts.map { AccountItem(it, it.subType == "MONOCB") }.toMutableList()
        var totalBalance = 0.0
        for (item in accounts) totalBalance += item.sumOfBalancesInGel
        val balanceItem = TotalBalanceItem(amount = totalBalance)
        // The show-balance toggle reads from and writes to the deposit display flag, so its state
        // is kept outside the item.
        balanceItem.setShowSetter {
            setAccountsShouldShowBalanceInteractor.setDepositBannerFlag(
                it
            )
        }
        balanceItem.setShowGetter { getAccountsShouldShowBalanceInteractor.getDepositDisplayFlag() }
        view?.showAccounts(items, balanceItem)
        // The IBAN shortcut is suggested only when at least one account exists and the screen
        // title is not blank.
        if (accounts.isNotEmpty() && view!!.getScreenTitle().isNotBlank()) {
            suggestIbanShortcut(view!!.getScreenTitle(), localDataProvider)
        }
    }

    // The previous banner request is disposed before the list is cleared, so a late response
    // cannot add banners after the clear and the list is rebuilt by one fresh load.
    private fun resetOfferBanners() {
        disposableBanners.dispose()
        refreshPending = true;
        transactionPage = 0
        offerBanners.clear()
        loadOffersBanners()
    }

    // Looks up the receiver account chosen by build type and flavor, then opens a GEL template
    // payment filled with that receiver's IBAN, name, bank and image.
    fun forUkraine() {
        // Release builds outside the staging flavor use the production receiver account
        getReceiverAccountInfoInteractor.loadReceiverInfo(
            if (BuildConfig.BUILD_TYPE == "release" &&
                BuildConfig.FLAVOR != "staging"
            ) "GE00EX0000000000000001"
            else "GE00EX0000000000000002", "GEL"
        )
            .subscribeWith(object : SecureBaseObserver<ReceiverAccountInfoModel>(view!!, false) {
                override fun onData(receiverAccountInfo: ReceiverAccountInfoModel) {
                    view?.openTemplatePayment(
                        TemplateModel(
                            name = "",
                            receiverIban = receiverAccountInfo.iban,
                            receiverName = receiverAccountInfo.receiver?.name.toString(),
                            receiverBankName = receiverAccountInfo.bank.name,
                            receiverSwiftCode = receiverAccountInfo.bank.swiftCode,
                            receiverCurrency = "GEL",
                            description = "for_ukraine",
                            imageId = receiverAccountInfo.receiver?.imageId
                        ), receiverAccountInfo
                    )
                }
            }).let { this.addDisposable(it) }
    }

    fun isLocalDataEnabled() = localDataProvider.isLocalDataEnabled()

    fun hasRuntimeFlag() = runtimeDataProvider.isLoggedIn()

    fun openThirdTab() {
        mainNavigator.goToOffers(3)
    }

    // Calculates the product model for the amount, with 1 as the second argument, and navigates to
    // the products screen with it.
    fun openProductPosition(amount: Int) {
        val productModel = getProductPositionInteractor.calculate(
            amount,
            1
        )
        mainNavigator.goToMyProducts(productModel)
    }

    fun showBlockedAmount(blockedAmount: BlockedAmountModel) {
        view?.showBlockedAmountDetails(blockedAmount)
    }

    // Credit info and social amount are not reloaded here. Remote accounts are filtered before
    // saving; for example, DEBIT, LOAN and CURRENT accounts result in two saved accounts.
    fun onContentRefresh() {
        loadPensionMember()
        loadTransactions()
        loadLoyaltyCashback()
        resetOfferBanners()
        getRemoteAccountsInteractor.getRemoteAccounts()
            .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {

                override fun onData(response: List<AccountModel>) {
                    val accounts = ArrayList<AccountModel>()
                    for (account in response) {
                        if (account.type == "DEBIT" || account.type == "CURRENT") accounts.add(
                            account
                        )
                    }
                    saveAccountsInteractor.saveAccounts(accounts)
                }
            }).let { this.addDisposable(it) }
    }

    fun showOfferBanner(dashboardOfferBanner: DashboardOfferBanner) {
        view?.showOfferBanner(dashboardOfferBanner)
    }

    fun navigateNext() {
        mainNavigator.goToBlockedAmounts()
    }

    fun navigateBack() {
        mainNavigator.showLoading()
    }

    fun showTransaction(transaction: TransactionModel) {
        view?.showTransactionDetails(transaction)
    }

    // The runtime auto-refresh flag changes only after the settings request reports success, so a
    // failed request leaves it as it was.
    fun setPensionsIntroduced(newValue: Boolean) {
        changeUserSettingsInteractor.changeBooleanSetting(
            newValue
        ).subscribeWith(object : ResponseObserver(view!!, false) {

            override fun onSuccessResponse() {
                runtimeDataProvider.setAutoRefresh(newValue)
            }
        }).let { addDisposable(it) }
    }

    // Local accounts are rendered through onAccountsLoaded each time the local source emits. The
    // banner load runs last here and initializes the disposable that resetOfferBanners later
    // disposes.
    override fun onFirstAttach() {
        val accountsDisposable = getAccountsInteractor.getLocalAccounts()
            .subscribe { accounts ->
                onAccountsLoaded(accounts)
            }
        addDisposable(accountsDisposable)
        loadPensionMember()
        loadTransactions()
        loadLoyaltyCashback()
        loadCreditInfo()
        loadSocialAmountInfo()
        loadOffersBanners()
    }
}
