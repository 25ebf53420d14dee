/*
 * Loads the consumer loan request configuration once, on first attach, and pushes it to the view.
 * It also keeps the result for the later loan request. A Forbidden error body shows its first
 * message in a dialog that closes the screen.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.info

import app.data.local.LocalDataProvider
import app.loan.LoanRequestConfigUseCase2
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ConsumerLoanInfoPresenter(
        private val getLoanConfiguration: LoanRequestConfigUseCase2,
        private val localDataProvider: LocalDataProvider
) : BasePresenter<ConsumerLoanInfoView>() {
    /**
     * Null until the configuration arrives; onRequestLoan ignores taps while it stays null.
     */
    private var loanConfig: LoanRequestConfigModel? = null

    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
                getLoanConfiguration.getLoanRequestConfig()
                        .subscribeWith(object : SecureBaseObserver<LoanRequestConfigModel>(view!!) {
                            override fun onData(response: LoanRequestConfigModel) {
                                loanConfig = response
                                loanConfig?.let {
                                    view?.showLoanConfig(it)
                                }
                            }

                            override fun handleErrorBody(body: ErrorBody?) {
                                super.handleErrorBody(body)
                                // Other error codes get only the default handling from super.
                                if (body != null && body.code == "Forbidden") {
                                    view?.showDialogAndClose(body.errors[0])
                                }
                            }
                        })
        )
    }

    fun onRequestLoan() {
        loanConfig?.let {
            view?.navigateToCheckRS(it)
        }
    }
}
