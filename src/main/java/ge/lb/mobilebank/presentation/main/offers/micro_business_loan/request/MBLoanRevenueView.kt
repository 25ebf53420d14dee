/*
 * Contract the revenue presenter drives: navigation to the contact-person, creation,
 * revenue-selection and revenue-form screens, display of the revenue list and the
 * missing-main-revenue error, and a query for the revenue ids the user has selected.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes

import java.util.UUID

interface MBLoanRevenueView : BaseView {
    fun startContactPerson(
        microLoanRequest: MBLoanRequestModel,
        isEdit : Boolean = true)
    fun startMBLoanCreate(
        operationId: Long,
        request: MBLoanRequestModel,
        activeLoanRequest: LoanRequestConfigModel? = null,
        isEdit: Boolean = false
    )
    fun refreshRevenues()
    fun showMissingMainRevenueError()
    fun startSelectRevenue(microLoanRequest: MBLoanRequestModel,
                           isEdit: Boolean = true,
                           isGoneContinue: Boolean = false
    )
    fun showRevenues(revenues : List<MBLoanRevenueModel>)
    fun openRevenueForm(microLoanRequest: MBLoanRequestModel, revenueTypes: MBLoanRevenueTypes, revenueId: UUID)

    /**
     * deleteSelectedRevenues matches these against each revenue's localIdOfRevenue; an empty list
     * deletes nothing.
     */
    fun getSelectedRevenueIds(): List<UUID>
}
