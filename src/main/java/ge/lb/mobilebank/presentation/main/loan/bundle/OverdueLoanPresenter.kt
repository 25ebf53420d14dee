/*
 * On its first attach, hands its loan to the view for display. It then passes the loan's overdue
 * flag to the products navigator's setRefreshing. Both values come from the LoanModel given at
 * construction.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.main.injection.ProductsActions

class OverdueLoanPresenter(private val loanModel: LoanModel, private val myProductNavigator: ProductsActions) :
    BasePresenter<OverdueLoanView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showLoan(loanModel)
        myProductNavigator.setRefreshing(loanModel.inOverdue)
    }
}
