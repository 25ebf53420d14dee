/*
 * Loads an investment's statements, already grouped by date string, once on first attach and
 * passes them to the attached view. The subscription is registered through `addDisposable`, and
 * errors leave the view unchanged.
 */
package ge.lb.mobilebank.presentation.main.accounts.states

import app.investment.InvestmentStatementsUseCase
import app.feature.base.BasePresenter

class InvestmentStatementsPresenter(
    private val investmentId: Long,
    private val getInvestmentStatementsInteractor: InvestmentStatementsUseCase
) : BasePresenter<InvestmentStatementsView>() {

    override fun onFirstAttach() {
        val disposable =
            getInvestmentStatementsInteractor.getInvestmentStatementsGrouped(investmentId)
                .subscribe(::onStatementsLoaded, ::onStatementsError)
        addDisposable(disposable)
    }

    private fun onStatementsLoaded(statements: List<Pair<String, List<DepositStatementRenderer>>>) {
        // The safe call drops a result that arrives while no view is attached.
        view?.showStatements(statements)
    }

    private fun onStatementsError(throwable: Throwable) {
        // Loading errors are ignored
    }
}
