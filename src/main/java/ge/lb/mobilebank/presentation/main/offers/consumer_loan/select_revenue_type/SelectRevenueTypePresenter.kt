/*
 * Holds the loan request being built and routes this screen's navigation. A chosen type opens the
 * revenue form with the request's config model. A returned revenue is appended to the request's
 * list for its type, and finishSelection hands the same, now changed, request to the revenue list.
 * Back navigation goes to loan creation or the revenue list depending on startedFromCreate. Each
 * view call uses ?., so it is skipped while no view is set.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO

class SelectRevenueTypePresenter : BasePresenter<SelectRevenueTypeView> {

    /**
     * Mutated in place by addRevenue and passed on whole to whichever screen comes next.
     */
    private val consumerLoan: LoanRequestModel
    private val startedFromCreate: Boolean

    constructor(consumerLoan: LoanRequestModel, startedFromCreate: Boolean) : super() {
        this.consumerLoan = consumerLoan
        this.startedFromCreate = startedFromCreate
    }

    fun onBackRequested() {
        if (startedFromCreate) {
            view?.navigateToCreateLoan(consumerLoan)
        } else {
            view?.navigateToRevenues(consumerLoan)
        }
    }

    /**
     * The revenue is appended to the list for its concrete type; any other RevenueModel subtype is
     * silently dropped.
     */
    fun addRevenue(loadModel: RevenueModel) {
        if (loadModel is SalaryDTO) {
            consumerLoan.salaries.add(loadModel)
        } else if (loadModel is LeaseDTO) {
            consumerLoan.leases.add(loadModel)
        } else if (loadModel is TutorDTO) {
            consumerLoan.tutors.add(loadModel)
        } else if (loadModel is RemittanceDTO) {
            consumerLoan.remittances.add(loadModel)
        } else if (loadModel is OtherIncomeDTO) {
            consumerLoan.otherIncomes.add(loadModel)
        }
    }

    fun selectRevenueType(type: String) {
        view?.openLoanRevenue(consumerLoan.configModel, type)
    }

    /**
     * Goes to the revenue list regardless of startedFromCreate.
     */
    fun finishSelection() {
        view?.navigateToRevenues(consumerLoan)
    }
}
