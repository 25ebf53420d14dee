/*
 * Holds one LoanModel, sends it to the view on first attach and, on a download request, passes the
 * loan id and category name, which the worker uses as the PDF file name.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanDetailsPresenter(
    private val loanModel: LoanModel
) : BasePresenter<LoanDetailsView>() {

    fun downloadLoanPdf() {
        view?.scheduleLoanPdfDownload(loanModel.id, loanModel.categoryName)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showLoanDetails(loanModel)
    }
}
