/*
 * Lists the navigation calls the loan presenter can make on its screen, and MBLoanActivity
 * implements each one. The default arguments apply to calls made through this interface: the check
 * and credit screens join the back stack, and the create screens pass true for clearBackStack.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import java.util.UUID

interface MBLoanView : BaseView {
    fun openInfo()
    fun openCheckRSPage(configModel: LoanRequestConfigModel, addToBackStack: Boolean = true)
    fun openCreditInfo(configModel: LoanRequestConfigModel, addToBackStack: Boolean = true)
    /**
     * itemId defaults to null, and the activity forwards it unchanged to
     * CreateRevenueFragment.newInstance.
     */
    fun openCreateRevenue(
        loanRequestModel: MBLoanRequestModel,
        loanRevenueType: MBLoanRevenueTypes,
        itemId: UUID? = null,
        clearBackStack: Boolean = true
    )

    fun openMBLoanCreate(
        stateId: Long,
        configModel: LoanRequestConfigModel? = null,
        requestModel: MBLoanRequestModel? = null,
        clearBackStack: Boolean = true,
    )
}
