/*
 * Drives the distribution place step in three stages: it loads cities, then the branches for the
 * chosen city, and then decides where the flow goes next. Cities are requested once on the first
 * attach and kept, so a later attach replays them without a new call. onCitySelected matches the
 * view's spinner text against those cities by name and loads that city's branches. onNextClicked
 * writes the region, branch id and branch name into the shared request model and then fetches the
 * operation's liabilities. A non-empty list is copied into the placeholder liabilities and opens
 * the liabilities step, while an empty list or no content goes straight to confirmation.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location

import app.loan.LoanBranchesUseCase
import app.loan.LoanCitiesUseCase
import app.loan.LoanLiabilitiesUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanRequestLiabilitiesModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanBranchDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanCityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class DistributionPlacePresenter(
    private val microBusinessLoan: MBLoanRequestModel,
    private val getCities: LoanCitiesUseCase,
    private val getBranches: LoanBranchesUseCase,
    private val getLoanLiabilities: LoanLiabilitiesUseCase,
) : BasePresenter<DistributionPlaceView>() {

    /**
     * Set only by a non-empty cities response; onNextAttach shows it only once cities have
     * loaded.
     */
    private lateinit var cities: List<MBLoanCityDTO>
    /**
     * Holds the latest branches response, which onNextClicked reads after a branch from that list
     * has been picked.
     */
    private lateinit var branches: List<MBLoanBranchDTO>

    fun onCitySelected() {
        val region = view?.getSelectedRegion()

        // This lookup needs cities to be set, and the spinner only gets entries after that
        // happens. A region that matches no city name loads no branches.
        cities.firstOrNull { it.name == region }?.let {
            getBranches(it.id)
                .subscribeWith(object : SecureBaseObserver<List<MBLoanBranchDTO>>(view!!) {
                    override fun onData(response: List<MBLoanBranchDTO>) {
                        branches = response
                        view?.showBranches(response)
                    }
                })
        }
    }

    fun onNextClicked(selectedBranchId: Int) {

        microBusinessLoan.region = view?.getSelectedRegion()
        microBusinessLoan.branchId = selectedBranchId
        // The branch name is looked up in the last branches response and stays null if the id is
        // not found there.
        microBusinessLoan.branch = branches.firstOrNull { it.id == selectedBranchId }?.name

        // operationId must already be set on the request model, because !! throws if it is null.
        val getDisposable = getLoanLiabilities(microBusinessLoan.operationId!!)
            .subscribeWith(object : SecureBaseObserver<List<LoanRequestLiabilitiesModel>>(view!!) {
                override fun onNoContent() {
                    super.onNoContent()
                    view?.openConfirmation(microBusinessLoan)
                }

                override fun onData(response: List<LoanRequestLiabilitiesModel>) {
                    val hasLiabilities = response.isNotEmpty()

                    if (hasLiabilities) {
                        // Each response entry becomes one MBLoanLiabilityDTO with false as its
                        // last argument. For example, two liabilities produce two DTOs.
                        val liabilities = response.map {
                            MBLoanLiabilityDTO(
                                it.amount,
                                it.currencyId,
                                it.loanTypeId,
                                it.financialInstituteId,
                                false
                            )
                        }
                        // The list is cleared first, so pressing Next again after coming back to
                        // this step does not stack duplicate entries.
                        microBusinessLoan.placeHolderLiabilities.clear()
                        microBusinessLoan.placeHolderLiabilities.addAll(liabilities)
                        view?.openLiabilitiesStep(microBusinessLoan)
                    } else {
                        view?.openConfirmation(microBusinessLoan)
                    }
                }
            })

        addDisposable(getDisposable)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        val getDisposable = getCities()
            .subscribeWith(object : SecureBaseObserver<List<MBLoanCityDTO>>(view!!) {
                override fun onData(response: List<MBLoanCityDTO>) {
                    // An empty response leaves cities unset, so the spinner gets no entries and
                    // onNextAttach shows nothing.
                    if (response.isEmpty().not()) {
                        cities = response
                        view?.showCities(cities.map { model -> model.name })
                    }
                }
            }
            )
        addDisposable(getDisposable)
    }

    override fun onNextAttach() {
        super.onNextAttach()
        // A re-attached view has a fresh spinner, so the cached names are pushed to it again
        // instead of being fetched.
        if (::cities.isInitialized) {
            view?.showCities(cities.map { model -> model.name })
        }
    }
}
