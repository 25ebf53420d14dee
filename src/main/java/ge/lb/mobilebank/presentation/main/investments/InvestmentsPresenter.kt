/*
 * Feeds the investments screen: it listens to a stream of investments, sums their balances into a
 * header item and hands both to the view. Refresh only fetches the remote list and saves it,
 * without calling the view itself. Row taps are turned into a product position and sent to the
 * main navigator.
 */
package ge.lb.mobilebank.presentation.main.investments

import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import app.investment.InvestmentsFlowableUseCase
import app.investment.InvestmentsSingleUseCase
import app.investment.SaveInvestmentsUseCase
import app.repository.factory.ProductCalculationUseCase
import app.deposit.usecases.LocalDataFlagBUseCase
import app.deposit.usecases.LocalDepositHintFlagWriter
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem

class InvestmentsPresenter(
    private val getInvestmentsInteractor: InvestmentsFlowableUseCase,
    private val getRemoteInvestmentsInteractor: InvestmentsSingleUseCase,
    private val saveInvestmentsInteractor: SaveInvestmentsUseCase,
    private val getProductPositionInteractor: ProductCalculationUseCase,
    private val getInvestmentsShouldShowBalanceInteractor: LocalDataFlagBUseCase,
    private val setInvestmentsShouldShowBalanceInteractor: LocalDepositHintFlagWriter,
    private val mainNavigator: MainView
) : BasePresenter<InvestmentsView>() {

    override fun onFirstAttach() {
        addDisposable(getInvestmentsInteractor().subscribe { investments ->
            var totalBalance = 0.0
            // Sums balanceGel, not balance: two rows holding 100.0 and 250.5 give 350.5.
            for (account in investments) totalBalance += account.balanceGel

            val totalBalanceItem = TotalBalanceItem(totalBalance).apply {
                // The header's show or hide choice is written and read through the two flag
                // interactors instead of being kept in the item.
                setShowSetter { shouldShow -> setInvestmentsShouldShowBalanceInteractor.setDepositHintFlag(shouldShow) }
                setShowGetter { getInvestmentsShouldShowBalanceInteractor.isFlagSet() }
            }

            // An empty list leaves the view untouched, so rows shown earlier stay on screen.
            if (investments.isNotEmpty()) {
                view?.showInvestments(investments, totalBalanceItem)
            }
        })
    }

    fun onContentRefresh() {
        // Needs an attached view: view!! throws if the presenter has none.
        addDisposable(getRemoteInvestmentsInteractor().subscribeWith(object : SecureBaseObserver<List<InvestmentModel>>(view!!) {
            override fun onData(response: List<InvestmentModel>) {
                saveInvestmentsInteractor(response)
            }
        }))
    }

    fun openProduct(position: Int) {
        val mainTab = 5
        getProductPositionInteractor.calculate(position, mainTab)
            .let { mainNavigator.goToMyProducts(it) }
    }
}
