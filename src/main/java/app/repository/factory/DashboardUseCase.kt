/*
 * Builds the dashboard by fetching loans, deposits, credit cards and investments together,
 * updating each repository's local copy from what came back, and emitting one DashboardModel on
 * the main thread. The four fetches are zipped, so the model appears only after all of them have
 * produced a list.
 */
package app.repository.factory

import app.repository.CreditCardService
import app.repository.DepositService
import app.repository.InvestmentService
import app.repository.LoanApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.DashboardModel

class DashboardUseCase(
    private val loanRepository: LoanApi,
    private val depositRepository: DepositService,
    private val creditRepository: CreditCardService,
    private val investmentRepository: InvestmentService
) {

    fun getDashboard(): Single<DashboardModel> {
        // a failing source is replaced by an empty list
        return Single.zip(
            loanRepository.getLoans().onErrorReturnItem(emptyList()),
            depositRepository.getDeposits().onErrorReturnItem(emptyList()),
            creditRepository.getCredits().onErrorReturnItem(emptyList()),
            investmentRepository.fetchInvestments().onErrorReturnItem(emptyList()),
            { loans, deposits, credits, investments ->
                if (loans.isEmpty()) {
                    // Because failures become empty lists, a failed loan fetch also reaches this
                    // branch and clears the stored loans; the other three products follow the same
                    // pattern.
                    loanRepository.clearLoans()
                } else {
                    loanRepository.saveLoans(loans)
                }

                if (deposits.isEmpty()) {
                    depositRepository.refreshDeposits()
                } else {
                    depositRepository.setDeposits(deposits)
                }

                if (credits.isEmpty()) {
                    creditRepository.clearCache()
                } else {
                    creditRepository.setCredits(credits)
                }

                if (investments.isEmpty()) {
                    investmentRepository.clearInvestments()
                } else {
                    investmentRepository.setInvestments(investments)
                }

                // The model gets the lists as received, so an empty list may mean either no
                // products or a failed fetch.
                DashboardModel(loans, deposits, credits, investments)
            }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
