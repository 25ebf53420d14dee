package ge.lb.mobilebank.presentation.main.loans

import app.deposit.usecases.LocalDataFlagUseCase
import app.deposit.usecases.LocalDepositInfoFlagWriter
import app.feature.base.BasePresenter
import app.loan.LoanListStore
import app.loan.LocalLoansUseCase
import app.loan.RemoteLoansUseCase
import app.repository.factory.ProductCalculationUseCase
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView

/**
 * Shows cached loans and refreshes them from remote; the refreshed list is only saved here, not
 * pushed to the view.
 */
class LoansPresenter(
        private val loansInteractor: LocalLoansUseCase,
        private val remoteLoansInteractor: RemoteLoansUseCase,
        private val saveLoansInteractor: LoanListStore,
        private val productPositionInteractor: ProductCalculationUseCase,
        private val shouldShowBalanceInteractor: LocalDataFlagUseCase,
        private val setShouldShowBalanceInteractor: LocalDepositInfoFlagWriter,
        private val mainNavigator: MainView
) : BasePresenter<LoansView>() {

    /**
     * We load the local loans, then when they are available
     * we populate the [LoansView].
     */
    override fun onFirstAttach() {
        super.onFirstAttach()

        // Load the local loans
        addDisposable(loansInteractor()
                .subscribe { loans ->
                    onLoansLoaded(loans)
                })
    }

    /**
     * Call the view to show the [loans]
     */
    private fun onLoansLoaded(loans: List<LoanModel>) {
        // An empty list is ignored, so the previous rows stay on screen.
        if (loans.isNotEmpty()) {
            view?.showLoans(loans.toMutableList())
        }
    }

    fun shouldShowBalance(): Boolean {
        return shouldShowBalanceInteractor.isFlagSet()
    }

    /**
     * @param position the position of the clicked loan in the list
     * @param inOverDue the [LoanModel.inOverdue]
     */
    fun onLoanClicked(position: Int, inOverDue: Boolean) {
        // The list index is converted by the calculation use case with a fixed second argument of
        // 2 before navigating.
        mainNavigator.goToMyProducts(productPositionInteractor.calculate(position, 2), inOverDue)
    }

    /**
     * This function will load the remote loans and save it if the data returned successfully
     */
    fun loadRemoteLoans() {
        // view must be attached here; the !! throws otherwise.
        addDisposable(remoteLoansInteractor().subscribeWith(
                object : SecureBaseObserver<List<LoanModel>>(view!!) {
                    override fun onData(response: List<LoanModel>) {
                        // Only a successful response is saved; errors are left to the observer
                        // base class.
                        saveLoansInteractor.saveLoans(response)
                    }
                }))
    }

    fun setShouldShowBalance(value: Boolean) {
        setShouldShowBalanceInteractor.setDepositInfoFlag(value)
    }
}
