/*
 * Loads one loan's name and payment history into LoanHistoryView on first attach.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history

import app.feature.base.BasePresenter
import app.loan.LoanByIdUseCase
import app.loan.LoanHistoryUseCase
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class LoanHistoryPresenter(
    private val loanId: String,
    private val loanHistoryUseCase: LoanHistoryUseCase,
    private val loanByIdUseCase: LoanByIdUseCase
) : BasePresenter<LoanHistoryView>() {

    override fun onFirstAttach() {
        // The name comes synchronously from getLoanById, before the history request starts.
        view?.showLoanName(loanByIdUseCase.getLoanById(loanId).name)
        // view!! requires the view to be attached while onFirstAttach runs. The subscription is
        // kept in the presenter's disposables.
        addDisposable(loanHistoryUseCase.getLoanHistory(loanId)
            .subscribeWith(object : SecureBaseObserver<LoanPaymentHistoryModel>(view!!, true) {
                override fun onData(response: LoanPaymentHistoryModel) {
                    view?.showHistory(response)
                }
            }))
    }
}
