/*
 * Feeds the deposits screen from a local deposit stream and handles its actions. onFirstAttach
 * subscribes to that stream once. loadRemoteDeposits only fetches and saves remote deposits, so
 * the shown list changes only through what the stream emits. The balance visibility flag goes
 * through the local flag use cases, and product clicks are turned into a position for the main
 * navigator.
 */
package ge.lb.mobilebank.presentation.main.deposits

import app.deposit.usecases.GetDepositsStream
import app.deposit.usecases.LocalFlagReader
import app.deposit.usecases.LocalDepositFlagWriter
import app.deposit.usecases.RemainingDepositsUseCase
import app.deposit.usecases.SaveDeposits
import app.repository.factory.ProductCalculationUseCase
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView

class DepositsPresenter(
    private val getDepositsInteractor: GetDepositsStream,
    private val getRemoteDepositsInteractor: RemainingDepositsUseCase,
    private val saveDepositsInteractor: SaveDeposits,
    private val getProductPositionInteractor: ProductCalculationUseCase,
    private val getDepositsShouldShowBalanceInteractor: LocalFlagReader,
    private val setDepositsShouldShowBalanceInteractor: LocalDepositFlagWriter,
    private val mainNavigator: MainView
) : BasePresenter<DepositsView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()

        val dd = getDepositsInteractor.getDepositsStream()
            .subscribe {
                // Empty emissions are dropped, so the last non-empty list stays on screen; the
                // view gets a copy rather than the emitted list.
                if (it.isNotEmpty()) view?.showDeposits(it.toMutableList())
            }

        addDisposable(dd)
    }

    fun shouldShowBalance(): Boolean {
        return getDepositsShouldShowBalanceInteractor.getLocalFlag()
    }

    fun onProductClicked(position: Int, show: Boolean) {
        // The row's index among the deposits is passed along with 3 to get the position handed to
        // the products screen.
        val productPosition = getProductPositionInteractor.calculate(position, 3)
        mainNavigator.goToMyProducts(productPosition, show)
    }

    fun loadRemoteDeposits() {
        // Needs an attached view when called; the received list is only saved here and is not
        // shown directly.
        val d = getRemoteDepositsInteractor.getRemainingDeposits().subscribeWith(object :  SecureBaseObserver<List<DepositModel>>(view!!){
            override fun onData(response: List<DepositModel>) {
                saveDepositsInteractor.saveDeposits(response)
            }

        })

        addDisposable(d)
    }

    fun setShouldShowBalance(show: Boolean) {
        setDepositsShouldShowBalanceInteractor.setDepositFlag(show)
    }

}
