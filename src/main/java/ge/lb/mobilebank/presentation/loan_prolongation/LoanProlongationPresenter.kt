package ge.lb.mobilebank.presentation.loan_prolongation

import app.feature.base.BasePresenter
import app.loan.UpdateLoanSkippingUseCase
import ge.lb.mobilebank.presentation.helper.ResponseObserver

/**
 * Sends the user's answer to the loan payment skipping offer (1 accepted, 0 declined) and closes
 * the screen once it is stored.
 */
class LoanProlongationPresenter(
    private val updateLoanSkippingUseCase: UpdateLoanSkippingUseCase
) : BasePresenter<LoanProlongationView>() {

    fun onAnswer(accepted: Boolean) {
        addDisposable(updateLoanSkippingUseCase.updateLoanSkipping(if (accepted) 1 else 0)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    view?.close()
                }
            }))
    }
}
