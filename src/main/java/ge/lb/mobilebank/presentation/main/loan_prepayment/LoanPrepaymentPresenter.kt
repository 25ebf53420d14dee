/*
 * Drives the loan prepayment screen. On first attach it loads and shows the loan, requests the
 * prepayment calculation and looks up the loan's linked account. On confirm it requests the loan
 * operation status and then routes to an approval result. Results reach the screen only through
 * LoanPrepaymentView, and the asynchronous subscriptions are registered with addDisposable. The
 * view must be attached when either entry point runs, because the observers are built with view!!.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment

import android.annotation.SuppressLint
import app.account.usecase.GetAccountsByIbanUseCase
import app.feature.base.BasePresenter
import app.loan.LoanByIdUseCase
import app.loan.LoanOperationStatusUseCase
import app.loan.LoanPrepaymentUseCase
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class LoanPrepaymentPresenter(
    private val prepaymentInteractor: LoanOperationStatusUseCase,
    private val getLoanByIdInteractor: LoanByIdUseCase,
    private val calculatePrepaymentInteractor: LoanPrepaymentUseCase,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val loanId: String,
) : BasePresenter<LoanPrepaymentView>() {

    /**
     * Any successful Boolean, true or false, produces the same fixed pending ApproveResultModel.
     * Errors are left to SecureBaseObserver.
     */
    fun onConfirmClicked() {
        addDisposable(
            prepaymentInteractor.getLoanOperationStatus(loanId)
                .subscribeWith(object : SecureBaseObserver<Boolean>(view!!) {
                    override fun onData(data: Boolean) {
                        view?.showApproveResult(
                            ApproveResultModel(
                                "",
                                "Pending",
                                true,
                                ""
                            )
                        )
                    }
                })
        )
    }

    protected override fun onFirstAttach() = super.onFirstAttach().also {
        // The loan is fetched synchronously. It is reused below for the currency passed to
        // showCalculatedResult and for the account IBAN.
        val loanModel = getLoanByIdInteractor.getLoanById(loanId)
        view?.showLoan(loanModel)

        addDisposable(
            calculatePrepaymentInteractor(loanId)
                .subscribeWith(object :
                    SecureBaseObserver<LoanPrepaymentCalculatedResultModel>(view!!) {
                    // The base error handling runs first, then the breakdown is hidden.
                    override fun handleErrorBody(body: ErrorBody?) {
                        super.handleErrorBody(body)
                        view?.hideDetails()
                    }

                    override fun onData(response: LoanPrepaymentCalculatedResultModel) {
                        view?.showCalculatedResult(response, loanModel.currency)
                    }
                })
        )

        // A loan without an account is looked up with an empty IBAN. Only the first matching
        // account is shown, and nothing is shown when none match.
        val iban = loanModel.account?.iban ?: ""
        val accounts = getAccountsByIbanInteractor.getAccountsByIban(iban)
        if (accounts.isNotEmpty()) {
            view?.showAccount(accounts.first())
        }
    }
}
