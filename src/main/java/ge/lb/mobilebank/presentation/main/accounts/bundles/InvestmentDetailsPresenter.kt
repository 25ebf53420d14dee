/*
 * Loads one investment by id when the view first attaches and hands it to showInvestment. A null
 * result leaves the screen unfilled.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles

import app.investment.GetInvestmentUseCase
import app.feature.base.BasePresenter

class InvestmentDetailsPresenter(
    private val investmentId: Long,
    private val getInvestmentByIdInteractor: GetInvestmentUseCase
) :
    BasePresenter<InvestmentDetailsView>() {

    override fun onFirstAttach() {
        getInvestmentByIdInteractor(investmentId)?.let { investment ->
            view?.showInvestment(investment)
        }
    }

}
