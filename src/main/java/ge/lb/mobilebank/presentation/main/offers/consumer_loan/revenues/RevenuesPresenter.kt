/*
 * Keeps a flat, sorted list of every revenue on a consumer loan request, built from its salary,
 * lease, tutor, remittance and other income lists. Deletes and edits are applied to those typed
 * lists. After each change the flat list is cleared, rebuilt from the request and shown again
 * through LoanRequestView. Navigation methods hand the same request object to the next screen, so
 * changes made here travel with it.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.loan.LeaseDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.OtherIncomeDTO
import ge.lb.mobilebank.data.models.business.loan.RemittanceDTO
import ge.lb.mobilebank.data.models.business.loan.RevenueModel
import ge.lb.mobilebank.data.models.business.loan.SalaryDTO
import ge.lb.mobilebank.data.models.business.loan.TutorDTO

class RevenuesPresenter (
    private val consumerLoan: LoanRequestModel
) : BasePresenter<LoanRequestView>() {

    /**
     * Derived copy of the request's lists; it must be cleared before each reload because
     * loadRevenues only appends.
     */
    private val revenues: ArrayList<RevenueModel> = arrayListOf()

    fun openCreateLoan() {
        view?.showLoanRequest(consumerLoan)
    }

    fun deleteSelected() {
        // The assertion throws if no view is attached when a delete is confirmed.
        val selectedIds = view?.getSelectedRevenueIds()!!
        // Entries are matched by local id, so any entry whose local id is among the selected ids
        // is removed, whatever its type.
        val selectedRevenue = revenues.filter { selectedIds.contains(it.getLocalIdOfRevenue()) }

        selectedRevenue.forEach { revenueModel ->
            when (revenueModel) {
                is SalaryDTO -> consumerLoan.salaries.remove(revenueModel)
                is LeaseDTO -> consumerLoan.leases.remove(revenueModel)
                is TutorDTO -> consumerLoan.tutors.remove(revenueModel)
                is RemittanceDTO -> consumerLoan.remittances.remove(revenueModel)
                is OtherIncomeDTO -> consumerLoan.otherIncomes.remove(revenueModel)
            }
        }

        view?.hideLoadingIndicator()
        clearRevenues()
        loadRevenues()
        view?.hideLoadingIndicator()

        // Deleting the last entry sends the user back to the create-loan screen instead of showing
        // an empty list.
        if(revenues.isEmpty())
            openCreateLoan()
        else view?.showRevenues(revenues)
    }

    fun openRevenueEditor(revenueModel: RevenueModel) {
        val configModel = consumerLoan.configModel
        val typeOfRevenue = revenueModel.getTypeOfRevenue()
        view?.showRevenueEditor(configModel, typeOfRevenue, revenueModel)
    }

    fun openContactPerson() {
        view?.showLoanRequestResult(consumerLoan)
    }

    fun openSelectRevenueType() {
        view?.showLoanRequestPreview(consumerLoan)
    }

    fun updateRevenue(revenueModel: RevenueModel) {
        when (revenueModel) {
            is SalaryDTO -> {
                // Finds the stored entry with the same local id and swaps in the edited one; if
                // none matches, firstOrNull gives null, indexOf gives -1 and the assignment gets
                // an invalid index.
                val index =
                    consumerLoan.salaries.indexOf(consumerLoan.salaries.firstOrNull { it.getLocalIdOfRevenue() == revenueModel.getLocalIdOfRevenue() })
                consumerLoan.salaries[index] = revenueModel
            }
            is LeaseDTO -> {
                val index =
                    consumerLoan.leases.indexOf(consumerLoan.leases.firstOrNull { it.getLocalIdOfRevenue() == revenueModel.getLocalIdOfRevenue() })
                consumerLoan.leases[index] = revenueModel
            }
            is TutorDTO -> {
                val index =
                    consumerLoan.tutors.indexOf(consumerLoan.tutors.firstOrNull { it.getLocalIdOfRevenue() == revenueModel.getLocalIdOfRevenue() })
                consumerLoan.tutors[index] = revenueModel
            }
            is RemittanceDTO -> {
                val index =
                    consumerLoan.remittances.indexOf(consumerLoan.remittances.firstOrNull { it.getLocalIdOfRevenue() == revenueModel.getLocalIdOfRevenue() })
                consumerLoan.remittances[index] = revenueModel
            }
            is OtherIncomeDTO -> {
                val index =
                    consumerLoan.otherIncomes.indexOf(consumerLoan.otherIncomes.firstOrNull { it.getLocalIdOfRevenue() == revenueModel.getLocalIdOfRevenue() })
                consumerLoan.otherIncomes[index] = revenueModel
            }
        }
        clearRevenues()
        loadRevenues()

        view?.hideLoadingIndicator()
        view?.showRevenues(revenues)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // Builds the list and shows it when the view first attaches.
        loadRevenues()
        view?.showRevenues(revenues)
    }

    private fun loadRevenues() {
        revenues.addAll(consumerLoan.salaries)
        revenues.addAll(consumerLoan.leases)
        revenues.addAll(consumerLoan.tutors)
        revenues.addAll(consumerLoan.remittances)
        revenues.addAll(consumerLoan.otherIncomes)
        // Entries are appended by type, then sorted by local id, so a salary with local id 3 and a
        // lease with local id 1 end up lease first. Lists of zero or one entry skip the sort.
        if (revenues.size > 1)
            revenues.sortWith(RevenueLocalIdComparator())
    }

    private fun clearRevenues() {
        revenues.clear()
    }
}
