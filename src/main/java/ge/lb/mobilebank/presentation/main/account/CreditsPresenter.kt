/*
 * Drives the credit account screen. It streams locally stored accounts to the view, and on refresh
 * it fetches accounts from the network and stores only the credit ones. It also stores and reads
 * the show-balance flag and turns a tapped row into navigation to the products screen.
 */
package ge.lb.mobilebank.presentation.main.account

import app.account.usecase.GetRemoteAccountsUseCase
import app.account.usecase.StoreCreditAccountsUseCase
import app.credit.LocalAccountsFetcher
import app.repository.factory.ProductCalculationUseCase
import app.deposit.usecases.LocalDataFlagCUseCase
import app.deposit.usecases.LocalDepositNoticeFlagWriter
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView

class CreditsPresenter(
    private val getRemoteAccountsInteractor: GetRemoteAccountsUseCase,
    private val saveCreditAccountsInteractor: StoreCreditAccountsUseCase,
    private val getCreditsInteractor: LocalAccountsFetcher,
    private val getProductPositionInteractor: ProductCalculationUseCase,
    private val getCreditsShouldShowBalanceInteractor: LocalDataFlagCUseCase,
    private val setCreditsShouldShowBalanceInteractor: LocalDepositNoticeFlagWriter,
    private val mainNavigator: MainView
) : BasePresenter<CreditsView>() {

    fun setShowBalance(showBalance: Boolean) = setCreditsShouldShowBalanceInteractor.setDepositNoticeFlag(showBalance)
    fun shouldShowBalance(): Boolean = getCreditsShouldShowBalanceInteractor.isFlagSet()

    fun onContentRefresh() {
        addDisposable(
            getRemoteAccountsInteractor.getRemoteAccounts()
                .subscribeWith(object : SecureBaseObserver<List<AccountModel>>(view!!) {
                    override fun onData(response: List<AccountModel>) {
                        saveCreditAccountsInteractor.storeCreditAccounts(
                            response.filter { account -> account.type == "CREDIT" }
                        )
                    }
                })
        )
    }

    fun openProduct(position: Int) {
        // The position received here already excludes the total balance row, and calculate maps it
        // before navigation.
        val transformPosition = getProductPositionInteractor.calculate(position, 4)
        mainNavigator.goToMyProducts(transformPosition)
    }

    override fun onFirstAttach() {
        addDisposable(getCreditsInteractor.loadLocalAccounts().subscribe { accounts ->
            if (accounts.isNotEmpty()) view?.showCredits(accounts)
            view?.setEmptyViewVisible(accounts.isEmpty())
        })
    }
}
