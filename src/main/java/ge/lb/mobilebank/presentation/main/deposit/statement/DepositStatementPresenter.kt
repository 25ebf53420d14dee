/*
 * Looks up the deposit by id when the view first attaches, then requests its statement and passes
 * the grouped result to showDeposits.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement

import app.deposit.usecases.DepositStatementUseCase
import app.deposit.usecases.GetDepositById
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.main.feed.DepositStatementItem

class DepositStatementPresenter(
    private val depositId: Long,
    private val getStatementInteractor: DepositStatementUseCase,
    private val getDepositByIdInteractor: GetDepositById
) : BasePresenter<DepositStatementView>() {


    override fun onFirstAttach() {
        // If no deposit is found, no request is made and showDeposits is never called.
        val info = getDepositByIdInteractor.getDepositById(depositId)
        info?.let {
            // The request needs the deposit's currency as a symbol and its certificate flag, and
            // the subscription is handed to addDisposable.
            addDisposable(
                getStatementInteractor.getStatements(
                    depositId.toInt(),
                    currencyToSymbol(it.currency),
                    it.isCertificate
                )
                    .subscribe(this::onStatementLoaded, this::onStatementError)
            )
        }

    }

    private fun onStatementLoaded(deposits: List<Pair<String, List<DepositStatementItem>>>) {
        view?.showDeposits(deposits)
    }

    private fun onStatementError(throwable: Throwable) {
        // Loading errors are ignored
    }

}
