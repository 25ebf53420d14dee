/*
 * Presents the revenue step of a micro-business loan request, keeping a flat list of revenues
 * gathered from four per-type lists on the shared request model. The view calls in for listing,
 * tapping, deleting selected items and continuing, and the presenter answers with view navigation
 * or display calls. Deletion edits the model's lists first, then rebuilds the flat list and checks
 * whether a main revenue remains, which later decides where continueRequest goes.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request

import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.loan.BusinessAgroDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes
import ge.lb.mobilebank.data.models.business.loan.OtherEarningsDTO
import ge.lb.mobilebank.data.models.business.loan.PaycheckDTO
import ge.lb.mobilebank.data.models.business.loan.SelfEmployedDTO

import java.util.UUID

class MBLoanRevenuePresenter(private val microBusinessLoan: MBLoanRequestModel) :
    BasePresenter<MBLoanRevenueView>() {

    /**
     * Flat copy in the order business/agro, self-employed, paychecks, other; it is only appended
     * to, so it must be cleared before each reload or entries would repeat.
     */
    val revenues = mutableListOf<MBLoanRevenueModel>()
    /**
     * Set only by deleteSelectedRevenues; read by continueRequest to choose between the error and
     * the contact-person step.
     */
    private var mainRevenueMissing : Boolean = false
    override fun onFirstAttach() {
        super.onFirstAttach()
        loadRevenues().apply {  }
    }

    private fun  loadRevenues() {

        revenues.addAll(microBusinessLoan.businessAgroIncomes)
        revenues.addAll(microBusinessLoan.selfEmployedIncomes)
        revenues.addAll(microBusinessLoan.paychecks)
        revenues.addAll(microBusinessLoan.otherIncomes)
    }

    fun resetAndStartCreate(){
        microBusinessLoan.businessAgroIncomes.clear()
        microBusinessLoan.selfEmployedIncomes.clear()
        microBusinessLoan.paychecks.clear()
        microBusinessLoan.otherIncomes.clear()
        // operationId must be non-null here or the !! throws.
        view?.startMBLoanCreate(microBusinessLoan.operationId!!, microBusinessLoan)
    }

    fun selectRevenue() {
        view?.startSelectRevenue(microBusinessLoan)
    }

    fun deleteSelectedRevenues() {
        // Nothing happens when no view is attached.
        val selectedRevenueIds = view?.getSelectedRevenueIds() ?: return

        val toDelete = revenues.filter { it.localIdOfRevenue in selectedRevenueIds }
        toDelete.forEach {
            // Each revenue lives in the model list for its own DTO class, so removal dispatches on
            // the runtime type; for example, deleting selected id a from [agro a, paycheck b]
            // empties businessAgroIncomes and reloads as [paycheck b], which has no main type and
            // so sets mainRevenueMissing.
            when (it) {
                is BusinessAgroDTO -> microBusinessLoan.businessAgroIncomes.remove(it)
                is SelfEmployedDTO -> microBusinessLoan.selfEmployedIncomes.remove(it)
                is PaycheckDTO -> microBusinessLoan.paychecks.remove(it)
                is OtherEarningsDTO -> microBusinessLoan.otherIncomes.remove(it)
            }
        }

        view?.refreshRevenues().apply {  }

        revenues.clear()
        loadRevenues()

        if (revenues.isNotEmpty()){
            // A business/agro or self-employed revenue is required as the main one
            if(revenues.find {it.typeOfRevenue == MBLoanRevenueTypes.BusinessAgro || it.typeOfRevenue == MBLoanRevenueTypes.SelfEmployed} == null){
                mainRevenueMissing = true
            }else{
                view?.showRevenues(revenues).apply {  }
            }
        } else{
            // With every revenue deleted, revenue selection opens with isEdit false and
            // isGoneContinue true.
            view?.startSelectRevenue(microBusinessLoan, isEdit = false, isGoneContinue = true)
        }

    }

    fun continueRequest(){
        if (mainRevenueMissing){
            view?.showMissingMainRevenueError().apply {  }
        } else{
            view?.startContactPerson(microBusinessLoan).apply {  }
        }
    }

    fun onRevenueClicked(revenueTypes: MBLoanRevenueTypes, revenueId: UUID){
        view?.openRevenueForm(microBusinessLoan, revenueTypes, revenueId).apply {  }
    }

}
